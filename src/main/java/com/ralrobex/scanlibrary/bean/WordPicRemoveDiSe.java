/*
 * Holds a single Base64 image string, returned unchanged by getResult.
 */
package com.ralrobex.scanlibrary.bean;

/** Document-repair reply: "result" holds the Base64 image. */
public class WordPicRemoveDiSe {
    public String result;

    public String getResult() {
        return result;
    }
}
