/*
 * Holds a list of messages, each with an int id, title, content and create_time strings and an int
 * status.
 */
package com.velrenia.duduxiaohao.entity;

import java.util.List;

public class MessageEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Has no setters, so a message's status cannot be changed through this class.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String content;
        private String create_time;
        private int status;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }
    }
}
