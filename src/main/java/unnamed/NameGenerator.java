package unnamed;

/**
 * 文件名称生成器.
 * <p>
 * 通过文件名称按照一定策略生成文件名称
 *
 */
public interface NameGenerator {

    String generate(String videoPath);
}
