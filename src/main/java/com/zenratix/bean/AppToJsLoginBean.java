/*
 * Holds five user fields set once through the constructor; with no getters or setters, they cannot
 * be read or changed through ordinary calls.
 */
package com.zenratix.bean;

public class AppToJsLoginBean {
    private int id;
    private String telphone;
    private String phone;
    private String photo;
    private String name;

    public AppToJsLoginBean(int id, String telphone, String phone, String photo, String name) {
        this.id = id;
        this.telphone = telphone;
        this.phone = phone;
        this.photo = photo;
        this.name = name;
    }
}
