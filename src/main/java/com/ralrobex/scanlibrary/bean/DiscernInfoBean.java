/*
 * One recognition entry with an optional encyclopedia block. It is Serializable so that a list of
 * entries can travel in an intent, as BodyScanDetailsActivity reads it.
 */
package com.ralrobex.scanlibrary.bean;

/** One classification entry: "name" (or "keyword" for the general endpoint), "score", "root". */
public class DiscernInfoBean implements java.io.Serializable {
    public String name;
    public String keyword;
    public String score;
    public String root;
    public BaikeInfo baike_info;

    public String getName() {
        // Falls back to keyword when name is null. If both are null the result is null.
        return name != null ? name : keyword;
    }

    public String getScore() {
        return score;
    }

    public BaikeInfo getBaike_info() {
        return baike_info;
    }

    @Override
    public String toString() {
        return "DiscernInfoBean(name=" + getName() + ", score=" + score + ", root=" + root + ")";
    }

    /**
     * Must also be Serializable, because each entry holds one in baike_info.
     */
    public static class BaikeInfo implements java.io.Serializable {
        public String description;
        public String image_url;
        public String baike_url;

        public String getDescription() {
            return description;
        }
    }
}
