/*
 * Both directions go through cipher(mode), which builds a new key and Cipher on every call.
 * Nothing is cached, so a change to Constans.AES_key applies on the next call. Any exception is
 * logged and turned into a null return, including one from null or badly formed Base64 input, so
 * callers must handle null.
 */
package com.zenratix.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5Padding，密钥取 Constans.AES_key 的前8字节，密文为 Base64。
 * 手机号、姓名等在服务端与 Constans.user 中以此密文保存。失败时返回 null。
 */
public class DES {

    public static String encrypt(String src) {
        try {
            return Base64.encode(cipher(Cipher.ENCRYPT_MODE).doFinal(src.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            LogUtils.info("DES加密失败:" + e.getMessage());
            return null;
        }
    }

    public static String decrypt(String src) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(src)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.info("DES解密失败:" + e.getMessage());
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        // DESKeySpec throws if the key has fewer than 8 bytes; that exception ends in the null
        // return of the caller.
        DESKeySpec keySpec = new DESKeySpec(Constans.AES_key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
        return cipher;
    }
}
