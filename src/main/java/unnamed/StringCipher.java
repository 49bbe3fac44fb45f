package unnamed;

/**
 * 字符串编解码器接口
 * <p>
 * 定义了字符串加密和解密的方法。
 */
public interface StringCipher {
    /**
     * 加密字符串
     * 
     * @param data 要加密的字符串数据
     * @param options 加密所用的字节数据
     * @return 加密后的字节数组
     */
    byte[] encrypt(String data, byte[] options);
    
    /**
     * 检查加密是否启用
     * 
     * @param data 待检查的数据
     * @return 如果加密已启用返回true，否则返回false
     */
    boolean isEnabled(String data);
    
    /**
     * 解密字节数组
     * 
     * @param encryptedData 加密后的字节数组
     * @param options 解密所用的字节数据
     * @return 解密后的字符串
     */
    String decrypt(byte[] encryptedData, byte[] options);

    /** Reads a hidden string through {@link StringDecoder}. */
    static String decode(byte[] bytes, byte[] key) {
        return StringDecoder.decode(bytes, key);
    }
}
