/*
 * Read-only province entry with its id and name kept as strings, and no setters.
 */
package com.zenratix.card_collection.bean;

public class Area_Province {
    private String provice_id;
    private String provice_name;

    public String getProvice_id() {
        return provice_id;
    }

    public String getProvice_name() {
        return provice_name;
    }
}
