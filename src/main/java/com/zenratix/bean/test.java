package com.zenratix.bean;

public class test {
    private String userId;
    private String path;

    public String getUserId() {
        return userId;
    }

    public String getPath() {
        return path;
    }
}
