/*
 * Holds a pinyin string and a list of entries that each pair a prov and a city string; nothing
 * here assigns the fields, so they read as null until filled from outside.
 */
package com.velrenia.duduxiaohao.entity;

import java.util.List;

public class AddressEntity {

    private String pinyin;
    private List<ListsBean> lists;

    public String getPinyin() {
        return pinyin;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {

        private String prov;
        private String city;

        public String getProv() {
            return prov;
        }

        public String getCity() {
            return city;
        }
    }
}
