/*
 * Two MD5 signing schemes share md5, which hashes UTF-8 bytes into lowercase hex.
 */
package com.zenratix.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class Md5Util {

    /**
     * 参数按名称排序拼成 k1=v1&k2=v2...&key=密钥，取 MD5（大写十六进制）
     */
    public static String getSignature(Map<String, ?> params, String key) throws Exception {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts the keys and rejects a null key, while null values print as "null". For
        // example, {b=2,a=1} with key k signs "a=1&b=2&key=k".
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(key);
        return md5(sb.toString()).toUpperCase();
    }

    /**
     * 按给定顺序拼成 k1=v1&k2=v2，取 MD5（小写十六进制）
     */
    public static String getMD5String(String[] keys, String[] values) {
        StringBuilder sb = new StringBuilder();
        // values must have at least as many entries as keys, or this throws; extra values are
        // ignored.
        for (int i = 0; i < keys.length; i++) {
            if (i > 0) {
                sb.append('&');
            }
            sb.append(keys[i]).append('=').append(values[i]);
        }
        try {
            return md5(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String md5(String src) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(src.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x keeps leading zeros, so byte 0x0a gives "0a" and every digest is 32 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
