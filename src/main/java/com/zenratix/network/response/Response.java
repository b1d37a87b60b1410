package com.zenratix.network.response;

/**
 * 社保服务 kankan/* 登录类接口的返回：status 为 0 表示成功，userinfo 为数据
 */
public class Response<T> {
    private int status;
    private T userinfo;

    public int getStatus() {
        return status;
    }

    public T getUserinfo() {
        return userinfo;
    }
}
