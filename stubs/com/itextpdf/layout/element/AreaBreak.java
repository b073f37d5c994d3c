// Stand-in for iText 7 AreaBreak: a break of the given type.
package com.itextpdf.layout.element;

import com.itextpdf.layout.property.AreaBreakType;

public class AreaBreak {
    public final AreaBreakType type;

    public AreaBreak(AreaBreakType type) {
        this.type = type;
    }
}
