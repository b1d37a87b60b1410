/*
 * Read-only village entry with a string id and name, and no setters.
 */
package com.zenratix.card_collection.bean;

public class Area_Village {
    private String village_id;
    private String village_name;

    public String getVillage_id() {
        return village_id;
    }

    public String getVillage_name() {
        return village_name;
    }
}
