/*
 * Read-only pair of userId and path strings, with no setters.
 */
package com.zenratix.bean;

public class MiniProgramBean {
    private String userId;
    private String path;

    public String getUserId() {
        return userId;
    }

    public String getPath() {
        return path;
    }
}
