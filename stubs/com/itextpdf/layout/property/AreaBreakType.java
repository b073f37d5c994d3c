// Stand-in for iText 7 AreaBreakType.
package com.itextpdf.layout.property;

public enum AreaBreakType {
    NEXT_AREA, NEXT_PAGE, LAST_PAGE
}
