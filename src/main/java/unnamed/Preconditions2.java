/*
 * Small helpers for creating queues, copying arrays with padding or truncation, and checking sizes
 * against the largest array length, with fallbacks when ArrayDeque or Arrays.copyOf cannot be
 * used.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public final class Preconditions2 {
    /**
     * Equals Integer.MAX_VALUE - 8.
     */
    public static final long MAX_ARRAY_SIZE = 2147483639;
    private static final String STREAM_SIZE_MESSAGE = "Stream size exceeds max array size";

    public static <T> Queue<T> newQueue() {
        try {
            return new ArrayDeque<>();
        } catch (NoClassDefFoundError e) {
            // falls back to LinkedList when ArrayDeque is unavailable
            return new LinkedList<>();
        }

    }

    public static <E> E[] copyArrayOf(E[] array, int newLength) {
        // Reflection keeps the runtime component type. Slots past the source length stay null, so
        // copying three elements into length 5 leaves two nulls, while length 2 drops the third.
        E[] copy = (E[]) Array.newInstance(array.getClass().getComponentType(), newLength);
        System.arraycopy(array, 0, copy, 0, Math.min(newLength, array.length));
        return copy;
    }

    public static void checkStreamSize(long size) {
        // The bound is exclusive: a size equal to MAX_ARRAY_SIZE is already rejected.
        if (size >= MAX_ARRAY_SIZE) {
            throw new IllegalArgumentException(STREAM_SIZE_MESSAGE);
        }
    }

    @SafeVarargs
    public static <E> E[] copyOf(int newLength, E... array) {
        try {
            return Arrays.copyOf(array, newLength);
        } catch (NoSuchMethodError unused) {
            // falls back to a manual copy when Arrays.copyOf is unavailable
            return copyArrayOf(array, newLength);
        }

    }
}
