/*
 * Holds the parsed result of two card recognitions. A bank card uses four plain strings and a
 * travel permit uses six IDCardBean.Words wrappers. Any key missing from a reply leaves its field
 * null, and every getter returns its field unchanged.
 */
package com.ralrobex.scanlibrary.bean;

/**
 * Bank card reply ("result": flat strings) or travel permit reply ("words_result": one
 * {"words":..} object per field).
 */
public class CardInfoBean {
    public String bank_name;
    public String bank_card_number;
    public String valid_date;
    public String holder_name;
    /**
     * The capitalised names are kept as they stand. Each value wraps its text, so callers call
     * getWords() on it and must check it for null first.
     */
    public IDCardBean.Words CardNum;
    public IDCardBean.Words NameChn;
    public IDCardBean.Words NameEng;
    public IDCardBean.Words Sex;
    public IDCardBean.Words Birthday;
    public IDCardBean.Words ValidDate;

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_card_number() {
        return bank_card_number;
    }

    public String getValid_date() {
        return valid_date;
    }

    public String getHolder_name() {
        return holder_name;
    }

    public IDCardBean.Words getCardNum() {
        return CardNum;
    }

    public IDCardBean.Words getNameChn() {
        return NameChn;
    }

    public IDCardBean.Words getNameEng() {
        return NameEng;
    }

    public IDCardBean.Words getSex() {
        return Sex;
    }

    public IDCardBean.Words getBirthday() {
        return Birthday;
    }

    public IDCardBean.Words getValidDate() {
        return ValidDate;
    }
}
