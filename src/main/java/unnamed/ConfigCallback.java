/*
 * Two outcomes: the parsed ConfigBean on success, or a message string on failure.
 */
package unnamed;

/**
 * 应用配置获取结果
 */
public interface ConfigCallback {

    void onSuccess(ConfigBean configBean);

    void onError(String message);
}
