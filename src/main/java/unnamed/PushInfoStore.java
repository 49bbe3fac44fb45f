/*
 * Keeps the latest push payload in a process-wide singleton. setPushInfo stores it and posts a
 * PushEvent on the default EventBus. takePushInfo hands the payload out once and then replaces it
 * with an empty string.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * 保存消息通知的负载内容，供之后取出处理
 */
public class PushInfoStore {

    /**
     * null until the first set, then an empty string after each take.
     */
    private String pushInfo;

    private PushInfoStore() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static PushInfoStore getInstance() {
        return PushInfoStore.InstanceHolder.getInstance();
    }

    /**
     * 保存消息通知的负载内容.
     *
     * @param payloadData the push info
     */
    public void setPushInfo(String payloadData) {
        pushInfo = payloadData;
        // Stored before posting, so a subscriber that reads the store on delivery finds this
        // payload.
        EventBus.getDefault().post(new PushEvent(payloadData));
    }

    /**
     * 获取并重置消息通知的负载内容.
     */
    public String takePushInfo() {
        String temp = pushInfo;
        StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String takeLogText = StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + temp;
        // Reset to an empty string rather than null, so a second take returns an empty string; a
        // take before any set returns null.
        pushInfo = "";
        return temp;
    }

    public static final class InstanceHolder {
        private static final PushInfoStore instance = new PushInfoStore();

        private InstanceHolder() {
        }

        /**
         * Gets instance.
         *
         * @return the instance
         */
        public static PushInfoStore getInstance() {
            return instance;
        }
    }
}
