package com.zenratix.bean;

public class GpsBean {
    private String provice;
    private String city;
    private String subLocality;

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
