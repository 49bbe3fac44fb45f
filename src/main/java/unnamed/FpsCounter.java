/*
 * Counts frames in one-second windows and, every windowSeconds, turns the accumulated count into
 * an average frames-per-second value. Callers feed millisecond timestamps through onFrame. reset
 * clears the counters and timestamps but keeps the last computed fps.
 */
package unnamed;

/**
 * FPS 计数器，用于统计并计算每秒帧数（FPS）。
 *
 * 功能：它通过时间窗口计数器来计算 FPS，属于固定时间段内，统计帧数除以时间段，求取平均帧数。
 */
public class FpsCounter {
    /**
     * 固定时间间隔：1 秒（1000 毫秒）。该时间段是统计的基本周期。
     */
    private static final int WINDOW_MILLIS = 1000;

    private int windowSeconds;
    // 时间窗口
    public long windowStart;
    //上一时间窗口
    public long lastUpdate;
    //上一帧时间
    public long lastFrameTime;
    //当前时间窗口帧数
    public int framesInWindow;
    //累计帧数
    public float frameAccumulator;
    // FPS
    public float fps;

    public FpsCounter(int windowSeconds) {
        this.windowSeconds = windowSeconds;
        this.reset();
    }

    /**
     * 将已配置周期的状态清除，为全新统计做准备。
     */
    public void reset() {
        this.lastFrameTime = 0L;
        this.windowStart = 0L;
        this.lastUpdate = 0L;
        this.framesInWindow = 0;
        this.frameAccumulator = 0.0F;
    }

    /**
     * 保持 FPS 计数器的主逻辑，读取新数值并通过不同的时间点计算 FPS。
     */
    public boolean onFrame(long frameTime) {
        //获取帧上报时间
        this.lastFrameTime = frameTime;
        //首帧时初始化窗口起点
        if (this.lastUpdate == 0) {
            // A timestamp of 0 leaves lastUpdate at 0, so this first-frame setup runs again on the
            // next frame.
            this.windowStart = frameTime;
            this.lastUpdate = frameTime;
        }

        boolean didCalculate = false;
        // 如果距窗口起点已过 1 秒，重置窗口并累计帧数
        if (frameTime >= this.windowStart + WINDOW_MILLIS) {
            this.windowStart = frameTime;
            // The finished window's frames join the accumulator. The frame that closes the window
            // counts toward the new window, because framesInWindow is incremented after this
            // block.
            this.frameAccumulator += this.framesInWindow;
            this.framesInWindow = 0;
        }

        // 每 windowSeconds（例如 1 秒）更新和计算新的 FPS
        if (this.windowStart >= this.lastUpdate + (windowSeconds * 1000)) {
            //更新时间
            this.lastUpdate = frameTime;
            //转换成帧率
            this.fps = (float) this.frameAccumulator / (float) this.windowSeconds;
            //累计数量改成0
            this.frameAccumulator = 0.0F;
            // Example: with windowSeconds 2 and a frame every 100 ms from t=100, windows close at
            // 1100 and 2100 with 10 frames each. At 2100, windowStart equals lastUpdate plus 2000,
            // so fps is 20 / 2 = 10 and true is returned.
            didCalculate = true;
        }

        // 每一帧都递增一次当前窗口帧数
        this.framesInWindow ++;
        return didCalculate;
    }

    // 获取最新的 FPS
    public float getFps() {
        return this.fps;
    }
}
