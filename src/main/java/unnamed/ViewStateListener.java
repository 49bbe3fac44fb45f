/*
 * A single-method callback that receives one int per call through setStyle.
 */
package unnamed;

/**
 * 插屏样式的倒计时状态：每次传入剩余秒数（小于 0 表示倒计时结束）。
 */
public interface ViewStateListener {
    void setStyle(int style);
}
