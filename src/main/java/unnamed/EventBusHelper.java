/*
 * Thin wrappers around the default EventBus for registering, unregistering and posting. Each times
 * its bus call with System.currentTimeMillis and prints the duration only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static void unregisterSubscriber(Object subscriber) {
        long startTime = System.currentTimeMillis();
        
        EventBus.getDefault().unregister(subscriber);
        
        long duration = System.currentTimeMillis() - startTime;
        
        // All three methods use the same threshold; below it nothing is printed.
        if (duration > 1705386683574L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerSubscriber(Object subscriber) {
        long startTime = System.currentTimeMillis();
        
        EventBus.getDefault().register(subscriber);
        
        long duration = System.currentTimeMillis() - startTime;
        
        if (duration > 1705386683574L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postEvent(int value) {
        long startTime = System.currentTimeMillis();
        
        // The int is wrapped in an IntTaggedString, so subscribers must accept that type to
        // receive it.
        EventBus.getDefault().post(new IntTaggedString(value));
        
        long duration = System.currentTimeMillis() - startTime;
        
        if (duration > 1705386683574L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
