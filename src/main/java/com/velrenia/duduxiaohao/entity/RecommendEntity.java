/*
 * Holds three integer counts, sum_num, friend_num and sun_num, each with a plain getter and
 * setter. No count is derived from another, and each starts at zero until set.
 */
package com.velrenia.duduxiaohao.entity;

public class RecommendEntity {

    private int sum_num;
    private int friend_num;
    private int sun_num;

    public int getSum_num() {
        return sum_num;
    }

    public void setSum_num(int sum_num) {
        this.sum_num = sum_num;
    }

    public int getFriend_num() {
        return friend_num;
    }

    public void setFriend_num(int friend_num) {
        this.friend_num = friend_num;
    }

    public int getSun_num() {
        return sun_num;
    }

    public void setSun_num(int sun_num) {
        this.sun_num = sun_num;
    }
}
