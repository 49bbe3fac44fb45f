package unnamed;

/**
 * byte[]生成器
 */

public interface ByteGenerator {

    /**
     * 生成字节数组
     *
     * @param character 字符数据
     * @return byte[]
     */
    byte[] generate(String character);
}
