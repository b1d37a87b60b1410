/*
 * Constructor-only record of four strings; since all four are String, swapping two arguments still
 * compiles.
 */
package com.zenratix.bean;

public class OcrToH5Bean {
    private String idCard;
    private String name;
    private String address;
    private String nation;

    public OcrToH5Bean(String idCard, String name, String address, String nation) {
        this.idCard = idCard;
        this.name = name;
        this.address = address;
        this.nation = nation;
    }
}
