/*
 * Serializable record of a person's name, ID number, province, city, address and relation, a type
 * and type code, library and record ids, a phone number, a default score and record details such
 * as code, description, address, default photo and open path. Every getter and setter copies the
 * reference with no checks, so any value, including null, is stored as given. Because the class is
 * Serializable, an instance can be put into an Intent or Bundle extra and passed between screens,
 * as long as every field value is serializable too.
 */
package com.zenratix.bean;

import java.io.Serializable;

public class Socail_civil_Bean implements Serializable {
    private String civil_name;
    private String civil_idnum;
    private String civil_provincename;
    private String civil_cityname;
    private String civil_address;
    private String civil_addressrelation;
    /**
     * civilType and civil_typecode are separate fields; setting one never updates the other.
     */
    private String civilType;
    private String civil_typecode;
    /**
     * Boxed Long that stays null until it is set; unboxing it into a long before then throws
     * NullPointerException.
     */
    private Long civil_libid;
    private String tel;
    /**
     * Boxed Float that stays null until setDefaultScroe is called, so callers doing arithmetic
     * must check for null first.
     */
    private Float defaultScroe;
    /**
     * Kept separately from civil_libid; nothing here relates the two ids to each other.
     */
    private Long civil_recordid;
    /**
     * Boxed Integer code stored next to civil_recordDsec; null means no code has been set yet.
     */
    private Integer civil_recordCode;
    private String civil_recordDsec;
    private String civil_recordAddress;
    private String civil_recordDefultPhoto;
    private String civil_recordOpenpath;

    public String getCivil_name() {
        return civil_name;
    }

    public void setCivil_name(String civil_name) {
        this.civil_name = civil_name;
    }

    public String getCivil_idnum() {
        return civil_idnum;
    }

    public void setCivil_idnum(String civil_idnum) {
        this.civil_idnum = civil_idnum;
    }

    public String getCivil_provincename() {
        return civil_provincename;
    }

    public void setCivil_provincename(String civil_provincename) {
        this.civil_provincename = civil_provincename;
    }

    public String getCivil_cityname() {
        return civil_cityname;
    }

    public void setCivil_cityname(String civil_cityname) {
        this.civil_cityname = civil_cityname;
    }

    public String getCivil_address() {
        return civil_address;
    }

    public void setCivil_address(String civil_address) {
        this.civil_address = civil_address;
    }

    public String getCivil_addressrelation() {
        return civil_addressrelation;
    }

    public void setCivil_addressrelation(String civil_addressrelation) {
        this.civil_addressrelation = civil_addressrelation;
    }

    public String getCivilType() {
        return civilType;
    }

    public void setCivilType(String civilType) {
        this.civilType = civilType;
    }

    public String getCivil_typecode() {
        return civil_typecode;
    }

    public void setCivil_typecode(String civil_typecode) {
        this.civil_typecode = civil_typecode;
    }

    public Long getCivil_libid() {
        return civil_libid;
    }

    public void setCivil_libid(Long civil_libid) {
        this.civil_libid = civil_libid;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public Float getDefaultScroe() {
        return defaultScroe;
    }

    public void setDefaultScroe(Float defaultScroe) {
        this.defaultScroe = defaultScroe;
    }

    public Long getCivil_recordid() {
        return civil_recordid;
    }

    public void setCivil_recordid(Long civil_recordid) {
        this.civil_recordid = civil_recordid;
    }

    public Integer getCivil_recordCode() {
        return civil_recordCode;
    }

    public void setCivil_recordCode(Integer civil_recordCode) {
        this.civil_recordCode = civil_recordCode;
    }

    public String getCivil_recordDsec() {
        return civil_recordDsec;
    }

    public void setCivil_recordDsec(String civil_recordDsec) {
        this.civil_recordDsec = civil_recordDsec;
    }

    public String getCivil_recordAddress() {
        return civil_recordAddress;
    }

    public void setCivil_recordAddress(String civil_recordAddress) {
        this.civil_recordAddress = civil_recordAddress;
    }

    public String getCivil_recordDefultPhoto() {
        return civil_recordDefultPhoto;
    }

    public void setCivil_recordDefultPhoto(String civil_recordDefultPhoto) {
        this.civil_recordDefultPhoto = civil_recordDefultPhoto;
    }

    public String getCivil_recordOpenpath() {
        return civil_recordOpenpath;
    }

    public void setCivil_recordOpenpath(String civil_recordOpenpath) {
        this.civil_recordOpenpath = civil_recordOpenpath;
    }
}
