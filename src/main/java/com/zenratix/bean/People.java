package com.zenratix.bean;

import java.io.Serializable;

/**
 * Serializable, fixed record of six identity strings set only by the constructor and read through
 * getters, so it can be passed whole in a Bundle or Intent extra.
 */
public class People implements Serializable {
    private String name;
    private String ID;
    private String nation;
    private String address;
    private String signOffice;
    private String valid;

    /**
     * Argument order is name, ID, nation, address, signOffice, valid; all are String, so a swap
     * compiles unnoticed.
     */
    public People(String name, String ID, String nation, String address, String signOffice, String valid) {
        this.name = name;
        this.ID = ID;
        this.nation = nation;
        this.address = address;
        this.signOffice = signOffice;
        this.valid = valid;
    }

    public String getName() {
        return name;
    }

    public String getID() {
        return ID;
    }

    public String getNation() {
        return nation;
    }

    public String getAddress() {
        return address;
    }

    public String getSignOffice() {
        return signOffice;
    }

    public String getValid() {
        return valid;
    }
}
