/*
 * Triple of provice, city and subLocality strings, set once by the constructor and read through
 * getters; no setters exist, so the values stay fixed.
 */
package com.zenratix.bean;

public class GpsBean {
    private String provice;
    private String city;
    private String subLocality;

    public GpsBean(String provice, String city, String subLocality) {
        this.provice = provice;
        this.city = city;
        this.subLocality = subLocality;
    }

    public String getProvice() {
        return provice;
    }

    public String getCity() {
        return city;
    }

    public String getSubLocality() {
        return subLocality;
    }
}
