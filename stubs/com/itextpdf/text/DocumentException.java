// Stand-in for iText 5 DocumentException: a checked exception carrying OpenPDF's (unchecked) one.
package com.itextpdf.text;

public class DocumentException extends Exception {
    public DocumentException(Throwable cause) {
        super(cause);
    }
}
