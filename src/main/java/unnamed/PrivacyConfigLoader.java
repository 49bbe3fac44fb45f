/*
 * Finds the privacy text for an inbound category and stores it in a key-value store, doing the
 * work off the calling thread. The calling thread only checks whether consent was already given or
 * the category is empty. Otherwise a background task reads a JSON array from the app's assets and
 * parses it into PrivacyConfigBean items. It then saves the first item whose categoryIn equals the
 * argument, formatted from its categoryOut and content.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.Iterator;
import java.util.List;

public class PrivacyConfigLoader {

    /**
     * 加载隐私配置项
     */
    public static void loadPrivacyConfig(String categoryIn) {
        long startTime = System.currentTimeMillis();
        // Once the user has agreed, or when no category is given, the method returns before any
        // background work is scheduled.
        if (PrivacyManager.getInstance().isAgreed() || TextUtils.isEmpty(categoryIn)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683488L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The task runs asynchronously, so this method returns before anything is stored. Callers
        // can't read the value right after calling.
        BackgroundExecutor.execute(()-> {
            long taskStartMillis = System.currentTimeMillis();
            String privacyConfig = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If reading the assets returns null, parsing is skipped and the task ends without
            // writing.
            if (privacyConfig != null) {
                Iterator<PrivacyConfigBean> iterator;
                try {
                    List<PrivacyConfigBean> privacyConfigs = JSON.parseArray(privacyConfig, PrivacyConfigBean.class);
                    for (iterator = privacyConfigs.iterator(); iterator.hasNext(); ) {
                        PrivacyConfigBean config = iterator.next();
                        // Null entries are skipped. equals is called on the non-empty argument, so
                        // a bean whose categoryIn is null never matches.
                        if (config != null && categoryIn.equals(config.categoryIn)) {
                            String privacyContent = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    config.categoryOut, config.content);
                            MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), privacyContent);
                            long taskElapsed = System.currentTimeMillis() - taskStartMillis;
                            if (taskElapsed > 1705386683488L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Only the first match is stored. Later entries with the same
                            // categoryIn are ignored, because the task returns here.
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Parse and storage errors are printed and then swallowed, so nothing is
                    // stored and the caller is not told. When no entry matches, the task likewise
                    // ends without writing.
                    e.printStackTrace();
                }
            }
            long taskElapsed = System.currentTimeMillis() - taskStartMillis;
            if (taskElapsed > 1705386683488L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
