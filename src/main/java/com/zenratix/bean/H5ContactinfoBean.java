/*
 * Name and phone pair fixed by the constructor, with no getters.
 */
package com.zenratix.bean;

public class H5ContactinfoBean {
    private String name;
    private String phone;

    public H5ContactinfoBean(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
