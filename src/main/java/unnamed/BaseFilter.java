/*
 * Subclasses decide from an AdEvent whether it counts as an update; BaseAd reports any exception
 * thrown here as onError.
 */
package unnamed;

/**
 * 更新检查规则：服务端返回的更新信息是否需要更新
 */
public abstract class BaseFilter {

    public abstract boolean accept(AdEvent event) throws Exception;
}
