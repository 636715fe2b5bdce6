/*
 * Carries five string values exposed only through getters; nothing in the class assigns them, so
 * each stays null unless something outside the class fills the fields.
 */
package com.dalmevex.exam.entity;

public class WxParam {
    private String noncestr;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
