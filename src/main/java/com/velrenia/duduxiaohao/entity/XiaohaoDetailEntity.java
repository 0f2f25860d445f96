/*
 * Holds one record's fields as a flat bean with no nested list. It shares Test.ListBean's fields
 * from id through sms_num, and also keeps phonearea, operator and end_time. rest_days and
 * rest_save_days are Strings rather than ints here. It lacks zong_status, phone_long_str and
 * kacao_list, and adds taocan_name and kacao_name. Every accessor stores or returns the value as
 * given, without conversion or checks.
 */
package com.velrenia.duduxiaohao.entity;

public class XiaohaoDetailEntity {

    /**
     * id and user_id are ints and read 0 until set, so a zero cannot be told apart from an
     * unfilled record.
     */
    private int id;
    private int user_id;
    /**
     * mobile is text, so leading zeros and formatting characters are kept exactly.
     */
    private String mobile;
    private int phonearea_id;
    private int operator_type;
    private String order_no;
    /**
     * etime, jtime and ctime are ints and must fit in 32 bits, at most Integer.MAX_VALUE.
     */
    private int etime;
    private int jtime;
    private int bind_status;
    /**
     * Only kacao_id and kacao_name are kept here, rather than the list of items Test.ListBean
     * carries.
     */
    private int kacao_id;
    private int auto_switch;
    private String off_time;
    private String on_time;
    private int status;
    private int use_status;
    /**
     * The capitalised field name SubsId is kept as written, and its accessors are getSubsId and
     * setSubsId.
     */
    private String SubsId;
    private int ctime;
    /**
     * utime and isdel are Object-typed and null when never set, so callers must check their
     * runtime type before casting.
     */
    private Object utime;
    private Object isdel;
    private int is_tixing;
    private int daoqi_notice;
    private int jiedong_notice;
    private int open_status;
    /**
     * phone_long is an int, with no string form kept in this class.
     */
    private int phone_long;
    private int sms_num;
    /**
     * rest_days is a String here, so arithmetic on it needs parsing first; for example,
     * Integer.parseInt("30") gives 30, and a non-numeric string throws NumberFormatException.
     */
    private String rest_days;
    private String phonearea;
    private String operator;
    private String end_time;
    /**
     * rest_save_days is also a String and follows the same parsing rule as rest_days.
     */
    private String rest_save_days;
    /**
     * taocan_name and kacao_name are plain Strings, null until set.
     */
    private String taocan_name;
    private String kacao_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getPhonearea_id() {
        return phonearea_id;
    }

    public void setPhonearea_id(int phonearea_id) {
        this.phonearea_id = phonearea_id;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getEtime() {
        return etime;
    }

    public void setEtime(int etime) {
        this.etime = etime;
    }

    public int getJtime() {
        return jtime;
    }

    public void setJtime(int jtime) {
        this.jtime = jtime;
    }

    public int getBind_status() {
        return bind_status;
    }

    public void setBind_status(int bind_status) {
        this.bind_status = bind_status;
    }

    public int getKacao_id() {
        return kacao_id;
    }

    public void setKacao_id(int kacao_id) {
        this.kacao_id = kacao_id;
    }

    public int getAuto_switch() {
        return auto_switch;
    }

    public void setAuto_switch(int auto_switch) {
        this.auto_switch = auto_switch;
    }

    public String getOff_time() {
        return off_time;
    }

    public void setOff_time(String off_time) {
        this.off_time = off_time;
    }

    public String getOn_time() {
        return on_time;
    }

    public void setOn_time(String on_time) {
        this.on_time = on_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUse_status() {
        return use_status;
    }

    public void setUse_status(int use_status) {
        this.use_status = use_status;
    }

    public String getSubsId() {
        return SubsId;
    }

    public void setSubsId(String SubsId) {
        this.SubsId = SubsId;
    }

    public int getCtime() {
        return ctime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public Object getUtime() {
        return utime;
    }

    public void setUtime(Object utime) {
        this.utime = utime;
    }

    public Object getIsdel() {
        return isdel;
    }

    public void setIsdel(Object isdel) {
        this.isdel = isdel;
    }

    public int getIs_tixing() {
        return is_tixing;
    }

    public void setIs_tixing(int is_tixing) {
        this.is_tixing = is_tixing;
    }

    public int getDaoqi_notice() {
        return daoqi_notice;
    }

    public void setDaoqi_notice(int daoqi_notice) {
        this.daoqi_notice = daoqi_notice;
    }

    public int getJiedong_notice() {
        return jiedong_notice;
    }

    public void setJiedong_notice(int jiedong_notice) {
        this.jiedong_notice = jiedong_notice;
    }

    public int getOpen_status() {
        return open_status;
    }

    public void setOpen_status(int open_status) {
        this.open_status = open_status;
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

    public String getPhonearea() {
        return phonearea;
    }

    public void setPhonearea(String phonearea) {
        this.phonearea = phonearea;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getRest_days() {
        return rest_days;
    }

    /**
     * setRest_days takes a String, so copying from Test.ListBean's int needs a conversion; for
     * example, String.valueOf(30) gives "30".
     */
    public void setRest_days(String rest_days) {
        this.rest_days = rest_days;
    }

    public String getRest_save_days() {
        return rest_save_days;
    }

    /**
     * setRest_save_days stores the String as given, and no numeric check is made here.
     */
    public void setRest_save_days(String rest_save_days) {
        this.rest_save_days = rest_save_days;
    }

    public String getTaocan_name() {
        return taocan_name;
    }

    public void setTaocan_name(String taocan_name) {
        this.taocan_name = taocan_name;
    }

    public String getKacao_name() {
        return kacao_name;
    }

    /**
     * setKacao_name does not check the name against kacao_id; the two are set separately.
     */
    public void setKacao_name(String kacao_name) {
        this.kacao_name = kacao_name;
    }
}
