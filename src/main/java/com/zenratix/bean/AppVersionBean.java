/*
 * Pairs a version name with an integer version code, set only through its constructor.
 */
package com.zenratix.bean;

public class AppVersionBean {
    private String versionName;
    private int versionCode;

    public AppVersionBean(String versionName, int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
