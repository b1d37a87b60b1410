/*
 * Hands encryption straight to AES.Encrypt, so both give identical ciphertext.
 */
package com.zenratix.utils;

/**
 * 采集服务用的加密，与 AES 同一算法和密钥
 */
public class AES1 {

    public static String Encrypt(String src) throws Exception {
        return AES.Encrypt(src);
    }
}
