/*
 * Single-method callback that receives an AdConfig3 once a result is available.
 */
package unnamed;

/**
 * 结果回调
 */
public interface ResultListener2 {
    void onResult(AdConfig3 config);
}
