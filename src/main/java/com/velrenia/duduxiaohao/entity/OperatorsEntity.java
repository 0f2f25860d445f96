/*
 * Holds an operator name and an int operator_type read-only, plus a check flag that starts false
 * and is set through setCheck.
 */
package com.velrenia.duduxiaohao.entity;

public class OperatorsEntity {

    private String operator;
    private int operator_type;
    private boolean check;

    public String getOperator() {
        return operator;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
