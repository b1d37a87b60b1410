/*
 * Setter-only payload of userid, telphone, version, frommodel and fromapp; frommodel is an int
 * here, whereas EventParam and DurationParam keep fromModel as a String.
 */
package com.zenratix.bean;

public class KankanHelperBean {
    private int userid;
    private String telphone;
    private int version;
    private int frommodel;
    private String fromapp;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setFrommodel(int frommodel) {
        this.frommodel = frommodel;
    }

    public void setFromapp(String fromapp) {
        this.fromapp = fromapp;
    }
}
