/*
 * Static helpers only; the private constructor blocks instances. All five digest forms share one
 * path: the JSON text of params is hashed with SHA-256 and written as 64 lowercase hex characters.
 * String.valueOf turns a null params into the text "null", which is hashed like any other text.
 */
package com.talratra.guang.convert;

import com.android.encode.encode24.GZEncodeUtils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Body codec and request digests of the SDK's requests. encode/decode pack a text as gzip + Base64 and back
 * (request bodies and compressed answers); the sign, encodePlain, encodeFlagged and convertFor forms give the SHA-256 hex digest of the
 * request parameters that goes into the signed parameters.
 */
public final class Convert {

    private Convert() {
    }

    public static String encode(String text) {
        return GZEncodeUtils.aEn3(text);
    }

    public static String decode(String text) {
        return GZEncodeUtils.aDe3(text);
    }

    public static String sign(JSONObject params) {
        return digest(params);
    }

    public static String encodePlain(JSONObject params) {
        return digest(params);
    }

    public static String encodeFlagged(JSONObject params) {
        return digest(params);
    }

    public static String convertForPost(JSONObject params) {
        return digest(params);
    }

    public static String convertForGet(JSONObject params) {
        return digest(params);
    }

    /**
     * The hash covers the exact JSON text, so the same keys written in another order give another
     * digest.
     */
    private static String digest(JSONObject params) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(params).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // %02x pads each byte to two digits and reads it as unsigned, so byte 0x0a gives
                // "0a" and byte -1 gives "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is a required algorithm on Java platforms, so this branch is not expected to
            // run; it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
