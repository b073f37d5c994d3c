// Stand-in for iText 7 EventDataHandler: tryProcessRest() would flush queued usage events; none are kept here.
package com.itextpdf.kernel.counter.data;

public class EventDataHandler {
    public void tryProcessRest() {
    }
}
