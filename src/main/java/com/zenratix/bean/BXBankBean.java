/*
 * Seven-string holder without getters; each of three constructors sets image plus a different
 * subset, leaving the rest null.
 */
package com.zenratix.bean;

public class BXBankBean {
    private String name;
    private String idCard;
    private String nation;
    private String address;
    private String sign;
    private String timeLimit;
    private String image;

    /**
     * Only image is set; the other six fields stay null.
     */
    public BXBankBean(String image) {
        this.image = image;
    }

    /**
     * Sets sign and timeLimit; name, idCard, nation and address stay null.
     */
    public BXBankBean(String sign, String timeLimit, String image) {
        this.sign = sign;
        this.timeLimit = timeLimit;
        this.image = image;
    }

    public BXBankBean(String name, String idCard, String nation, String address, String image) {
        this.name = name;
        this.idCard = idCard;
        this.nation = nation;
        this.address = address;
        this.image = image;
    }
}
