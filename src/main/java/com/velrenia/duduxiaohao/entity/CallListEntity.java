/*
 * Holds a list of call records, each with an id, a name, peer_no and secret_no numbers, a prov and
 * city, time_str, start_time and release_time strings, an int call_type and a selcet flag.
 */
package com.velrenia.duduxiaohao.entity;

import java.util.List;

public class CallListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String peer_no;
        private String secret_no;
        private String prov;
        private String city;
        private String time_str;
        private String start_time;
        private String release_time;
        private int call_type;
        /**
         * selcet starts false and changes only through setSelcet; apart from it, name is the only
         * field with a setter.
         */
        private boolean selcet;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Lets callers replace the name after the record is read, while every other data field
         * stays as read.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getPeer_no() {
            return peer_no;
        }

        public String getSecret_no() {
            return secret_no;
        }

        public String getProv() {
            return prov;
        }

        public String getCity() {
            return city;
        }

        public String getTime_str() {
            return time_str;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getRelease_time() {
            return release_time;
        }

        public int getCall_type() {
            return call_type;
        }

        public boolean isSelcet() {
            return selcet;
        }

        public void setSelcet(boolean selcet) {
            this.selcet = selcet;
        }
    }
}
