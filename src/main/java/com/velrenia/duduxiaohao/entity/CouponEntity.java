/*
 * Carries one record's values as mutable fields, each with a getter and setter and no other logic,
 * so whatever is set is returned unchanged. Time-like values such as ctime, ltime and ltime_end
 * are ints, while juanma_price and validate_date are Strings, so callers must parse the text
 * before comparing or computing with it. Unset ints read as 0 and unset references read as null.
 */
package com.velrenia.duduxiaohao.entity;

public class CouponEntity {

    private int id;
    /**
     * juanma is a String that is stored as given; nothing here checks its format or enforces
     * uniqueness across instances.
     */
    private String juanma;
    private int ling_type;
    private int ling_validate;
    private String remark;
    /**
     * status, dstatus and use_status are separate ints, and setting one leaves the others
     * unchanged, so callers must decide which one a given check reads.
     */
    private int status;
    private int dstatus;
    /**
     * ctime, ltime and ltime_end are 32-bit ints, so any value above 2147483647 cannot be held
     * without overflow; nothing checks that ltime is not after ltime_end.
     */
    private int ctime;
    /**
     * isdel is typed Object, so it can hold a number, a string, a boolean or null; callers must
     * check its runtime type before casting it.
     */
    private Object isdel;
    private int user_id;
    private String username;
    private int ltime;
    private int ltime_end;
    private String rule_str;
    private int use_status;
    /**
     * phone_long and sms_num are ints that default to 0, and they are kept apart from taocan_id
     * and taocan_name with no link enforced between them.
     */
    private int phone_long;
    private int sms_num;
    private int taocan_id;
    private String taocan_name;
    /**
     * juanma_price is held as text rather than a number, so sums or comparisons need an explicit
     * parse, and that parse fails on null or non-numeric text.
     */
    private String juanma_price;

    /**
     * validate_date is a String while validate_type and ling_validate are ints; nothing here keeps
     * the three consistent with each other.
     */
    private String validate_date;
    private int validate_type;
    /**
     * rule_ids is a single String, and rule_str is a second, separate String; any splitting into
     * individual ids happens outside this class.
     */
    private String rule_ids;

    public String getRule_ids() {
        return rule_ids;
    }

    public void setRule_ids(String rule_ids) {
        this.rule_ids = rule_ids;
    }

    public int getUse_status() {
        return use_status;
    }

    public void setUse_status(int use_status) {
        this.use_status = use_status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJuanma() {
        return juanma;
    }

    public void setJuanma(String juanma) {
        this.juanma = juanma;
    }



    public String getTaocan_name() {
        return taocan_name;
    }

    public void setTaocan_name(String taocan_name) {
        this.taocan_name = taocan_name;
    }

    public int getTaocan_id() {
        return taocan_id;
    }

    public void setTaocan_id(int taocan_id) {
        this.taocan_id = taocan_id;
    }

    public int getPhone_long() {
        return phone_long;
    }

    public void setPhone_long(int phone_long) {
        this.phone_long = phone_long;
    }

    public int getSms_num() {
        return sms_num;
    }

    public void setSms_num(int sms_num) {
        this.sms_num = sms_num;
    }

    public String getJuanma_price() {
        return juanma_price;
    }

    public void setJuanma_price(String juanma_price) {
        this.juanma_price = juanma_price;
    }

    public String getValidate_date() {
        return validate_date;
    }

    public void setValidate_date(String validate_date) {
        this.validate_date = validate_date;
    }

    public int getValidate_type() {
        return validate_type;
    }

    public void setValidate_type(int validate_type) {
        this.validate_type = validate_type;
    }

    public int getLing_validate() {
        return ling_validate;
    }

    public void setLing_validate(int ling_validate) {
        this.ling_validate = ling_validate;
    }

    public int getLing_type() {
        return ling_type;
    }

    public void setLing_type(int ling_type) {
        this.ling_type = ling_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDstatus() {
        return dstatus;
    }

    public void setDstatus(int dstatus) {
        this.dstatus = dstatus;
    }

    public int getCtime() {
        return ctime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public Object getIsdel() {
        return isdel;
    }

    public void setIsdel(Object isdel) {
        this.isdel = isdel;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getLtime() {
        return ltime;
    }

    public void setLtime(int ltime) {
        this.ltime = ltime;
    }

    public int getLtime_end() {
        return ltime_end;
    }

    public void setLtime_end(int ltime_end) {
        this.ltime_end = ltime_end;
    }

    public String getRule_str() {
        return rule_str;
    }

    public void setRule_str(String rule_str) {
        this.rule_str = rule_str;
    }

}
