/*
 * Turns the PEM text from RetrofitManager.getCerContent into pin hashes. CertificateFactory parses
 * every certificate in the text. OkHttp's CertificatePinner.pin then hashes each certificate's
 * public key, and the hashes are joined in input order. Parsing errors reach the caller as
 * CertificateException.
 */
package com.zenratix.utils;

import com.zenratix.network.RetrofitManager;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import okhttp3.CertificatePinner;

/**
 * 证书固定用的指纹：RetrofitManager.getCerContent() 中每张证书公钥的 SHA-256（Base64），
 * 多张时以逗号分隔，调用方再加 "sha256/" 前缀
 */
public class CertManager {

    public static String getSslPin() throws CertificateException {
        String pem = RetrofitManager.getCerContent();
        StringBuilder pins = new StringBuilder();
        for (Certificate certificate : CertificateFactory.getInstance("X.509")
                .generateCertificates(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)))) {
            if (pins.length() > 0) {
                pins.append(',');
            }
            // pin returns "sha256/" followed by the Base64 hash, and the prefix is cut off here.
            // For example, two certificates give "A,B".
            pins.append(CertificatePinner.pin((X509Certificate) certificate).substring("sha256/".length()));
        }
        return pins.toString();
    }
}
