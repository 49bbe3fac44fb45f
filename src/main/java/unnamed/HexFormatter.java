/*
 * Turns one byte into two lowercase hex characters from the digit table, then left-pads with zeros
 * to a requested width.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * 16进制格式化工具
 */
public final class HexFormatter {

    /** 16进制字节 */
    public static final byte[] HEX_DIGITS = new byte[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'
    };

    /** 字节转换为16进制字符串并补齐长度 */
    public static String toPaddedHex(byte b, int length) {
        // Masking with 0xFF makes the byte unsigned, so -1 becomes 255 and the high nibble never
        // indexes the table with a negative value.
        final int value = b & 0xFF;
        final byte[] raw = new byte[2];
        raw[0] = HEX_DIGITS[value >>> 4];
        raw[1] = HEX_DIGITS[value & 0xF];
        try {
            final String ret = new String(raw, "ASCII");
            final StringBuilder builder = new StringBuilder();
            // Padding is added only when length exceeds 2; e.g. byte 0x0A with length 4 gives
            // "000a", while length 1 still gives "0a".
            if (ret.length() < length) {
                int padNum = length - ret.length();
                while (padNum > 0) {
                    padNum--;
                    builder.append("0");
                }
            }
            return builder.append(ret).toString();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

}
