/*
 * One static method decrypts data the server encrypted in RSA blocks. The key and the data are
 * Base64-decoded, the data is cut into slices the size of the modulus, each slice is decrypted
 * with PKCS#1 padding, and the plain bytes are joined and read as UTF-8.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for data from the server: Base64 text encrypted with the public key, decrypted with the private key
 * (Base64 PKCS#8), block by block.
 */
public final class ConvertR {

    private ConvertR() {
    }

    /** The decrypted text, or null when the key or the data do not decrypt. */
    public static String decryptByPrivate(String encrypted, String privateKey) {
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
            // Block size in bytes from the key's modulus; for example, a 1024-bit key gives
            // 128-byte blocks and a 2048-bit key gives 256.
            int blockSize = key.getModulus().bitLength() / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += blockSize) {
                // Math.min keeps the last slice inside the array when data.length is not a
                // multiple of blockSize.
                out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
