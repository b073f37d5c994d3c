/*
 * Plain holder for a red wine result: Chinese names for the wine, winery, region and sub-region,
 * the colour class, colour and description, plus a hasdetail flag. Missing keys stay null or 0.
 */
package com.ralrobex.scanlibrary.bean;

/** Red wine reply ("result" object). */
public class RedWineBean {
    public String wineNameCn;
    public int hasdetail;
    public String classifyByColor;
    public String subRegionCn;
    public String color;
    public String wineryCn;
    public String regionCn;
    public String description;

    public String getWineNameCn() {
        return wineNameCn;
    }

    public int getHasdetail() {
        return hasdetail;
    }

    public String getClassifyByColor() {
        return classifyByColor;
    }

    public String getSubRegionCn() {
        return subRegionCn;
    }

    public String getColor() {
        return color;
    }

    public String getWineryCn() {
        return wineryCn;
    }

    public String getRegionCn() {
        return regionCn;
    }

    public String getDescription() {
        return description;
    }
}
