/*
 * Read-only city entry holding an id and a name, both as strings.
 */
package com.zenratix.card_collection.bean;

public class Area_City {
    private String city_id;
    private String city_name;

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }
}
