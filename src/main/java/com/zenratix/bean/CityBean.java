/*
 * Read-only city record of three strings; no setters or constructor exist, so the class itself
 * never assigns them.
 */
package com.zenratix.bean;

public class CityBean {
    private String cityName;
    private String cityFirst;
    private String city_of_province;

    public String getCityName() {
        return cityName;
    }

    public String getCityFirst() {
        return cityFirst;
    }

    public String getCity_of_province() {
        return city_of_province;
    }
}
