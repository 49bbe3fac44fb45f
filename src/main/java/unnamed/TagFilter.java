/*
 * Keeps one shared set of enabled log categories and answers whether a log tag belongs to any of
 * them. The set starts as the sixteen default categories from the static block. disableTags
 * rebuilds it from those defaults minus the given categories, so each call replaces the previous
 * one rather than adding to it. matchesTag tests a tag against whatever set is current.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class TagFilter {
    /**
     * Filled once in the static block; the shown code only reads it afterwards.
     */
    private static final Set<LogConfigE> defaultTags;
    private final Set<LogConfigE> enabledTags = new HashSet<>();
    public static TagFilter getInstance() {
        long startTime = System.currentTimeMillis();
        // Forwards to the holder, so the instance is created only when first requested.
        TagFilter tagFilter = TagFilter.SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1705386683584L) {
            return tagFilter;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tagFilter;
    }
    public boolean matchesTag(String tag) {
        long startTime = System.currentTimeMillis();
        // A null tag never matches.
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed <= 1705386683584L) {
                return false;
            }
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Matching is by substring, not equality: if an enabled category's value were "net", the
        // tag "net_request" would match. The HashSet's iteration order does not change the result,
        // only which category is found first.
        for (LogConfigE enabledTag : this.enabledTags) {
            if (tag.contains(enabledTag.getValue())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1705386683584L) {
                    return true;
                }
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1705386683584L) {
            return false;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
    public void disableTags(LogConfigE[] disabledTags) {
        long startTime = System.currentTimeMillis();
        // Resetting to the defaults first is what brings earlier disabled categories back. A null
        // array therefore re-enables every default, and categories outside the defaults are simply
        // not found by remove.
        this.enabledTags.clear();
        this.enabledTags.addAll(defaultTags);
        if (disabledTags != null) {
            for (LogConfigE disabledTag : disabledTags) {
                this.enabledTags.remove(disabledTag);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private TagFilter() {
        this.enabledTags.addAll(defaultTags);
    }
    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized, which happens after TagFilter's static
         * block has run, so the constructor sees a filled defaultTags.
         */
        private static final TagFilter INSTANCE = new TagFilter();
        private SingletonHolder() {
        }
        public static TagFilter getInstance() {
            long startTime = System.currentTimeMillis();
            TagFilter tagFilter = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed <= 1705386683583L) {
                return tagFilter;
            }
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return tagFilter;
        }
    }
    static {
        HashSet hashSet = new HashSet();
        defaultTags = hashSet;
        hashSet.add(LogConfigE.USER_TAG);
        defaultTags.add(LogConfigE.AD_LOAD);
        defaultTags.add(LogConfigE.AUTO_AD_LOAD);
        defaultTags.add(LogConfigE.HIGH_ECPM);
        defaultTags.add(LogConfigE.AD_SOURCE);
        defaultTags.add(LogConfigE.AD_STATIST_LOG);
        defaultTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultTags.add(LogConfigE.NET_REQUEST);
        defaultTags.add(LogConfigE.INNER_SENSORS_DATA);
        defaultTags.add(LogConfigE.WIND_CONTROL);
        defaultTags.add(LogConfigE.BEHAVIOR);
        defaultTags.add(LogConfigE.PUSH);
        defaultTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultTags.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultTags.add(LogConfigE.AD_CACHE_POOL);
    }
}
