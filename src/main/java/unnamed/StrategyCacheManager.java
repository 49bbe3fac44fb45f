/*
 * Resolves ad placement sections to their ad blocks and keeps per-strategy cache files on external
 * storage. loadFromJson and processCachedAds match each incoming section by id against the record
 * from AdConfigCache. They call back at once with every section. For sections that had no match,
 * they pass the section to loadMissingStrategies. That method asks the shared loader to fetch data
 * and, on its callbacks, calls refreshStrategy. refreshStrategy reads the local protobuf file
 * named after the section id and saves it to AdConfigCache, or asks the loader to request and
 * store it when the file is missing or empty.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class StrategyCacheManager {
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static StrategyCacheManager instance;
    private final Context context;
    /**
     * Must be set through setLoader before any section needs fetching, because
     * loadMissingStrategies and refreshStrategy call it without a null check.
     */
    private AdTaskManager loader;
    // 外部文件目录类型，null 表示应用外部文件根目录
    private static final String fileType = null;

    private StrategyCacheManager(Context context) {
        this.context = context;
    }

    public static StrategyCacheManager getInstance() {
        final long ma = System.currentTimeMillis();
        if (instance == null) {
            // The first call builds the instance with the application context from
            // AppSdk.getApp(), so later calls never hold an Activity context.
            instance = new StrategyCacheManager(AppSdk.getApp());
        }
        final StrategyCacheManager strategyCacheManager = instance;
        final long mb = System.currentTimeMillis();
        final long mc = mb - ma;
        // Every method uses this pattern: it measures its own run time and prints it only when the
        // elapsed milliseconds exceed the fixed threshold.
        if (mc > 1705386683146L) System.out.println(mc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return strategyCacheManager;
    }

    // 检查未命中的缓存并加载缺失的策略
    private void loadMissingStrategies(List<Catalog.Section> sections, List<Catalog.Section> sectionsLoadOnFail) {
        // The latch starts at the number of missed sections, and each section counts it down
        // exactly once. Sections that already carry blocks count down at once, and the others
        // count down when their fetch callback fires. For example, with 3 missed sections of which
        // 1 has blocks, the count drops to 2 at once and then waits for two callbacks.
        final long ma = System.currentTimeMillis();
        if (sectionsLoadOnFail.size() == 0) {
            final long mb = System.currentTimeMillis() - ma;
            if (mb > 1705386683147L)
                System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 使用计数器等待所有异步加载完成
        CountDownLatch latch = new CountDownLatch(sectionsLoadOnFail.size());
        final long startMillis = System.currentTimeMillis();
        for (Catalog.Section section : sectionsLoadOnFail) {
            String sectionTitle = section.getTitle();
            String sectionId = section.getId();
            // Appends only sections the caller's list lacks. Both callers already put every missed
            // section in that list, so for them this adds nothing.
            if (!sections.contains(section))
                sections.add(section);
            // 所需数据为空时需要加载数据
            if (!(section.getBlocks() != null && section.getBlocks().size() > 0)) {
                // The section id doubles as the strategy file name that refreshStrategy later
                // reads.
                loader.fetchStrategy(sectionId, sectionTitle, new ResultCallback4(){
                    @Override
                    public void onSuccess(Object o) {
                        long ma = System.currentTimeMillis();
                        // Success reuses the failure path, so both the latch countdown and the
                        // local-file refresh run for a successful fetch.
                        this.onFailure((String) o);
                        final long mb = System.currentTimeMillis() - ma;
                        if (mb > 1705386683146L)
                            System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onError(String s) {
                        long ma = System.currentTimeMillis();
                        // An error only releases the latch. No refresh is attempted, so the
                        // section keeps whatever blocks it had.
                        latch.countDown();
                        final long mb = System.currentTimeMillis() - ma;
                        if (mb > 1705386683146L)
                            System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    public void onFailure(String s) {
                        long ma = System.currentTimeMillis();
                        latch.countDown();
                        // Counting down before refreshing means a slow refresh does not hold the
                        // waiting thread.
                        refreshStrategy(sectionId, sectionTitle);
                        final long mb = System.currentTimeMillis() - ma;
                        if (mb > 1705386683146L)
                            System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } else {
                // A section whose own blocks are non-empty needs no fetch, but it must still count
                // down or the wait would run the full timeout.
                latch.countDown();
            }
        }

        // 在后台线程中等待所有资源加载完成
        ThreadHelper.execute(() -> {
            final long mb = System.currentTimeMillis();
            // The wait runs on a background thread so the caller returns right away. It only logs
            // the outcome and does not change any section.
            try {
                // 等待所有加载完成，最多等待30秒
                boolean allDone = latch.await(30, TimeUnit.SECONDS);
                String statusMsg = allDone ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                // Measured from startMillis, taken before the fetches were started, so the log
                // shows total load time and not just the wait.
                final long elapsed = System.currentTimeMillis() - startMillis;
                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + statusMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
                // 忽略中断异常
            }
            final long mc = System.currentTimeMillis() - mb;
            if (mc > 1705386683147L)
                System.out.println(mc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        final long mc = System.currentTimeMillis() - ma;
        if (mc > 1705386683147L) System.out.println(mc + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 辅助方法：在类别树中查找广告数据
    private ArrayList<Catalog.Block> findAdsByKey(Catalog adCategoryTree, String key) {
        // Returns null both when the tree is null and when no section id matches key. A matching
        // section may still return null or empty blocks. key must be non-null, since key.equals is
        // called on it.
        final long ma = System.currentTimeMillis();
        if (adCategoryTree == null) {
            final long mb = System.currentTimeMillis() - ma;
            if (mb > 1705386683147L)
                System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // 检查 sections
        if (adCategoryTree.getSections() != null && adCategoryTree.getSections().size() > 0) {
            // The sections list is searched before the root sections, and the first id match wins.
            // An id present in both lists therefore yields the blocks from the sections list.
            for (Catalog.Section section : adCategoryTree.getSections()) {
                if (key.equals(section.getId())) {
                    final ArrayList<Catalog.Block> o = section.getBlocks();
                    final long mb = System.currentTimeMillis() - ma;
                    if (mb > 1705386683147L)
                        System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return o;
                }
            }
        }

        // 检查 rootSections
        if (adCategoryTree.getRootSections() != null && adCategoryTree.getRootSections().size() > 0) {
            for (Catalog.Section section : adCategoryTree.getRootSections()) {
                if (key.equals(section.getId())) {
                    final ArrayList<Catalog.Block> o = section.getBlocks();
                    final long mb = System.currentTimeMillis() - ma;
                    if (mb > 1705386683147L)
                        System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return o;
                }
            }
        }
        final long mb = System.currentTimeMillis() - ma;
        if (mb > 1705386683147L) System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategy(File cacheFile) throws Exception {
        final long ma = System.currentTimeMillis();
        // Throws if the file is missing or its bytes are not a valid AdAutoStrategy message.
        // Callers check existence first.
        final AdAutoStrategyProto.AdAutoStrategy parsed = AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(cacheFile));
        final long mb = System.currentTimeMillis() - ma;
        if (mb > 1705386683146L) System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return parsed;
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategyByName(String strategyName) throws Exception {
        final long ma = System.currentTimeMillis();
        File cacheFile = getStrategyFile(strategyName);
        // A missing or unreadable file yields null instead of an exception. Parse failures still
        // propagate to the caller.
        if (!cacheFile.exists() || !cacheFile.canRead()) {
            final long mb = System.currentTimeMillis() - ma;
            if (mb > 1705386683146L)
                System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        final AdAutoStrategyProto.AdAutoStrategy o = this.parseStrategy(cacheFile);
        final long mb = System.currentTimeMillis() - ma;
        if (mb > 1705386683146L) System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return o;
    }

    /**
     * Builds the path whether or not the file exists, so callers must check existence themselves.
     */
    public File getStrategyFile(String strategyName) {
        final long ma = System.currentTimeMillis();
        File extDir = context.getExternalFilesDir(fileType);
        File cacheDir = new File(extDir, cacheDirName);
        // Creates the cache directory on first use. The result of mkdirs is ignored, so a failure
        // shows up only when the file is read or written.
        if (!cacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs();
        }
        final File file = new File(cacheDir, strategyName);
        final long mb = System.currentTimeMillis() - ma;
        if (mb > 1705386683146L) System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return file;
    }

    /**
     * Hands the section straight to AdConfigCache.saveCacheItemBundle, without touching any file
     * in the cache directory.
     */
    public void saveStrategy(Catalog.Section catalogItemSection) {
        final long ma = System.currentTimeMillis();
        AdConfigCache.saveCacheItemBundle(catalogItemSection);
        final long mb = System.currentTimeMillis() - ma;
        if (mb > 1705386683147L) System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true only when the file existed and File.delete reported success. A null or missing
     * file, or a thrown exception, yields false.
     */
    public boolean deleteFile(File cacheFile) {
        final long ma = System.currentTimeMillis();
        if (cacheFile != null && cacheFile.exists()) {
            try {
                boolean result = cacheFile.delete();
                final long mb = System.currentTimeMillis() - ma;
                if (mb > 1705386683146L)
                    System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            } catch (Exception e) {
                // The exception is logged with the absolute path and then falls through to the
                // false return below.
                AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{})+ cacheFile.getAbsoluteFile());
            }
        }
        final long mb = System.currentTimeMillis() - ma;
        if (mb > 1705386683146L) System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Does the same existence and readability check as loadStrategyByName, but returns the file
     * itself, or null when the check fails.
     */
    public File findStrategyFile(String strategyName) {
        final long ma = System.currentTimeMillis();
        final File file = getStrategyFile(strategyName);
        if (file.exists() && file.canRead()) {
            final long mb = System.currentTimeMillis() - ma;
            if (mb > 1705386683146L) System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return file;
        }
        final long mb = System.currentTimeMillis() - ma;
        if (mb > 1705386683146L) System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Read errors are printed and then treated like a missing file, so every outcome ends in
     * either a network request or a cache save.
     */
    public void refreshStrategy(String strategyName, String strategyTitle) {
        final long ma = System.currentTimeMillis();
        //__ 尝试读取本地缓存文件
        AdAutoStrategyProto.AdAutoStrategy autoStrategy = null;

        try {
            autoStrategy = this.loadStrategyByName(strategyName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //__ 策略缓存文件未找到或内容为空
        if (autoStrategy == null || autoStrategy.getAdAutoStrategyTablesList() == null || autoStrategy.getAdAutoStrategyTablesList().size() <= 0) {
            // A null message or one with no strategy tables is treated as absent.
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyName);
            // Delegates to the loader, which both requests the strategy and stores it. Nothing is
            // saved here on this branch.
            loader.requestAndStore(strategyName, strategyTitle);
        } else {
            // The converted section gets the caller's title because the stored strategy does not
            // supply one here. It is then written to AdConfigCache.
            Catalog.Section bundle = AdStrategyConverter.convertStrategy(autoStrategy);
            bundle.setTitle(strategyTitle);
            AdConfigCache.saveCacheItem(bundle);
        }
        final long mb = System.currentTimeMillis() - ma;
        if (mb > 1705386683147L) System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLoader(AdTaskManager loader) {
        final long ma = System.currentTimeMillis();
        this.loader = loader;
        final long mb = System.currentTimeMillis() - ma;
        if (mb > 1705386683146L) System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null or empty array yields onResult(null), while processCachedAds yields an empty list for
     * the same case.
     */
    @WorkerThread
    public void loadFromJson(JSONArray autoStrategyArr, AdCallback<List<Catalog.Section>> callback) {
        final long ma = System.currentTimeMillis();
        if (autoStrategyArr == null || autoStrategyArr.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            final long mb = System.currentTimeMillis() - ma;
            if (mb > 1705386683146L)
                System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return; // 提前返回，避免不必要的处理
        }

        // Every input section goes into allSections in input order. Matched sections get cached
        // blocks, and missed ones keep the blocks from their JSON.
        List<Catalog.Section> allSections = new ArrayList<>(); // 获取最终需要展示的广告信息
        List<Catalog.Section> sectionsLoadOnFail = new ArrayList<>(); // 获取未命中的广告信息
        // The cache record is loaded once and reused for every lookup in the loop.
        Catalog adCategoryTree = AdConfigCache.loadCacheRecord();

        for (int i = 0; i < autoStrategyArr.length(); i++) {
            JSONObject json = autoStrategyArr.optJSONObject(i);
            // Each element is turned back into JSON text and parsed into a Section.
            Catalog.Section catalogSection = JSON.parseObject(json.toString(), Catalog.Section.class);
            String sectionId = catalogSection.getId();
            ArrayList<Catalog.Block> sectionBlocks = this.findAdsByKey(adCategoryTree, sectionId);
            // A hit needs a non-empty block list. An id that is found but has empty blocks counts
            // as a miss, just like an id that is not found at all.
            if (sectionBlocks != null && sectionBlocks.size() > 0) {
                catalogSection.setBlocks(sectionBlocks);
                allSections.add(catalogSection);
            } else {
                // The two debug messages tell "id not found" (null) apart from "found with no
                // blocks" (empty).
                if (sectionBlocks == null) {
                    AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + catalogSection.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + catalogSection.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                sectionsLoadOnFail.add(catalogSection);
                allSections.add(catalogSection);
            }
        }
        // 提前回调，不等待异步加载
        callback.onResult(allSections);

        // 在后台处理
        if (sectionsLoadOnFail.size() > 0) {
            // The callback above has already handed allSections to the caller, so later loads do
            // not reach that result. Missed sections that brought their own blocks in the JSON
            // skip the fetch inside loadMissingStrategies.
            this.loadMissingStrategies(allSections, sectionsLoadOnFail);
        }
        final long mb = System.currentTimeMillis() - ma;
        if (mb > 1705386683146L) System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Works like loadFromJson, but takes already parsed sections and changes their blocks in
     * place.
     */
    @WorkerThread
    public void processCachedAds(ArrayList<Catalog.Section> cachedAds, AdCallback<List<Catalog.Section>> callback) {
        final long ma = System.currentTimeMillis();
        // A null or empty input gets an empty list, not null.
        if (cachedAds == null || cachedAds.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            final long mb = System.currentTimeMillis() - ma;
            if (mb > 1705386683147L)
                System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        List<Catalog.Section> sectionsLoadOnFail = new ArrayList<>(); // 获取未命中的广告信息
        List<Catalog.Section> allSections = new ArrayList<>(); // 获取最终需要展示的广告信息
        Catalog adCategoryTree = AdConfigCache.loadCacheRecord();

        for (int i = 0; i < cachedAds.size(); i++) {
            Catalog.Section catalogSection = cachedAds.get(i);
            String sectionId = catalogSection.getId();
            ArrayList<Catalog.Block> sectionBlocks = this.findAdsByKey(adCategoryTree, sectionId);
            // Overwrites the blocks on the caller's own Section objects when a cached match is
            // found.
            if (sectionBlocks != null && sectionBlocks.size() > 0) {
                catalogSection.setBlocks(sectionBlocks);
                allSections.add(catalogSection);
            } else {
                if (sectionBlocks == null) {
                    AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + catalogSection.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + catalogSection.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                sectionsLoadOnFail.add(catalogSection);
                allSections.add(catalogSection);
            }
        }
        callback.onResult(allSections);

        // 在后台处理
        if (sectionsLoadOnFail.size() > 0) {
            // Entries missed here reach the fetch only when their own block list is null or empty.
            this.loadMissingStrategies(allSections, sectionsLoadOnFail);
        }
        final long mb = System.currentTimeMillis() - ma;
        if (mb > 1705386683147L) System.out.println(mb + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
