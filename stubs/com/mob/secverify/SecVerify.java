// Stand-in for Mob's one-key login SDK SecVerify (not served by any registry). One-key login asks the SIM's
// carrier gateway for the number over mobile data; the stand-in reaches no carrier, so pre-verification and
// verification answer on the main thread through onFailure, and the app falls back to its SMS login. It
// shows no authorisation page, so the page adapter is not used and there is no page to finish.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.common.exception.VerifyException;

public final class SecVerify {

    private static final int ERROR_NO_CARRIER = -1;
    private static final String NO_CARRIER = "无法连接运营商网关";

    private SecVerify() {
    }

    public static void preVerify(PreVerifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure(new VerifyException(ERROR_NO_CARRIER, NO_CARRIER)));
    }

    public static void setAdapterClass(Class<?> adapterClass) {
    }

    public static void verify(VerifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure(new VerifyException(ERROR_NO_CARRIER, NO_CARRIER)));
    }

    public static void finishOAuthPage() {
    }
}
