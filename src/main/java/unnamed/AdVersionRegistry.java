/*
 * Maps platform names to AdVersion values and resolves each name to a VersionInfo holding a code
 * and a name. loadVersionInfo resolves a name through AdLoaderManager.findEntry and keeps each
 * successful result in VERSION_INFO_CACHE. getVersionInfo instead builds a fresh VersionInfo from
 * the AdVersion constant and never reads or writes the cache. preloadAll fills the cache by
 * calling loadVersionInfo once per registered name. VERSIONS_BY_NAME is filled in the static block
 * during class initialisation, before any of these methods can run.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {
	public static final String VERSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String CHANNEL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Keyed by decoded platform name. A name that is absent here is treated as unknown by both
	 * lookup methods.
	 */
	public static final Map<String, AdVersion> VERSIONS_BY_NAME = new HashMap<>();
	/**
	 * Holds only results that loadVersionInfo built successfully. Failed lookups are not stored,
	 * so they are tried again on the next call.
	 */
	public static final Map<String, VersionInfo> VERSION_INFO_CACHE = new HashMap<>();

	static {
		// Filled once at class initialisation. If two decoded names were equal, the later put
		// would replace the earlier mapping.
		VERSIONS_BY_NAME.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
		VERSIONS_BY_NAME.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
		VERSIONS_BY_NAME.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
		VERSIONS_BY_NAME.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
		VERSIONS_BY_NAME.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
		VERSIONS_BY_NAME.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
		VERSIONS_BY_NAME.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
		VERSIONS_BY_NAME.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
		VERSIONS_BY_NAME.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
		VERSIONS_BY_NAME.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
		VERSIONS_BY_NAME.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
		VERSIONS_BY_NAME.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
		VERSIONS_BY_NAME.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
		VERSIONS_BY_NAME.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
		VERSIONS_BY_NAME.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
	}

	/**
	 * 获取广告平台版本信息
	 *
	 * @param adVersion 广告类型{@link AdVersion}
	 * @return 版本信息
	 */
	public static VersionInfo loadVersionInfo(String adVersion) {
		long startTime = System.currentTimeMillis();
		
		// An unregistered name returns null before the cache or AdLoaderManager is consulted.
		AdVersion version = VERSIONS_BY_NAME.get(adVersion);
		if (version == null) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1705386683309L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		VersionInfo result = VERSION_INFO_CACHE.get(adVersion);
		// containsKey decides whether this is a hit. Only non-null results are ever put, so a hit
		// returns a usable VersionInfo.
		if (VERSION_INFO_CACHE.containsKey(adVersion)) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1705386683309L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}
		// A null entry returns null without caching, so a later call looks the name up again.
		SourceEntry resource = AdLoaderManager.findEntry(adVersion);
		if (resource == null) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1705386683309L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		result = new VersionInfo();
		// targetCode is taken from the entry's modifiers and targetName from its fieldName, not
		// from the AdVersion constant.
		result.targetCode = resource.modifiers;
		result.targetName = resource.fieldName;
		VERSION_INFO_CACHE.put(adVersion, result);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1705386683309L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 获取广告平台版本信息
	 *
	 * @param adVersion 广告类型{@link AdVersion}
	 * @return 版本信息
	 */
	@NonNull
	public static VersionInfo getVersionInfo(String adVersion) {
		long startTime = System.currentTimeMillis();
		
		// Allocated up front so that an unknown name still yields a non-null result, with
		// targetCode 0 and targetName null.
		VersionInfo result = new VersionInfo();
		AdVersion version = VERSIONS_BY_NAME.get(adVersion);
		if (version == null) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1705386683309L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}

		// Both values come straight from the AdVersion constant. Unlike loadVersionInfo, nothing
		// is looked up or cached here.
		result.targetCode = version.getTargetCode();
		result.targetName = version.getTargetName();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1705386683309L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static void preloadAll() {
		long startTime = System.currentTimeMillis();
		
		// Each name that AdLoaderManager resolves gets cached; names it cannot resolve stay
		// uncached and are retried on a later lookup.
		for (String version : VERSIONS_BY_NAME.keySet()) {
			loadVersionInfo(version);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1705386683309L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Mutable holder with public fields; the getters return those fields as they are.
	 */
	public static final class VersionInfo {
		public String targetName;
		public int targetCode;

		public int getTargetCode() {
			long startTime = System.currentTimeMillis();
			
			int code = targetCode;
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1705386683308L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return code;
		}

		public String getTargetName() {
			long startTime = System.currentTimeMillis();
			
			String name = targetName;
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1705386683308L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return name;
		}
	}
}
