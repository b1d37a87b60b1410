/*
 * Saves remote pictures to the gallery and reads gallery picks by Uri. saveImageByUrl returns at
 * once: it downloads and inserts on a worker thread through ThreadUtil, then posts a result toast
 * to the UI thread. getRealPathFromUri reads the media DATA column, and readBytes loads the whole
 * stream into memory.
 */
package com.zenratix.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageUtil {

    /**
     * 下载网络图片并存入相册
     */
    public static void saveImageByUrl(final String url, final Context context) {
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                String saved = null;
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream returns null for data that is not an image. That case, like any
                    // exception, ends in the failure toast.
                    if (bitmap != null) {
                        saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "kankan_" + System.currentTimeMillis(), "");
                    }
                } catch (Exception e) {
                    LogUtils.info("图片下载失败:" + e.getMessage());
                }
                // saved is reassigned above, so it goes into a final local that the UI-thread
                // Runnable can read.
                final String msg = saved != null ? "图片已保存到相册" : "图片保存失败";
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(msg);
                    }
                });
            }
        });
    }

    /**
     * 相册返回的 uri 转成文件路径
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // file Uris carry the path directly. Other Uris are queried, and a null cursor or empty
        // result gives null.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 读出相册选中图片的字节，用于上传
     */
    public static byte[] readBytes(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
