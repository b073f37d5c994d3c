/*
 * Each WordsResultBean carries one recognised line in list order; words_result_num is stored as
 * sent and has no getter.
 */
package com.ralrobex.scanlibrary.bean;

import java.util.List;

/** Text reply: {"words_result":[{"words":..}],"words_result_num":n}. */
public class WordInfoBean {
    public List<WordsResultBean> words_result;
    public int words_result_num;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        public String words;

        public String getWords() {
            return words;
        }
    }
}
