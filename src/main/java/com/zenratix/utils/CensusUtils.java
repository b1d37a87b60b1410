/*
 * Builds an EventParam for a named event and appends it to Constans.list; nothing is sent here.
 * The record holds the device OAID with colons removed, the current local time, the app's version
 * code and the stored phone value as is. The phone value is empty when no user is logged in.
 */
package com.zenratix.utils;

import com.zenratix.app.MyApplication;
import com.zenratix.bean.EventParam;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 事件统计：与点击统计一起排队，由 MainPresenter.upLoadStatistics 每分钟上传
 */
public class CensusUtils {

    public static void eventGs(String eventName) {
        EventParam eventParam = new EventParam();
        eventParam.setAppName("com.zenratix.kankando");
        eventParam.setDeviceId(OtherUtils.getOaid().replace(":", ""));
        eventParam.setEventTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        eventParam.setFromModel("1");
        eventParam.setUnTel(Constans.user != null ? Constans.user.getTelphone() : "");
        eventParam.setVersion(OtherUtils.getVersionCode(MyApplication.context) + "");
        eventParam.setEventName(eventName);
        Constans.list.add(eventParam);
    }
}
