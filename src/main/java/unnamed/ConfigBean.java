package unnamed;

/**
 * 账号相关的应用配置（服务端 JSON，按设备缓存）
 */
public class ConfigBean {
}
