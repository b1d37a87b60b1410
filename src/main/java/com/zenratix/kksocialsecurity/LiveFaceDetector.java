/*
 * Exposes native face image-quality and face-alignment routines from the LiveFaceC library, which
 * the static block loads once when the class is first used.
 */
package com.zenratix.kksocialsecurity;

import android.content.res.AssetManager;

public class LiveFaceDetector {
    static {
        System.loadLibrary("LiveFaceC");
    }

    public native static int NDKinit(AssetManager mgr, String paramDir, int numThread);

    /**
     * This method and nFaceAlign are static synchronized, so calls to them from different threads
     * run one at a time.
     */
    public synchronized native static void getImgQuality(byte[] inputFrame, float[] faceInfo, int width, int height);

    public synchronized native static void nFaceAlign(byte[] inputFrame, float[] allPoints, float[] aligned, int index, int width, int height);

    public static native void NDKclear();

    public static boolean isV0 = false;

    public static native String about();
}
