/*
 * Carries one recognition result: a name, a hasdetail flag, currency details, error fields and two
 * Base64 image strings. The constructor sets everything except image_processed, which has no
 * parameter. showInfoDialog in the camera screen prints the name, and adds code, denomination and
 * year only for the currency mode.
 */
package com.ralrobex.scanlibrary.bean;

/**
 * Currency reply ("result" object) and image-processing reply (top level "image" or
 * "image_processed", Base64). The first field also carries the text of an info dialog.
 */
public class CurrencyInfoBean {
    public String currencyName;
    /**
     * showInfoDialog adds the code, denomination and year lines only when this is exactly 1.
     */
    public int hasdetail;
    public String currencyCode;
    public String currencyDenomination;
    public String year;
    /**
     * error_code has no getter; only error_msg is exposed.
     */
    public String error_code;
    public String error_msg;
    public String image;
    public String image_processed;

    public CurrencyInfoBean(String currencyName, int hasdetail, String currencyCode, String currencyDenomination,
                            String year, String error_code, String error_msg, String image) {
        this.currencyName = currencyName;
        this.hasdetail = hasdetail;
        this.currencyCode = currencyCode;
        this.currencyDenomination = currencyDenomination;
        this.year = year;
        this.error_code = error_code;
        this.error_msg = error_msg;
        this.image = image;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public int getHasdetail() {
        return hasdetail;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyDenomination() {
        return currencyDenomination;
    }

    public String getYear() {
        return year;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getImage() {
        return image;
    }

    public String getImage_processed() {
        return image_processed;
    }
}
