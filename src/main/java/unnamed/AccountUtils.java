/*
 * Static helpers that derive account flags from configuration and the app's install channel;
 * isMember also honors an override from the component manager.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccountUtils {

    /**
     * Returns false as soon as AdConfig8.configText33 equals an entry of excludedClance, and true
     * otherwise; the strings it builds are discarded, so the boolean is its only result.
     */
    public static boolean isExcluded() {
        String configText33 = AdConfig8.configText33;
        // With an empty list the loop body never runs, so the method returns true.
        List<String> excludedClance = Arrays.asList();
        for (String s : excludedClance) {
            // configText33 is the receiver of equals, so it must not be null once the list has
            // entries.
            if (configText33.equals(s)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String format = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        configText33 + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String format = StringDecoder.decode(new byte[]{}, new byte[]{}) + configText33
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * Each call builds a new mutable list of four decoded entries, so callers may change it
     * without affecting later calls.
     */
    public static List<String> buildDefaultList() {
        List<String> defaultList = new ArrayList<>();
        defaultList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        defaultList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        defaultList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        defaultList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return defaultList;
    }

    /**
     * A non-null override from the account provider wins outright; otherwise the result is true
     * only when the channel equals one of four decoded names.
     */
    public static boolean isMember() {
        Boolean aBoolean = ComponentManager.Companion.getInstance()
                .getAccountProvider().getMemberOverride();
        if (aBoolean != null)
            return aBoolean;

        Context application = AppHelper.getApplication();
        String channel = ChannelManager.getChannel(application);

        // The decoded string is the receiver, so a null channel fails the comparison instead of
        // throwing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        return false;
    }
}
