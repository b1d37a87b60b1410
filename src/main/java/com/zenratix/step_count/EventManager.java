/*
 * Static, app-wide event hub in which each listener type has one slot, filled by its get… method
 * or setEventListener and fired by its set… method or raiseEvent. Registering replaces whatever
 * was in the slot, so only the latest listener hears events. Firing with an empty slot does
 * nothing, so events sent before registration are lost, not queued. Only the update-check slot
 * empties itself after firing.
 */
package com.zenratix.step_count;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.zenratix.inter_face.AppAdIndex;
import com.zenratix.inter_face.CheckUpDate;
import com.zenratix.inter_face.UpdateProgress;

public class EventManager {
    //声明自定义事件
    private static OnProgressState onProgressState;
    private static OnGoldNumberChange onGoldNumberChange;
    private static HbState sHbState;
    private static UpLoadStepListener sUpLoadStepListener;
    private static TodayListener sTodayListener;
    private static SetPagerItem sSetPagerItem;
    private static UpdateProgress sUpdateProgress;
    private static AppAdIndex sAppAdIndex;
    private static CheckUpDate sCheckUpDate;


    /**
     * Despite the name this stores the listener and returns nothing; every get… method below
     * stores in the same way.
     */
    public static void getAppAdIndex(AppAdIndex appAdIndex) {
        EventManager.sAppAdIndex = appAdIndex;
    }

    public static void setAppAdIndex(CSJSplashAd csjSplashAd) {
        if (EventManager.sAppAdIndex != null) {
            sAppAdIndex.adIndex(csjSplashAd);
        }
    }

    public static void getUpdate(UpdateProgress updateProgress) {
        EventManager.sUpdateProgress = updateProgress;
    }

    public static void setUpdate(int progress) {
        if (EventManager.sUpdateProgress != null) {
            sUpdateProgress.progress(progress);
        }
    }

    // One-shot: the listener is dropped after it has been notified
    public static void setCheckUpDate(String update) {
        if (sCheckUpDate != null) {
            sCheckUpDate.check(update);
            // Because the slot is cleared here, a second update result is dropped unless
            // getCheckUpDate registers again first.
            sCheckUpDate = null;
        }
    }

    public static void getCheckUpDate(CheckUpDate checkUpDate) {
        sCheckUpDate = checkUpDate;
    }


    public static void setEventListener(OnProgressState eventListener) {
        onProgressState = eventListener;
    }


    /**
     * Separate channel from setUpdate: progress sent here reaches only the OnProgressState
     * listener, never the UpdateProgress one.
     */
    public static void raiseEvent(int progress) {
        if (onProgressState != null) {
            onProgressState.setOnProgressState(progress);
        }
    }

    public static void setGoldNumber(String goldNumber) {
        if (onGoldNumberChange != null) {
            onGoldNumberChange.setOnGoldNumberChange(goldNumber);
        }
    }

    public static void getGoldNumber(OnGoldNumberChange goldNumber) {
        onGoldNumberChange = goldNumber;
    }

    public static void setHbState(boolean b) {
        if (sHbState != null) {
            sHbState.hbState(b);
        }
    }

    public static void getHbState(HbState hbState) {
        sHbState = hbState;
    }

    public static void setStepUpLoad(boolean value) {
        if (sUpLoadStepListener != null) {
            sUpLoadStepListener.loadListener(value);
        }
    }

    public static void getStepUpLoad(UpLoadStepListener upLoadStepListener) {
        sUpLoadStepListener = upLoadStepListener;
    }

    public static void getStep(TodayListener todayListener) {
        sTodayListener = todayListener;
    }

    /**
     * Passes the GetStepCount object itself rather than a number.
     */
    public static void setStep(GetStepCount getStepCount) {
        if (sTodayListener != null) {
            sTodayListener.initStep(getStepCount);
        }
    }

    public static void getPagerItem(SetPagerItem pagerItem) {
        sSetPagerItem = pagerItem;
    }

    public static void setPagerItem(int index) {
        if (sSetPagerItem != null) {
            sSetPagerItem.pagerItem(index);
        }
    }

}
