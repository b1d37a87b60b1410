// Stand-in for Mob's one-key login SDK SecVerify (not served by any registry): answer of a pre-verification.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public interface PreVerifyCallback {
    void onComplete(Void data);

    void onFailure(VerifyException e);
}
