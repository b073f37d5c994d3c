/*
 * Raw comparator that orders File objects newest first by last-modified time, and equal times
 * compare as 0. Arguments that are not Files throw ClassCastException.
 */
package app.listeners;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationListPageActivity;

import java.io.File;
import java.util.Comparator;

public class FileModifiedComparator implements Comparator {

    public FileModifiedComparator(MyCreationListPageActivity activity) {
    }

    @Override
    public int compare(Object f1, Object f2) {
        // Returning -1 when f1 is newer places it earlier in a sort.
        if (((File) f1).lastModified() > ((File) f2).lastModified()) {
            return -1;
        } else if (((File) f1).lastModified() < ((File) f2).lastModified()) {
            return +1;
        } else {
            return 0;
        }
    }
}
