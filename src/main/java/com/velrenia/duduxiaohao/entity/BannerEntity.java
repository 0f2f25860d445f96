/*
 * Holds the index_top list of entries, each with an img string, an int type and a val string.
 */
package com.velrenia.duduxiaohao.entity;

import java.util.ArrayList;
import java.util.List;

public class BannerEntity {

    /**
     * Starts as an empty list rather than null, so getIndex_top can be iterated even when nothing
     * replaces it.
     */
    private List<IndexTopBean> index_top = new ArrayList<>();

    public List<IndexTopBean> getIndex_top() {
        return index_top;
    }

    public static class IndexTopBean {

        private String img;
        private int type;
        private String val;

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public String getVal() {
            return val;
        }
    }
}
