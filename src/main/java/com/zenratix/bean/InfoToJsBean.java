/*
 * Constructor-only record of code, userid, telphone, version, system and photo; no getters or
 * setters are declared, so ordinary calls cannot read them back after construction.
 */
package com.zenratix.bean;

public class InfoToJsBean {
    private int code;
    private int userid;
    private String telphone;
    private int version;
    private String system;
    private String photo;

    public InfoToJsBean(int code, int userid, String telphone, int version, String system, String photo) {
        this.code = code;
        this.userid = userid;
        this.telphone = telphone;
        this.version = version;
        this.system = system;
        this.photo = photo;
    }
}
