package com.zenratix.network.response;

/**
 * 人社服务 renshe/* 接口的返回
 */
public class ResponseLiu<T> {
}
