/*
 * Holds one static SdkInter and passes the user's agree or decline choice to it through Agree; the
 * choice is dropped if setSdkInter has not registered a receiver yet.
 */
package com.zenratix.utils.inter;

public class SdkInitCallback {

    private static SdkInter mSdkInter;

    public static void setSdkInter(SdkInter sdkInter){
        mSdkInter = sdkInter;
    }

    public static void Agree(boolean agree){
        if (mSdkInter!=null) {
            mSdkInter.initSdk(agree);
        }
    }

}
