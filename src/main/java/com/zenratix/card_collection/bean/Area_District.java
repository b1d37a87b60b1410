/*
 * Read-only county entry with a string id and name, and no setters.
 */
package com.zenratix.card_collection.bean;

public class Area_District {
    private String county_id;
    private String county_name;

    public String getCounty_id() {
        return county_id;
    }

    public String getCounty_name() {
        return county_name;
    }
}
