// Stand-in for Mob's push SDK (not served by any registry): this install's registration id, one random id
// per process (the stand-in registers with no push server).
package com.mob.pushsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class MobPush {

    private static final String REGISTRATION_ID = UUID.randomUUID().toString().replace("-", "");

    private MobPush() {
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCallback(REGISTRATION_ID));
    }
}
