// Stand-in for Mob's one-key login SDK SecVerify (not served by any registry). One-key login asks the SIM's
// carrier gateway for the number over mobile data; the stand-in's "gateway" is the device itself: when the
// device reports a SIM line number, pre-verification succeeds and verification answers a token for that
// number (the number in Base64, which the app's server exchanges for the number), an opToken and the SIM's
// operator; with no line number both answer onFailure. Answers come on the main thread. It shows no
// authorisation page, so the page adapter is not used and there is no page to finish.
package com.mob.secverify;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class SecVerify {

    private static final int ERROR_NO_CARRIER = -1;
    private static final String NO_CARRIER = "无法连接运营商网关";

    private SecVerify() {
    }

    public static void preVerify(PreVerifyCallback callback) {
        boolean number = lineNumber() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (number) {
                callback.onComplete(null);
            } else {
                callback.onFailure(new VerifyException(ERROR_NO_CARRIER, NO_CARRIER));
            }
        });
    }

    public static void setAdapterClass(Class<?> adapterClass) {
    }

    public static void verify(VerifyCallback callback) {
        String number = lineNumber();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (number == null) {
                callback.onFailure(new VerifyException(ERROR_NO_CARRIER, NO_CARRIER));
                return;
            }
            String token = Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            callback.onComplete(new VerifyResult(UUID.randomUUID().toString(), token, telephony().getSimOperatorName()));
        });
    }

    public static void finishOAuthPage() {
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) ActivityThread.currentApplication().getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String lineNumber() {
        String number = telephony().getLine1Number();
        return number == null || number.isEmpty() ? null : number;
    }
}
