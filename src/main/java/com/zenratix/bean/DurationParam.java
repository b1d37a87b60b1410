/*
 * Setter-only payload of nine strings for one timed event; it shares eventName, appName, deviceId,
 * fromModel, unTel and version with EventParam, but has eventId, duraTime and createTime where
 * EventParam has eventTime.
 */
package com.zenratix.bean;

public class DurationParam {
    private String eventId;
    private String eventName;
    private String duraTime;
    private String createTime;
    private String appName;
    private String deviceId;
    private String fromModel;
    private String unTel;
    private String version;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * duraTime is a String, so the caller decides the unit and format before setting it.
     */
    public void setDuraTime(String duraTime) {
        this.duraTime = duraTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFromModel(String fromModel) {
        this.fromModel = fromModel;
    }

    public void setUnTel(String unTel) {
        this.unTel = unTel;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
