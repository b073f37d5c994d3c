/*
 * Holds an access token and its expires_in value; only the token has a getter, and toString prints
 * the token itself.
 */
package com.ralrobex.scanlibrary.bean;

/** Token reply: {"access_token":..,"expires_in":..}. */
public class DiscernTokenBean {
    public String access_token;
    public long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    @Override
    public String toString() {
        return "DiscernTokenBean(access_token=" + access_token + ", expires_in=" + expires_in + ")";
    }
}
