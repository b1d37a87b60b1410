/*
 * Setter-only payload of seven strings naming an event and its time, plus appName, deviceId,
 * fromModel, unTel and version.
 */
package com.zenratix.bean;

public class EventParam {
    private String eventName;
    private String eventTime;
    private String appName;
    private String deviceId;
    private String fromModel;
    private String unTel;
    private String version;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * eventTime is kept as text, so formatting is left to the caller, and no getter reads it back.
     */
    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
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
