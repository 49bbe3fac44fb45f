/*
 * An abstract rule with two yes/no states and a per-event boolean decision.
 */
package unnamed;

/**
 * 更新策略规则：是否限制提示、是否阻止自动下载，以及收到更新信息时是否拦截
 */
public abstract class AdRule {

    public abstract boolean isRestricted();

    public abstract boolean isBlocked();

    public abstract boolean handleEvent(AdEvent event);
}
