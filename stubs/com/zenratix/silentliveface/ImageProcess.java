// Stand-in for the native image helper of the silent-liveness face engine (no package provides it): JPEGs of
// NV21 camera frames (whole, or the face box EngineWrapper put in face_info[0..3]), of bitmaps and of image
// files. Frames are turned upright by their orientation code, read as an EXIF orientation: 6 (back camera)
// turns a quarter clockwise, 7 (front camera) mirrors and turns, any other code keeps the frame as it is.
// A frame (or image file) larger than the given width and height is first scaled down to fit them. Each
// answers the JPEG's length.
package com.zenratix.silentliveface;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ImageProcess {

    /** The stand-in crops by the box EngineWrapper reports and loads no detector model. */
    public void InitFaceDetector(AssetManager assets) {
    }

    public int CompressImgFile2Jpeg(String path, int quality, byte[] out, int maxWidth, int maxHeight) {
        byte[] file;
        try {
            file = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            throw new IllegalArgumentException("无法读取图片: " + path, e);
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(file, 0, file.length);
        if (bitmap == null) {
            throw new IllegalArgumentException("无法读取图片: " + path);
        }
        return copy(jpeg(fit(bitmap, maxWidth, maxHeight), quality), out);
    }

    public static int CompressBmp2Jpeg(Bitmap bitmap, byte[] out, int quality) {
        return copy(jpeg(bitmap, quality), out);
    }

    public static int CompressYuv2JpegFile(byte[] nv21, String path, int quality, int width, int height,
                                           int orientation, int outWidth, int outHeight) {
        byte[] jpeg = jpeg(upright(nv21, width, height, 0, 0, width, height, orientation, outWidth, outHeight), quality);
        try (FileOutputStream file = new FileOutputStream(path)) {
            file.write(jpeg);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return jpeg.length;
    }

    public static int CompressYuv2JpegWithCrop(byte[] nv21, float[] faceInfo, byte[] out, int quality, int width,
                                               int height, int orientation, int outWidth, int outHeight) {
        int left = Math.max(0, (int) faceInfo[0]);
        int top = Math.max(0, (int) faceInfo[1]);
        int boxWidth = Math.min(width - left, (int) faceInfo[2]);
        int boxHeight = Math.min(height - top, (int) faceInfo[3]);
        if (boxWidth <= 0 || boxHeight <= 0) {
            left = 0;
            top = 0;
            boxWidth = width;
            boxHeight = height;
        }
        Bitmap face = upright(nv21, width, height, left, top, boxWidth, boxHeight, orientation, outWidth, outHeight);
        return copy(jpeg(face, quality), out);
    }

    /** The NV21 region (BT.601 colours), scaled to fit maxWidth x maxHeight, then turned upright. */
    private static Bitmap upright(byte[] nv21, int width, int height, int left, int top, int regionWidth,
                                  int regionHeight, int orientation, int maxWidth, int maxHeight) {
        int[] argb = new int[regionWidth * regionHeight];
        int chroma = width * height;
        for (int y = 0; y < regionHeight; y++) {
            int row = top + y;
            for (int x = 0; x < regionWidth; x++) {
                int column = left + x;
                int luma = nv21[row * width + column] & 0xff;
                int uv = chroma + (row >> 1) * width + (column & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int r = clamp(luma + 1.402f * v);
                int g = clamp(luma - 0.344f * u - 0.714f * v);
                int b = clamp(luma + 1.772f * u);
                argb[y * regionWidth + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap region = fit(Bitmap.createBitmap(argb, regionWidth, regionHeight, Bitmap.Config.ARGB_8888),
                maxWidth, maxHeight);
        Matrix turn = new Matrix();
        if (orientation == 7) {
            turn.setScale(-1, 1);
        }
        if (orientation == 6 || orientation == 7) {
            turn.postRotate(90);
        }
        return Bitmap.createBitmap(region, 0, 0, region.getWidth(), region.getHeight(), turn, true);
    }

    private static Bitmap fit(Bitmap bitmap, int maxWidth, int maxHeight) {
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    private static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        return stream.toByteArray();
    }

    private static int copy(byte[] jpeg, byte[] out) {
        System.arraycopy(jpeg, 0, out, 0, jpeg.length);
        return jpeg.length;
    }
}
