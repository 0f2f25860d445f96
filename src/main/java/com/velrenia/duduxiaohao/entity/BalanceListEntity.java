/*
 * Holds a list of records, each with memo, money and create_time strings and an int type.
 */
package com.velrenia.duduxiaohao.entity;

import java.util.List;

public class BalanceListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * money is kept as a String, so any arithmetic on it needs a parse by the caller; unset fields
     * read as null or 0.
     */
    public static class DataBean {

        private String memo;
        private String money;
        private String create_time;
        private int type;

        public String getMemo() {
            return memo;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getType() {
            return type;
        }
    }
}
