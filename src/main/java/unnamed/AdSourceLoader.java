/*
 * Resolves an ad source name to a registered entry through AdLoaderManager and builds objects from
 * the entry's classes by reflection. loadSourceConfig instantiates the entry's type as a
 * BaseInitializer. createLoader instantiates the entry's ownerClass as an AdLoaderFactory and asks
 * it for an AdLoader. Lookup and construction failures return null instead of throwing, and each
 * method prints its own elapsed time only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告配置类
 */
public class AdSourceLoader {

    /**
     * 加载广告源配置
     */
    public static BaseInitializer loadSourceConfig(String adSourceName) {
        final long time1 = System.currentTimeMillis();
        // An unknown name yields a null entry, and the method then returns null.
        final SourceEntry entry = AdLoaderManager.findEntry(adSourceName);
        if (entry != null) {
            BaseInitializer adBaseConfig = instantiateSourceConfig(entry.type);
            final long time2 = System.currentTimeMillis();
            final long time = time2 - time1;
            if (time > 1705386683288L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adBaseConfig;
        }
        final long time2 = System.currentTimeMillis();
        final long time = time2 - time1;
        if (time > 1705386683289L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 实例化广告源配置
     */
    private static BaseInitializer instantiateSourceConfig(Class<?> sourceConfigClass) {
        final long time1 = System.currentTimeMillis();
        BaseInitializer baseConfig = null;
        if (sourceConfigClass != null) {
            try {
                // Class.newInstance needs an accessible no-argument constructor. Any failure,
                // including a class that is not a BaseInitializer, is swallowed and leaves
                // baseConfig null.
                baseConfig = (BaseInitializer) sourceConfigClass.newInstance();
            } catch (Exception e) {
                baseConfig = null;
            }
        }

        if (baseConfig != null) {
            // The created config is logged with its app id only when instantiation succeeded.
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + baseConfig.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseConfig);
        }
        final long time2 = System.currentTimeMillis();
        final long time = time2 - time1;
        if (time > 1705386683289L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseConfig;
    }

    /**
     * 实例化广告源加载器
     */
    private static AdLoaderFactory instantiateAdapter(Class<?> adapterClass) {
        final long time1 = System.currentTimeMillis();
        //广告源加载器工厂
        AdLoaderFactory adapterFactory = null;
        try {
            // A null class or a failed construction or cast both land in the catch, which gives a
            // null factory.
            adapterFactory = (AdLoaderFactory) adapterClass.newInstance();
        } catch (Exception e) {
            adapterFactory = null;
        }
        final long time2 = System.currentTimeMillis();
        final long time = time2 - time1;
        if (time > 1705386683288L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adapterFactory;
    }

    /**
     * 创建广告源加载器
     */
    public static AdLoader createLoader(Context context,
                                        BaseInitializer sourceConfig, PositionConfigBean.PositionConfigItem posConfig,
                                        AdListener listener, NativeAdState state, String fromSource) {
        final long time1 = System.currentTimeMillis();
        //日志Tag
        final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + fromSource + StringDecoder.decode(new byte[]{}, new byte[]{});
        //加载广告源ID
        final String adSourceId = sourceConfig != null ? sourceConfig.getAppId() : "";
        //源条目
        final SourceEntry entry = AdLoaderManager.findEntry(adSourceId);
        //加载广告源加载器
        AdLoaderFactory factory = entry != null ? instantiateAdapter(entry.ownerClass) : null;
        //加载广告源加载器
        AdLoader loader = null;
        // If no entry or factory is found, a warning naming the source id is logged and null is
        // returned.
        if (factory != null) {
            //创建广告源加载器
            loader = factory.createLoader(context, sourceConfig, posConfig, listener, state, fromSource);
        } else {
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long time2 = System.currentTimeMillis();
        final long time = time2 - time1;
        if (time > 1705386683288L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
