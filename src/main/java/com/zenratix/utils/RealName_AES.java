/*
 * Delegates to AES.Encrypt and passes on any exception it throws.
 */
package com.zenratix.utils;

/**
 * 实名服务用的加密，与 AES 同一算法和密钥
 */
public class RealName_AES {

    public static String Encrypt(String src) throws Exception {
        return AES.Encrypt(src);
    }
}
