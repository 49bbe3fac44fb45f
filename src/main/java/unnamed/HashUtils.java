/*
 * Hex digest helpers built on MessageDigest, with the algorithm name resolved through
 * StringDecoder. hash and shortHash digest a string's default-charset bytes and render them
 * through bytesToHex, two table entries per byte. fileHash memory-maps a file and renders its
 * digest through BigInteger instead. Each method catches its own failures and returns a fallback
 * rather than throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils
{

    private static final String[] HEX_CHARS = {};

    private static String byteToHex(byte b)
    {
        int value = b;
        // Bytes are signed, so adding 256 maps -128..-1 onto 128..255; e.g. -1 becomes 255, which
        // splits into high 15 and low 15.
        if (value < 0)
        {
            value += 256;
        }
        int high = value / 16;
        int low = value % 16;
        return HEX_CHARS[high] + HEX_CHARS[low];
    }

    public static String bytesToHex(byte[] bytes)
    {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < bytes.length; i++)
        {
            result.append(byteToHex(bytes[i]));
        }
        return result.toString();
    }

    /**
     * 对字符串做摘要
     *
     * @param str 字符串
     * @return 摘要的十六进制字符串；摘要失败时返回字符串的副本
     */
    public static String hash(String str)
    {
        String hash = null;
        try
        {
            // A null str makes this copy throw; the exception is caught and null is returned.
            hash = new String(str);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            hash = bytesToHex(md.digest(hash.getBytes()));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return hash;
    }

    public static String fileHash(File file)
    {
        String result = null;
        FileInputStream is = null;
        try
        {
            is = new FileInputStream(file);
            // Maps the whole file read-only, from offset 0 to its current length, so the digest
            // covers the entire file.
            MappedByteBuffer byteBuffer = is.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            md.update(byteBuffer);
            BigInteger bigInteger = new BigInteger(1, md.digest());
            // Unlike bytesToHex, BigInteger drops leading zeros, so a digest starting with byte
            // 0x0a gives a string starting with 'a' that may be shorter.
            result = bigInteger.toString(16);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException e1)
                {
                    e1.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 返回摘要十六进制串的第 8 到 24 位
     *
     * @param str 输入字符串
     * @return 短摘要；摘要失败或长度不是 32 时返回原字符串
     */
    public static String shortHash(String str)
    {
        String hash = null;
        try
        {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            hash = bytesToHex(md.digest(str.getBytes()));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (hash != null && hash.length() == 32)
        {
            return hash.substring(8, 24);
        }
        return str;
    }
}
