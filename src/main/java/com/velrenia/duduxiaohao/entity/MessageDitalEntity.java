/*
 * Holds one message's title, content and create_time strings with getters only, so unset fields
 * read as null.
 */
package com.velrenia.duduxiaohao.entity;

public class MessageDitalEntity {

    private String title;
    private String content;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
