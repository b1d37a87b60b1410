/*
 * Read-only result of a status int plus result_64 and error_info strings.
 */
package com.zenratix.bean;

public class IdPhotoBean {
    private int status;
    private String result_64;
    private String error_info;

    public int getStatus() {
        return status;
    }

    public String getResult_64() {
        return result_64;
    }

    public String getError_info() {
        return error_info;
    }
}
