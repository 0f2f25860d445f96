/*
 * Holds a list of items, each with an int id and title, cover, ctime and jianjie strings, all read
 * through getters only.
 */
package com.velrenia.duduxiaohao.entity;

import java.util.List;

public class ActivityListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * No constructor or setter assigns these fields, so each getter returns null or 0 until the
     * fields are filled from outside the class.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String cover;
        private String ctime;
        private String jianjie;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getCtime() {
            return ctime;
        }

        public String getJianjie() {
            return jianjie;
        }
    }
}
