package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * 在起始值和结束值之间插值的回调.
 */

public abstract class Tween<T> extends ValueCallback2<T> {
    /**
     * 起始值.
     */
    private final T startValue;
    /**
     * 结束值
     */
    private final T endValue;
    /**
     * 插值器
     */
    private final Interpolator interpolator;

    /**
     * 实例化 {@link Tween} 使用 {@link LinearInterpolator} 作为动画插值器.
     *
     * @param startValue 起始值.
     * @param endValue   结束值.
     */
    public Tween(T startValue, T endValue) {
        this(startValue, endValue, new LinearInterpolator());
    }

    /**
     * 实例化 {@link Tween} 使用自定义的动画插值器,
     *
     * @param startValue   起始值.
     * @param endValue     结束值.
     * @param interpolator 自定义的动画插值器.
     */
    public Tween(T startValue, T endValue, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    /**
     * 基于 {@code keyframeData} 的进度返回插值结果.
     */
    @Override
    public T getValue(KeyframeData<T> keyframeData) {
        float interpolatedProgress = interpolator.getInterpolation(keyframeData.getTangent());
        return interpolate(startValue, endValue, interpolatedProgress);
    }

    /**
     * 实现此方法负责提供一个基于起始值、
     * 结束值和差值进度的插值.
     */
    public abstract T interpolate(T startValue, T endValue, float progress);
}
