/*
 * Response with an int code, a message text and an integer result that defaults to zero.
 */
package com.zenratix.bean;

public class VideoGoldBean {
    private int code;
    private String msg;
    private int result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }
}
