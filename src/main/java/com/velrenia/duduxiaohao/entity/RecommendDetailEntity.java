/*
 * Holds a list of items, each with a String id, a time_str and an int call_type, the same three
 * fields CallListEntity.ListBean has under those names.
 */
package com.velrenia.duduxiaohao.entity;

import java.util.List;

public class RecommendDetailEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String time_str;
        private int call_type;

        public String getId() {
            return id;
        }

        public String getTime_str() {
            return time_str;
        }

        public int getCall_type() {
            return call_type;
        }
    }
}
