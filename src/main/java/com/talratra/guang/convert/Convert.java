package com.talratra.guang.convert;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Body codec and request digests of the SDK's requests. encode/decode pack a text as gzip + Base64 and back
 * (request bodies and compressed answers); the sign, encodePlain, encodeFlagged and convertFor forms give the SHA-256 hex digest of the
 * request parameters that goes into the signed parameters.
 */
public final class Convert {

    private Convert() {
    }

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(text)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = gzip.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            throw new IllegalArgumentException("not an encoded body", e);
        }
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

    private static String digest(JSONObject params) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(params).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
