/*
 * Holds one scene record (an int id, an intro, a name and an int type) through plain getters and
 * setters with no checks.
 */
package com.zenratix.bean;

public class SelfFMbean {

    /**
     * scene_id : 12
     * scene_name : 健康
     * scene_intro : 情景介绍
     * scene_type : 0
     */
    private int scene_id;
    private String scene_intro;
    private String scene_name;
    /**
     * scene_type is a plain int with no set of allowed values defined here, and an unset one reads
     * as 0.
     */
    private int scene_type;

    public int getScene_id() {
        return scene_id;
    }

    public void setScene_id(int scene_id) {
        this.scene_id = scene_id;
    }

    public String getScene_intro() {
        return scene_intro;
    }

    public void setScene_intro(String scene_intro) {
        this.scene_intro = scene_intro;
    }

    public String getScene_name() {
        return scene_name;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    public int getScene_type() {
        return scene_type;
    }

    public void setScene_type(int scene_type) {
        this.scene_type = scene_type;
    }
}
