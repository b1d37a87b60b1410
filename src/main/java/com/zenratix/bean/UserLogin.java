package com.zenratix.bean;

public class UserLogin {
    private int status;
    private ResultBean userinfo;

    public int getStatus() {
        return status;
    }

    public ResultBean getUserinfo() {
        return userinfo;
    }
}
