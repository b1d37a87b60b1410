/*
 * push_type and url strings fixed by the constructor; no getters exist.
 */
package com.zenratix.bean;

public class MobPushBean {
    private String push_type;
    private String url;

    public MobPushBean(String push_type, String url) {
        this.push_type = push_type;
        this.url = url;
    }
}
