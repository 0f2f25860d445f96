/*
 * Holds a rule_id and rule_name read-only, plus a check flag that starts false and that callers
 * toggle through setCheck.
 */
package com.velrenia.duduxiaohao.entity;

public class LawEntity {

    private int rule_id;
    private String rule_name;
    private boolean check;

    public int getRule_id() {
        return rule_id;
    }

    public String getRule_name() {
        return rule_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
