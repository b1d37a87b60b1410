/*
 * Holds one set of ad identifiers as mutable fields with paired getters and setters: an app id and
 * code id for csj, a code id for gromore, app, code and video ids for ks, and app and code ids for
 * beizi and aidi. No method checks or links the values, so each String field stays null until its
 * setter runs, and callers must test for that themselves.
 */
package com.zenratix.bean;

public class AdOnlineBean {
    private String csjAppId;
    private String csjCodeId;
    private String gromoreCodeId;
    private String ksAppId;
    /**
     * The ks code and video ids are long, unlike the other ids, which are String. An unset one
     * reads as 0, not null, so a caller cannot use a null check to tell it was never set.
     */
    private long ksCodeId;
    private long ksVideoId;
    private String beiziAppId;
    private String beiziCodeId;
    private String aidiAppId;
    private String aidiCodeId;

    public String getCsjAppId() {
        return csjAppId;
    }

    public void setCsjAppId(String csjAppId) {
        this.csjAppId = csjAppId;
    }

    public String getCsjCodeId() {
        return csjCodeId;
    }

    public void setCsjCodeId(String csjCodeId) {
        this.csjCodeId = csjCodeId;
    }

    public String getGromoreCodeId() {
        return gromoreCodeId;
    }

    public void setGromoreCodeId(String gromoreCodeId) {
        this.gromoreCodeId = gromoreCodeId;
    }

    public String getKsAppId() {
        return ksAppId;
    }

    public void setKsAppId(String ksAppId) {
        this.ksAppId = ksAppId;
    }

    public long getKsCodeId() {
        return ksCodeId;
    }

    public void setKsCodeId(long ksCodeId) {
        this.ksCodeId = ksCodeId;
    }

    public long getKsVideoId() {
        return ksVideoId;
    }

    public void setKsVideoId(long ksVideoId) {
        this.ksVideoId = ksVideoId;
    }

    public String getBeiziAppId() {
        return beiziAppId;
    }

    public void setBeiziAppId(String beiziAppId) {
        this.beiziAppId = beiziAppId;
    }

    public String getBeiziCodeId() {
        return beiziCodeId;
    }

    public void setBeiziCodeId(String beiziCodeId) {
        this.beiziCodeId = beiziCodeId;
    }

    public String getAidiAppId() {
        return aidiAppId;
    }

    public void setAidiAppId(String aidiAppId) {
        this.aidiAppId = aidiAppId;
    }

    public String getAidiCodeId() {
        return aidiCodeId;
    }

    public void setAidiCodeId(String aidiCodeId) {
        this.aidiCodeId = aidiCodeId;
    }
}
