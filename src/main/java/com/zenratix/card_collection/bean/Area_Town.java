/*
 * Read-only town entry holding an id and a name, both as strings.
 */
package com.zenratix.card_collection.bean;

public class Area_Town {
    private String town_id;
    private String town_name;

    public String getTown_id() {
        return town_id;
    }

    public String getTown_name() {
        return town_name;
    }
}
