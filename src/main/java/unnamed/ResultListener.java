package unnamed;

/**
 * 通用结果监听接口
 * <p>
 * 继承自 AdListener，提供统一的结果回传方式。
 */
public interface ResultListener extends AdListener {

    /**
     * 结果回调
     *
     * @param data 结果数据
     */
    void onResult(Object data);

}
