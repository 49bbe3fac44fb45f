/*
 * Adapts the AdCache interface onto the loader storage inherited from AdLoaderFactory4. Most
 * methods prefix the caller's group key with a decoded string and then delegate to an inherited
 * operation such as checkAvailable, takeLoader, takeLoaders, putLoader, clearLoaders or
 * findMatchingLoader. The lookup methods first build an AdConfig6, so the flags each one sets
 * (preload, name, unit id, clickable, hidden, associated loader) decide what the inherited take
 * operations receive. The inherited loaders map holds a ConcurrentSkipListSet<CachedAd> per
 * prefixed key and is shared state that describeLoaders and isSameAd read directly. Each method
 * times itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器注册表实现类，用于管理和缓存AdLoader实例。
 *
 * 该类继承自AdLoaderFactory4，实现了AdCache接口，
 * 提供了广告加载器的缓存、创建、查找和管理功能。
 */
public final class AdLoaderRegistry2 extends AdLoaderFactory4 implements AdCache {

	/**
	 * Appends a decoded suffix to the inherited logTag after the parent constructor has run. The
	 * posId constructor below leaves logTag as the parent set it.
	 */
	public AdLoaderRegistry2() {
		super();
		logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	public AdLoaderRegistry2(String posId) {
		super(posId);
	}

	/**
	 * 检查指定广告位是否有缓存的广告加载器。
	 *
	 * @param groupKey 广告位的分组键。
	 * @param eventName 事件名称。
	 * @param partner 广告合作方。
	 * @return 如果有缓存的广告加载器返回true，否则返回false。
	 */
	@Override
	public boolean hasCache(String groupKey, @Nullable String eventName, @Nullable String partner) {
		// Elapsed time is measured around the delegate call. The same pattern in every method here
		// prints only when the duration exceeds the fixed threshold and never changes the returned
		// value.
		long startTime = System.currentTimeMillis();
		// The key is prefixed here so that it matches the keys stored by putAd and replaceAd,
		// which apply the same prefix. A caller that passes an already prefixed key gets it
		// prefixed twice.
		boolean result = checkAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey, eventName, partner);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 获取指定广告位的广告加载器数组。
	 *
	 * @param groupKey 广告位的分组键。
	 * @param eventName 事件名称。
	 * @param partner 广告合作方。
	 * @param providerName 关联的广告加载器。
	 * @param hidden 传给配置的withHidden。
	 * @return 广告加载器数组。
	 */
	@Override
	public AdLoader[] getAdLoaders(String groupKey, @Nullable String eventName, @Nullable String partner, @Nullable AdLoader providerName, boolean hidden) {
		long startTime = System.currentTimeMillis();
		// Preload and clickable are fixed to true; only the name, unit id, associated loader and
		// hidden flag come from the caller. The built config goes to takeLoaders, which returns an
		// array, not the single loader that getCachedAd and findAdWithOptions take.
		AdConfig6.AdConfigBuilder configBuilder = AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey)
				.withPreload(true)
				.withName(eventName)
				.withUnitId(partner)
				.withLoader(providerName)
				.withHidden(hidden)
				.withClickable(true);
		AdConfig6 config = configBuilder.build();
		AdLoader[] result = takeLoaders(config);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 获取指定广告位的缓存广告加载器。
	 *
	 * @param groupKey 广告位的分组键。
	 * @param eventName 事件名称。
	 * @param partner 广告合作方。
	 * @param clickable 是否可点击。
	 * @return 缓存的广告加载器。
	 */
	@Override
	public AdLoader getCachedAd(String groupKey, @Nullable String eventName, @Nullable String partner, boolean clickable) {
		long startTime = System.currentTimeMillis();
		// Unlike getAdLoaders, this config sets no associated loader and no hidden flag. Clickable
		// comes from the caller and preload stays true.
		AdConfig6.AdConfigBuilder configBuilder = AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey)
				.withPreload(true)
				.withName(eventName)
				.withUnitId(partner)
				.withClickable(clickable);
		AdConfig6 config = configBuilder.build();
		AdLoader result = takeLoader(config);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 描述指定广告位的广告加载器信息。
	 *
	 * @param groupKey 广告位的分组键。
	 * @return 广告加载器的描述信息。
	 */
	@Override
	public String describeLoaders(String groupKey) {
		long startTime = System.currentTimeMillis();
		// The output starts with a decoded header. When the prefixed key has no set, only that
		// header is returned. Otherwise the prefixed key and one description per cached loader are
		// appended, each followed by a decoded separator.
		StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
		String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey;
		// Reads the shared map directly rather than through getLoaders, so the live set is
		// iterated. Iteration over a ConcurrentSkipListSet is weakly consistent and tolerates
		// changes made by other threads during the loop.
		ConcurrentSkipListSet<CachedAd> loaderSet = loaders.get(fullKey);
		if (loaderSet != null) {
			sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			sb.append(fullKey);
			sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			for (CachedAd cachedAd : loaderSet) {
				sb.append(cachedAd.loader.getDescription());
				sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		String result = sb.toString();
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 获取指定广告位的广告加载器集合。
	 *
	 * @param groupKey 广告位的分组键。
	 * @return 缓存的广告加载器集合。
	 */
	@Override
	public Set<CachedAd> getLoaderSet(String groupKey) {
		long startTime = System.currentTimeMillis();
		Set<CachedAd> result = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 将广告加载器添加到指定广告位。
	 *
	 * @param groupKey 广告位的分组键。
	 * @param loader 要添加的广告加载器。
	 */
	@Override
	public void putAd(String groupKey, AdLoader loader) {
		long startTime = System.currentTimeMillis();
		// Stores the loader under the prefixed key, the same form every lookup in this class uses,
		// so hasCache, findAd and the other lookups can find loaders added here.
		putLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey, loader);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 从指定广告位获取广告加载器集合。
	 *
	 * @param groupKey 广告位的分组键。
	 * @param skipCache 传给内部查找的开关。
	 * @return 广告加载器集合。
	 */
	@Override
	public Set<CachedAd> findLoaders(String groupKey, boolean skipCache) {
		long startTime = System.currentTimeMillis();
		// The call is qualified with super because this override has the same name and signature;
		// an unqualified call would recurse into this method.
		Set<CachedAd> result = super.findLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey, skipCache);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 替换指定广告位的广告加载器。
	 *
	 * @param groupKey 广告位的分组键。
	 * @param newLoader 新的广告加载器。
	 */
	@Override
	public void replaceAd(String groupKey, AdLoader newLoader) {
		long startTime = System.currentTimeMillis();
		// prepareForSwap runs on the new loader before putLoader stores it, so any lookup that
		// finds the loader sees it only after that call. Storage then takes the same path as
		// putAd.
		newLoader.prepareForSwap();
		putLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey, newLoader);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 移除指定广告位的所有广告加载器。
	 *
	 * @param groupKey 广告位的分组键。
	 */
	@Override
	public void removeAd(String groupKey) {
		long startTime = System.currentTimeMillis();
		// One inherited call clears every loader held under the prefixed key.
		clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 查找指定广告位的广告加载器。
	 *
	 * @param groupKey 广告位的分组键。
	 * @param eventName 事件名称。
	 * @param partner 广告合作方。
	 * @return 查找到的广告加载器。
	 */
	@Override
	public AdLoader findAd(String groupKey, @Nullable String eventName, @Nullable String partner) {
		long startTime = System.currentTimeMillis();
		// This is the only lookup here that sets preload to false. It also leaves clickable,
		// hidden and the associated loader unset.
		AdConfig6.AdConfigBuilder configBuilder = AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey)
				.withPreload(false)
				.withName(eventName)
				.withUnitId(partner);
		AdConfig6 config = configBuilder.build();
		AdLoader result = takeLoader(config);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 根据指定条件查找广告加载器。
	 *
	 * @param groupKey 广告位的分组键。
	 * @param eventName 事件名称。
	 * @param partner 广告合作方。
	 * @param providerName 关联的广告加载器。
	 * @param hidden 传给配置的withHidden。
	 * @param clickable 是否可点击。
	 * @return 查找到的广告加载器。
	 */
	@Override
	public AdLoader findAdWithOptions(String groupKey, @Nullable String eventName, @Nullable String partner, @Nullable AdLoader providerName, boolean hidden, boolean clickable) {
		long startTime = System.currentTimeMillis();
		// Uses the same options as getAdLoaders, except that clickable comes from the caller and
		// takeLoader returns one loader instead of an array.
		AdConfig6.AdConfigBuilder configBuilder = AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey)
				.withPreload(true)
				.withName(eventName)
				.withUnitId(partner)
				.withLoader(providerName)
				.withHidden(hidden)
				.withClickable(clickable);
		AdConfig6 config = configBuilder.build();
		AdLoader result = takeLoader(config);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 创建一个新的广告加载器。
	 *
	 * @param groupKey 广告位的分组键。
	 * @param subKey 附加的键。
	 * @param index 附加的整数参数。
	 * @return 新创建的广告加载器。
	 */
	@Override
	public AdLoader createLoader(String groupKey, String subKey, int index) {
		long startTime = System.currentTimeMillis();
		// The result comes from the inherited findMatchingLoader. subKey and index are passed
		// through unchanged; only groupKey gets the prefix.
		AdLoader result = findMatchingLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey, subKey, index);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 获取所有广告加载器。
	 *
	 * @return 所有广告加载器的集合。
	 */
	@Override
	public Collection<? extends SortedSet<CachedAd>> getAllLoaders() {
		long startTime = System.currentTimeMillis();
		// The only method here that takes no group key, so no prefix is applied. It returns the
		// result of getAllSets as is.
		Collection<? extends SortedSet<CachedAd>> result = getAllSets();
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 替换指定广告位的广告加载器（别名方法）。
	 *
	 * @param groupKey 广告位的分组键。
	 * @param newLoader 新的广告加载器。
	 */
	@Override
	public void replaceLoader(String groupKey, AdLoader newLoader) {
		long startTime = System.currentTimeMillis();
		// Passes the unprefixed key, because replaceAd adds the prefix itself; prefixing here
		// would double it. As a result, the time is measured twice, once in each method.
		replaceAd(groupKey, newLoader);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 使用委托加载广告。
	 *
	 * @param groupKey 广告位的分组键。
	 * @param delegate 广告加载委托。
	 */
	@Override
	public void loadWithDelegate(String groupKey, AdLoadDelegate delegate) {
		long startTime = System.currentTimeMillis();
		// The delegate is asked for its set with the raw group key, while updateLoaders stores the
		// result under the prefixed key.
		updateLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey, delegate.getLoaderSet(groupKey));
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 判断指定广告位的缓存中是否存在显示名称相符的广告。
	 *
	 * @param displayName 要比较的显示名称。
	 * @param groupKey 广告位的分组键。
	 * @return 如果找到相同的广告返回true，否则返回false。
	 */
	@Override
	public boolean isSameAd(String displayName, String groupKey) {
		long startTime = System.currentTimeMillis();
		boolean result = false;
		// A null group key returns false at once, after the same timing check that the normal exit
		// performs.
		if (groupKey == null) {
			long duration = System.currentTimeMillis() - startTime;
			if (duration > 1705386683327L) {
				System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}

		String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey;

		// An unknown key skips all matching and falls through to return false.
		if (loaders.containsKey(fullKey)) {
			ConcurrentSkipListSet<CachedAd> loaderSet = loaders.get(fullKey);
			Object filteredSet = loaderSet;

			// removeExpired is called on the set held in the shared map itself, not on a copy, and
			// only when that set is non-empty.
			if (filteredSet != null && !loaderSet.isEmpty()) {
				removeExpired(loaderSet);
			}

			// The prefixed key and the set's contents are logged only in debug mode.
			if (AppSdk.isDebugMode()) {
				AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fullKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
			}

			// When AdConfigManager2's override switch is off, every cached entry takes part in
			// matching. When it is on, a new HashSet keeps only the entries whose loader isIdle
			// reports as not idle, and the shared set is left untouched.
			if (!AdConfigManager2.getInstance().isOverrideEnabled()) {
				filteredSet = loaderSet;
			} else {
				filteredSet = new HashSet();
				for (CachedAd cachedAd : loaderSet) {
					AdLoader loader = cachedAd.loader;
					if (isIdle(loader)) {
						continue;
					}

					((Set) filteredSet).add(cachedAd);
				}
			}

			// Returns true at the first loader whose owner's display name equals displayName.
			// Loaders without an owner are skipped. Because equals is called on the owner's name,
			// a null displayName never matches.
			Iterator iterator = ((Set) filteredSet).iterator();
			while (iterator.hasNext()) {
				AdLoader adLoader = ((CachedAd) iterator.next()).loader;
				AdSlotManager adSlotManager = adLoader.getOwner();

				if (adSlotManager != null) {
					String adDisplayName = adSlotManager.getDisplayName();
					if (adDisplayName.equals(displayName)) {
						result = true;
						break;
					}
				}
			}
		}

		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1705386683327L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
}
