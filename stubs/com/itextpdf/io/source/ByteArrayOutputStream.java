// Stand-in for iText 7 io ByteArrayOutputStream: the JDK one.
package com.itextpdf.io.source;

public class ByteArrayOutputStream extends java.io.ByteArrayOutputStream {
}
