/*
 * Holds camera-preview helpers and cache-size helpers. getCloselyPreSize picks a camera size for a
 * surface, and getPreviewDegree maps the display rotation to a preview angle. getFolderSize and
 * getFormatSize together turn a directory tree into a readable size. clearFile empties the kankan
 * directory under the app's external files.
 */
package com.zenratix.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import com.zenratix.app.MyApplication;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public class FileUtils {

    /**
     * 取宽高比与预览区最接近的预览尺寸；竖屏时摄像头的宽高与屏幕相反
     */
    public static Camera.Size getCloselyPreSize(boolean isPortrait, int surfaceWidth, int surfaceHeight, List<Camera.Size> preSizeList) {
        // Camera sizes are landscape, so in portrait the requested pair is swapped. For example, a
        // 1080x1920 surface asks for 1920x1080.
        int reqWidth = isPortrait ? surfaceHeight : surfaceWidth;
        int reqHeight = isPortrait ? surfaceWidth : surfaceHeight;
        for (Camera.Size size : preSizeList) {
            if (size.width == reqWidth && size.height == reqHeight) {
                return size;
            }
        }
        // With no exact match, the smallest aspect-ratio difference wins. For a ratio of 1.778,
        // 1280x720 (difference 0) beats 640x480 (difference 0.444). On a tie the earlier size
        // stays, and an empty list returns null.
        float reqRatio = (float) reqWidth / reqHeight;
        float minDiff = Float.MAX_VALUE;
        Camera.Size closest = null;
        for (Camera.Size size : preSizeList) {
            float diff = Math.abs((float) size.width / size.height - reqRatio);
            if (diff < minDiff) {
                minDiff = diff;
                closest = size;
            }
        }
        return closest;
    }

    /**
     * 预览画面需要旋转的角度，使其与屏幕方向一致
     */
    public static int getPreviewDegree(Activity activity) {
        // ROTATION_0 falls to the default branch and gives 90. ROTATION_90 gives 0, ROTATION_180
        // gives 270 and ROTATION_270 gives 180.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 0;
            case Surface.ROTATION_180:
                return 270;
            case Surface.ROTATION_270:
                return 180;
            default:
                return 90;
        }
    }

    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or an unreadable path, so a plain file reports 0
        // rather than its length.
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 如 1536 得 "1.50KB"，0 得 "0.0KB"
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 the raw double is shown, so 512 gives "512.0Byte"; only an exact zero
            // gives "0.0KB".
            return kiloByte == 0 ? "0.0KB" : size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }

    /**
     * 清空 kankan 缓存目录（照片、人脸图等）
     */
    public static void clearFile() {
        File dir = MyApplication.context.getExternalFilesDir("kankan");
        if (dir != null) {
            delete(dir);
        }
    }

    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                delete(f);
            }
            // This runs after the recursive call, so a subdirectory is already empty when it is
            // deleted. The top directory passed in is never deleted itself.
            f.delete();
        }
    }
}
