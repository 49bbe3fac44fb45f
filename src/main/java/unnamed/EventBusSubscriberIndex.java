/*
 * Supplies EventBus with precomputed subscriber metadata for two screen classes, so their event
 * handler methods are known without scanning them. The table is built once when the class loads
 * and is only read after that.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Filled only in the static block below, with one entry per subscriber class.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBERS = new HashMap<>();

    static {

        // The true flag asks EventBus to check superclasses too. Each method entry gives a handler
        // name computed by StringDecoder.decode, its event type and main-thread delivery.
        addSubscriberInfo(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), FlagHolder2.class, ThreadMode.MAIN, 0, true),
        }));

        // Entries ending in priority 0 and true are sticky handlers, which also receive the last
        // posted sticky event of their type on registration; the three-argument entries are
        // non-sticky with default priority.
        addSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), TaskHolder.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), LoaderHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventHolder.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), Placeholder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), FlagHolder.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainPageEvent.class, ThreadMode.MAIN, 0, true),
        }));

    }

    /**
     * A second info for the same class would replace the first.
     */
    private static void addSubscriberInfo(SubscriberInfo info) {
        SUBSCRIBERS.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Classes that are not in the map get null.
        SubscriberInfo info = SUBSCRIBERS.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
