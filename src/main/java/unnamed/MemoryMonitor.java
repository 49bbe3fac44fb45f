/*
 * Reports this process's memory use as text. The constructor uses reflection to resolve a system
 * service cast to ActivityManager and a method that takes an int[] of pids, both named by decoded
 * strings. describeMemory calls that method through readMemoryInfo, then appends Debug.MemoryInfo
 * fields, Runtime heap figures and Debug native heap figures. If any constructor lookup throws,
 * getMemoryInfoMethod stays null and describeMemory returns null. clearInputMethodLeak is a
 * separate static helper that works on an InputMethodManager.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryMonitor {
    /**
     * All three are set in the constructor and left null if a lookup there throws; readMemoryInfo
     * checks only the method before use.
     */
    private Method getMemoryInfoMethod;
    private ActivityManager activityManager;
    private int[] pids;

    public MemoryMonitor(Context context) {
        getMemoryInfoMethod = null;
        activityManager = null;
        pids = null;

        try {
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A one-element pid array limits the reflected query to this process, so element 0 of
            // the result describes it.
            pids = new int[]{android.os.Process.myPid()};
            Class<?> serviceClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The method is matched by name and an int[] parameter; a mismatch throws and is
            // swallowed, leaving the monitor to report null.
            getMemoryInfoMethod = serviceClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
        } catch (Exception ignore) {
            // Ignore
        }
    }

    public static void clearInputMethodLeak(Activity activity) {
        if (activity == null) {
            return;
        }
        // The counter allows four attempts: i reaches 1 through 4 on passes that try the work, and
        // on the fifth pass it hits 5 and returns. An exception or a null manager just starts the
        // next pass.
        int i = 0;
        while (true) {
            try {
                i++;
                if (i == 5) {
                    return;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (inputMethodManager != null) {
                    Method tokenMethod = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (tokenMethod != null) {
                        // Passes the decor view's current window token to the reflected method.
                        tokenMethod.invoke(inputMethodManager, activity.getWindow().getDecorView().getWindowToken());
                    }
                    Field referenceField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (referenceField != null) {
                        // The field comes from getDeclaredField and may be non-public, so access
                        // is opened before it is nulled. A successful write ends the loop.
                        referenceField.setAccessible(true);
                        referenceField.set(inputMethodManager, null);
                        return;
                    }
                }
            } catch (Exception ignore) {
                // ignore
            }
        }
    }

    /**
     * Returns the first MemoryInfo from the reflected call, or null if the method is missing,
     * throws, or yields an empty or null array.
     */
    private Debug.MemoryInfo readMemoryInfo() {
        Debug.MemoryInfo memoryInfo = null;
        try {
            if (getMemoryInfoMethod != null) {
                // The int[] is wrapped in an Object[] so that invoke treats it as the single
                // argument and does not spread it as varargs.
                Debug.MemoryInfo[] memoryInfos = (Debug.MemoryInfo[]) getMemoryInfoMethod.invoke(activityManager, new Object[]{pids});
                if (memoryInfos != null && memoryInfos.length > 0) {
                    memoryInfo = memoryInfos[0];
                }
            }
        } catch (Exception ignore) {
            // ignore
        }

        return memoryInfo;
    }

    public String describeMemory() {
        Debug.MemoryInfo memoryInfo = readMemoryInfo();
        if (memoryInfo != null) {
            // Each MemoryInfo field is appended between decoded separator strings, in a fixed
            // order that the reader of the text depends on.
            String memoryInfoString = StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{});
            memoryInfoString += memoryInfo.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
            memoryInfoString += memoryInfo.dalvikPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
            memoryInfoString += memoryInfo.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{});
            memoryInfoString += memoryInfo.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
            memoryInfoString += memoryInfo.nativePrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
            memoryInfoString += memoryInfo.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{});
            memoryInfoString += memoryInfo.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
            memoryInfoString += memoryInfo.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});

            Runtime runtime = Runtime.getRuntime();
            long dalvikMax = runtime.totalMemory();
            long dalvikFree = runtime.freeMemory();
            // totalMemory is the heap reserved so far, so allocated is reserved minus free. For
            // example, 64 MiB total and 16 MiB free give 48 MiB.
            long dalvikAllocated = dalvikMax - dalvikFree;
            // Reserved bytes are divided by 1048576 as a float to give MiB. For example, 67108864
            // becomes 64.0.
            memoryInfoString += StringDecoder.decode(new byte[]{}, new byte[]{}) + ((float) dalvikMax) / (1024 * 1024) + StringDecoder.decode(new byte[]{}, new byte[]{});
            memoryInfoString += StringDecoder.decode(new byte[]{}, new byte[]{}) + ((float) dalvikAllocated) / (1024 * 1024) + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Free memory is divided only by 1024, so this figure is in KiB and not MiB.
            memoryInfoString += StringDecoder.decode(new byte[]{}, new byte[]{}) + ((float) dalvikFree) / 1024 + StringDecoder.decode(new byte[]{}, new byte[]{});

            String heapSizeString;
            String heapAllocString;
            String heapFreeString;
            // Shifting right by 10 turns bytes into KiB. For example, 8388608 becomes 8192.
            long nativeMax = Debug.getNativeHeapSize() >> 10;
            long nativeAllocated = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeFree = Debug.getNativeHeapFreeSize() >> 10;
            // The native figures are appended in this order: heap size, then allocated, then free,
            // each followed by a decoded suffix.
            heapSizeString = memoryInfoString + StringDecoder.decode(new byte[]{}, new byte[]{});
            heapAllocString = heapSizeString + nativeMax + StringDecoder.decode(new byte[]{}, new byte[]{});
            heapFreeString = heapAllocString + nativeAllocated + StringDecoder.decode(new byte[]{}, new byte[]{});
            memoryInfoString = heapFreeString + nativeFree + StringDecoder.decode(new byte[]{}, new byte[]{});
            return memoryInfoString;
        } else {
            return null;
        }
    }
}
