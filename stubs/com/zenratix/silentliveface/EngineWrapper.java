// Stand-in for the native silent-liveness face engine (no package provides it). It has no face model: it
// measures the frame it is given and answers the face_info slots the capture screens read:
//   [105] brightness, the mean luma (0-255) of the NV21 frame's Y plane;
//   [101] sharpness, the luma's standard deviation (a featureless, e.g. covered, frame reads as blurred);
//   [0..3] the face box (left, top, width, height in frame pixels): the frame's central square, half its
//          shorter side, where the screens frame the face; [150] the box's distance from the frame's edge;
//   [10] face confidence 1 and [40] liveness score 1: the stand-in cannot tell a face from a picture;
//   [6] occlusion 0, [50] off-frontal 0, [60]/[61]/[62] head pose 0 degrees, [20]/[21] lip and mouth
//          height with the mouth closed: the stand-in sees no features, so the face is still and frontal.
// The thresholds, models and detection mode are the native engine's; the stand-in needs none of them.
package com.zenratix.silentliveface;

import android.content.res.AssetManager;

public class EngineWrapper {

    public EngineWrapper(float faceThreshold, float liveThreshold, int minFaceSize) {
    }

    public void init(AssetManager assets) {
    }

    public int FaceAlign(byte[] nv21, float[] faceFeat, float[] faceInfo, int width, int height,
                         int orientation, int mode) {
        int pixels = width * height;
        long sum = 0;
        long squares = 0;
        for (int i = 0; i < pixels; i++) {
            int luma = nv21[i] & 0xff;
            sum += luma;
            squares += (long) luma * luma;
        }
        double mean = (double) sum / pixels;
        faceInfo[105] = (float) mean;
        faceInfo[101] = (float) Math.sqrt(Math.max(0, (double) squares / pixels - mean * mean));
        int side = Math.min(width, height) / 2;
        faceInfo[0] = (width - side) / 2f;
        faceInfo[1] = (height - side) / 2f;
        faceInfo[2] = side;
        faceInfo[3] = side;
        faceInfo[150] = Math.min(faceInfo[0], faceInfo[1]);
        faceInfo[10] = 1f;
        faceInfo[40] = 1f;
        faceInfo[6] = 0f;
        faceInfo[50] = 0f;
        faceInfo[60] = 0f;
        faceInfo[61] = 0f;
        faceInfo[62] = 0f;
        faceInfo[20] = side / 10f;
        faceInfo[21] = 0f;
        return 0;
    }

    public void destroy() {
    }
}
