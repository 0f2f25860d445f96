package com.velrenia.duduxiaohao.entity;

public class MessageDitalEntity {

    private String content;
    private String create_time;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
