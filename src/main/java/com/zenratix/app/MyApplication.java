/*
 * Sets the static context and initializes MMKV and networking on every start. The statistics timer
 * and the splash-config fetch wait for privacy consent. They run at once when the first-open flag
 * is already 1. Otherwise they run through a callback registered with SdkInitCallback, and only if
 * that callback reports agreement.
 */
package com.zenratix.app;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.zenratix.network.NetWorkManager;
import com.zenratix.utils.SharedPreferencesUtil;
import com.zenratix.utils.inter.SdkInitCallback;
import com.zenratix.utils.inter.SdkInter;
import com.zenratix.utils.statistics.TimeRecord;

public class MyApplication extends Application {
    /**
     * Application context, set before anything else runs. Other code such as AppStartUtil reads it
     * statically without holding an Activity.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MMKV.initialize(this);
        NetWorkManager.getInstance().init();
        // 收集设备信息的统计和开屏配置要等用户同意隐私协议（WelcomeActivity 保存的同一标记）
        if (SharedPreferencesUtil.getInt(this, "first_open_2023_04_23", 0) == 1) {
            initAfterAgree();
        } else {
            SdkInitCallback.setSdkInter(new SdkInter() {
                @Override
                public void initSdk(boolean isAgree) {
                    // A refusal leaves both uninitialized for the rest of this process.
                    if (isAgree) {
                        initAfterAgree();
                    }
                }
            });
        }
    }

    private void initAfterAgree() {
        new TimeRecord().init(this);
        AppStartUtil.loadSplashConfig();
    }
}
