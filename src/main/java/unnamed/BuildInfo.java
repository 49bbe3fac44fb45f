package unnamed;

/**
 * 构建信息
 */
public final class BuildInfo {

  /**
   * 构建类型 debug or release
   */
  public static final String BUILD_TYPE = "release";

  /**
   * 产品渠道 {@code flavor}
   */
  public static final String FLAVOR = "";

  /**
   * 是否为debug模式
   */
  public static final boolean DEBUG = false;

}
