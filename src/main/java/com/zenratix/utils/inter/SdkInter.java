/*
 * Receives through initSdk whether the user agreed; SdkInitCallback.Agree is what calls it.
 */
package com.zenratix.utils.inter;

public interface SdkInter {
    void initSdk(boolean isAgree);
}
