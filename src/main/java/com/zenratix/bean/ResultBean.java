/*
 * Read-only account record with id, telephone, customer name, customer password, account type and
 * photo. UserLogin uses it as its Response type parameter. With no setters, its fields can only be
 * filled by reflection.
 */
package com.zenratix.bean;

public class ResultBean {
    private int id;
    private String telphone;
    private String cus_name;
    private String cus_password;
    private int account_type;
    private String photo;

    public int getId() {
        return id;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getCus_name() {
        return cus_name;
    }

    public String getCus_password() {
        return cus_password;
    }

    public int getAccount_type() {
        return account_type;
    }

    public String getPhoto() {
        return photo;
    }
}
