/*
 * Parsed ID card reply. WordsResultBean has six fields whose Java identifiers are the Chinese key
 * names, and each value is a Words wrapper whose getWords gives the text. Words is also reused by
 * CardInfoBean for travel permit fields.
 */
package com.ralrobex.scanlibrary.bean;

/** ID card reply; the keys of "words_result" are the Chinese field names. */
public class IDCardBean {
    public WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        public Words 姓名;
        public Words 性别;
        public Words 民族;
        public Words 住址;
        public Words 出生;
        public Words 公民身份号码;

        public Words get姓名() {
            return 姓名;
        }

        public Words get性别() {
            return 性别;
        }

        public Words get民族() {
            return 民族;
        }

        public Words get住址() {
            return 住址;
        }

        public Words get出生() {
            return 出生;
        }

        public Words get公民身份号码() {
            return 公民身份号码;
        }
    }

    public static class Words {
        public String words;

        public String getWords() {
            return words;
        }
    }
}
