/*
 * Wraps java.util.Base64 for the cipher classes and adds conversion to and from files. Encoding
 * gives a single line. Decoding uses the MIME decoder, which ignores line breaks and any other
 * characters outside the Base64 alphabet. Files are read and written as whole byte arrays, and
 * both file helpers return null when IO fails.
 */
package com.zenratix.utils;

import com.zenratix.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Base64 编解码（不换行）及与文件互转
 */
public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String str) {
        return java.util.Base64.getMimeDecoder().decode(str);
    }

    /**
     * 读不到文件时返回 null
     */
    public static String fileToBase64(String path) {
        try {
            return encode(Files.readAllBytes(new File(path).toPath()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把图片的 Base64 写成 kankan 目录下的 jpg 文件，返回其路径
     */
    public static String base64ToFile(String base64) {
        // The millisecond timestamp in the name keeps one write from overwriting another.
        File file = new File(MyApplication.context.getExternalFilesDir("kankan"), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(decode(base64));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
