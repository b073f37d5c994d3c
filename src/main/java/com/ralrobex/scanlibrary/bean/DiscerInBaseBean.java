/*
 * Wraps the entry list of one classification reply; toString prints each entry through
 * DiscernInfoBean.toString.
 */
package com.ralrobex.scanlibrary.bean;

import java.util.ArrayList;

/** Classification reply: {"result":[..]}. */
public class DiscerInBaseBean {
    public ArrayList<DiscernInfoBean> result;

    public ArrayList<DiscernInfoBean> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "DiscerInBaseBean(result=" + result + ")";
    }
}
