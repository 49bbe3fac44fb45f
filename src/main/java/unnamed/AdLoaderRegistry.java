package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 定义AdLoader注册和管理的接口
 * 主要负责 AdLoader实例的注册、查找和管理功能
 *
 */
public interface AdLoaderRegistry extends AdLoadDelegate {

    AdLoader[] getLoaders(String positionId, @Nullable AdLoader oldLoader, boolean allowDuplicate);

    /**
     * 获取或创建 AdLoader 实例
     *
     */
    AdLoader obtainLoader(String key, @Nullable AdLoader loader, boolean resetListeners, boolean skipLock);

    /**
     * 移除指定的 AdLoader 实例
     *
     */
    void removeLoader(String key);

    /**
     * 获取当前正在使用的 AdLoader 实例
     *
     */
    AdLoader getLoader(String positionId);

    /**
     * 查找指定的 AdLoader 实例
     *
     */
    AdLoader findLoader(String positionId, boolean removeFromOriginal);

    /**
     * 将 AdLoader 实例放入存储
     *
     */
    void putLoader(String key, AdLoader loader);

    /**
     * 检查指定的 AdLoader 是否存在
     *
     */
    boolean hasLoader(String positionId);

    void replaceLoader(String oldPositionId, AdLoader loader);

    Set<CachedAd> collectLoaderSet(String positionId, boolean removeExpired);

    AdLoader findLoader(String positionId, String rightsType, int mode);

    Collection<? extends SortedSet<CachedAd>> getAllLoaders();

    void addLoader(String key, AdLoader loader);

    /** Takes over the loaders another store holds for the key. */
    void processLoaders(String key, AdLoadDelegate delegate);
}
