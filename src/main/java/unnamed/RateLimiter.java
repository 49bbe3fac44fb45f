package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class RateLimiter implements EventReporter5 {
    private int windowSeconds = 0;
    private int maxCount = 0;
    private Set keys = new HashSet();
    private LinkedList<Long> timestamps = new LinkedList<>();
    private boolean enabled = false;

    public RateLimiter() {

    }

    private void evictExpired() {
        long l = System.currentTimeMillis();
        Long earliest = this.timestamps.peekFirst();
        while (earliest != null && SystemClock.elapsedRealtime() - earliest >= this.windowSeconds * 1000) {
            this.timestamps.poll();
            earliest = this.timestamps.peekFirst();
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705386683274L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    private String buildKey(String str1, String str2) {
        long l = System.currentTimeMillis();
        String str3 = str1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705386683274L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str3;
    }

    @Override
    public void reportEvent(String str1, String str2, String str3) {
        long l = System.currentTimeMillis();
        if (!this.enabled) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1705386683274L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str3)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1705386683274L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.keys.add(buildKey(str1, str2));
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1705386683274L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int submitEvent(String str1, String str2, String str3, boolean flag, boolean flag2) {
        long l = System.currentTimeMillis();
        if (!this.enabled) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1705386683274L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str2)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1705386683274L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else if (flag) {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1705386683274L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            evictExpired();
            int size = this.timestamps.size() + this.keys.size();
            StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(str1);
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(this.timestamps.size());
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(this.keys.size());
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (size >= this.maxCount) {
                stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Reporter.getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), stringBuffer.toString());
                long l4 = System.currentTimeMillis() - l;
                if (l4 > 1705386683274L) {
                    System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 6;
            }
            Reporter.getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), stringBuffer.toString());
            long l5 = System.currentTimeMillis() - l;
            if (l5 > 1705386683274L) {
                System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    @Override
    public void reportTimedEvent(String str1, String str2, String str3, int i, String str4) {
        long l = System.currentTimeMillis();
        if (!this.enabled) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1705386683274L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str3)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1705386683274L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (this.keys.remove(buildKey(str1, str2))) {
                this.timestamps.offer(Long.valueOf(SystemClock.elapsedRealtime()));
            }
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1705386683274L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void configure(int i, int i2) {
        long l = System.currentTimeMillis();
        this.windowSeconds = i;
        this.maxCount = i2;
        this.enabled = i > 0 && i2 > 0;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(i);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(i2);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.enabled
                ? StringDecoder.decode(new byte[]{-44, -117, -80, -42, -89, -97}, new byte[]{})
                : StringDecoder.decode(new byte[]{-44, -78, -125, -38, -96, -99}, new byte[]{}));
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Reporter.getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), stringBuilder.toString());
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705386683274L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }
}
