/*
 * Serializable record of one found file: its path, a type code, its size, its creation time and
 * whether the user has selected it. toString prints every field.
 */
package app.scan;

import java.io.Serializable;

public final class DirectoryInfo implements Serializable {
    public int pathType;
    public long fileSize;
    /**
     * setAllSelected sets this flag on every item, and the recover and delete actions work from
     * the selected items.
     */
    public boolean selected;
    public long createTime;
    public String path = "";

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DirectoryInfoBean(path='");
        sb.append(this.path);
        sb.append("', pathType=");
        sb.append(this.pathType);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", isSelect=");
        sb.append(this.selected);
        sb.append(", createTime='");
        sb.append(this.createTime);
        sb.append("')");
        return sb.toString();
    }
}
