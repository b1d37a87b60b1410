/*
 * Holds a person's name and ID card number as two plain strings; each is read and written through
 * its own getter and setter, with no checks.
 */
package com.zenratix.bean;

public class AuthSuccessPeople {
    private String idname;
    private String idcard;

    public String getIdname() {
        return idname;
    }

    public void setIdname(String idname) {
        this.idname = idname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
