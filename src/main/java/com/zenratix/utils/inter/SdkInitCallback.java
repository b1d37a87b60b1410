package com.zenratix.utils.inter;

public class SdkInitCallback {

    private static SdkInter mSdkInter;

    public static void getSdkInter(SdkInter sdkInter){
        mSdkInter = sdkInter;
    }

    public static void Agree(boolean agree){
        if (mSdkInter!=null) {
            mSdkInter.initSdk(agree);
        }
    }

}
