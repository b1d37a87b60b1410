/*
 * Write-once record of nine strings describing a device and its location, set only through the
 * constructor and exposing no getters.
 */
package com.zenratix.bean;

public class DeviceInfoBean {
    private String brand;
    private String model;
    private String fingerprint;
    private String androidVersion;
    private String release;
    private String userAgent;
    private String longitude;
    private String latitude;
    private String address;

    /**
     * All nine parameters are String, so swapping two, such as longitude and latitude, still
     * compiles and silently stores the wrong values.
     */
    public DeviceInfoBean(String brand, String model, String fingerprint, String androidVersion, String release, String userAgent, String longitude, String latitude, String address) {
        this.brand = brand;
        this.model = model;
        this.fingerprint = fingerprint;
        this.androidVersion = androidVersion;
        this.release = release;
        this.userAgent = userAgent;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }
}
