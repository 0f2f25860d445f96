/*
 * Holds four independent int counters, two prefixed day and two prefixed month, each exposed
 * through a plain getter and setter with no validation.
 */
package com.velrenia.duduxiaohao.entity;

public class ChangeNumTimeEntity {
    /**
     * Every counter starts at 0 and accepts any int, including negatives; nothing here ties a rest
     * value to its canchange value, so a rest count larger than its canchange count is stored as
     * given.
     */
    private int day_canchange_num;
    private int day_rest_num;
    private int month_canchange_num;
    private int month_rest_num;

    public int getDay_canchange_num() {
        return day_canchange_num;
    }

    public void setDay_canchange_num(int day_canchange_num) {
        this.day_canchange_num = day_canchange_num;
    }

    public int getDay_rest_num() {
        return day_rest_num;
    }

    public void setDay_rest_num(int day_rest_num) {
        this.day_rest_num = day_rest_num;
    }

    public int getMonth_canchange_num() {
        return month_canchange_num;
    }

    public void setMonth_canchange_num(int month_canchange_num) {
        this.month_canchange_num = month_canchange_num;
    }

    public int getMonth_rest_num() {
        return month_rest_num;
    }

    public void setMonth_rest_num(int month_rest_num) {
        this.month_rest_num = month_rest_num;
    }
}
