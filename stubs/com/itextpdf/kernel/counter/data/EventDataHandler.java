// Stand-in for the iText 7 kernel EventDataHandler name (no iText code): no usage events are counted here.
package com.itextpdf.kernel.counter.data;

public class EventDataHandler {
    public void tryProcessRest() {
    }
}
