/*
 * Encrypts and decrypts strings with a Cipher built from a SecretKeySpec and an IvParameterSpec,
 * after fitToBlockSize forces both the password and the IV to 16 characters. encrypt turns the
 * UTF-8 bytes of the data into cipher bytes and returns them Base64-encoded with no line wraps.
 * decrypt Base64-decodes first, then decrypts back to a UTF-8 string. A round trip works only when
 * both calls get the same password and IV.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密
 *
 */
public class AesCrypto {
    /**
     * 加密
     */
    public static String encrypt(String data, String password, String iv) throws Exception {
        //AES16位，所以IV 也得是16位，不够16位得补齐。
        String ivStr = fitToBlockSize(iv);
        //密钥算法
        SecretKeySpec key = new SecretKeySpec(fitToBlockSize(password).getBytes(), DecodedStringHolder.get(new byte[]{}, new byte[]{}));
        //加密算法
        Cipher cipher = Cipher.getInstance(DecodedStringHolder.get(new byte[]{}, new byte[]{}));
        //指定加密模式，和密钥，密钥向量。
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivStr.getBytes()));
        //开始加密操作
        byte[] byteContent = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        //加密后的数据，Base64 转码
        return new String(Base64.encode(byteContent, Base64.NO_WRAP),StandardCharsets.UTF_8).trim();
    }

    /**
     * AES16位，不够16位时在前面填充补齐，超过16位时截取前16位。
     *
     */
    private static String fitToBlockSize(String s) {
        // A negative value counts the missing characters: a 10-character input gives -6, so the
        // pad string is prepended six times. The input must not be null, because length() would
        // throw.
        int fillSize = s.length() - 16;
        if (fillSize < 0) {
            StringBuilder res = new StringBuilder("");
            for (int i = 0; i < -fillSize; i++) {
                // The padding goes in front of the input, so the original characters end the
                // result.
                res.append(DecodedStringHolder.get(new byte[]{}, new byte[]{}));
            }
            res.append(s);
            return res.toString();
        } else if (fillSize > 0) {
            // Longer inputs are cut, not hashed: a 20-character password keeps only its first 16
            // characters, so two passwords that share those 16 give the same key.
            return s.substring(0, 16);
        }
        // An input of exactly 16 characters is returned unchanged.
        return s;
    }

    /**
     * 解密
     */
    public static String decrypt(String data, String password, String iv)throws Exception {
        //AES16位，所以IV 也得是16位，不够16位得补齐。
        String ivStr = fitToBlockSize(iv);
        //密钥算法
        SecretKeySpec key = new SecretKeySpec(fitToBlockSize(password).getBytes(), DecodedStringHolder.get(new byte[]{}, new byte[]{}));
        //加密算法
        Cipher cipher = Cipher.getInstance(DecodedStringHolder.get(new byte[]{}, new byte[]{}));
        //指定解密模式，和密钥，密钥向量。
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivStr.getBytes()));
        //先Base64 解码，再开始解密操作
        byte[] byteContent = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        //解密后的数据转成字符串
        return new String(byteContent, StandardCharsets.UTF_8);
    }
}
