/*
 * Provides static placeholder methods that ignore every argument. The void methods do nothing, the
 * generic methods return null and the int methods return 0, so a call has no effect beyond
 * evaluating its arguments.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.2")
public class StubsKt
{
    public static void stubVoidA(int tag) {}

    public static void stubVoid(Object p0) {}

    /**
     * T is inferred from the assignment target, so the null result fits any reference type without
     * a cast; assigning it to a primitive would throw NullPointerException on unboxing.
     */
    public static <T>T stubObjectA(int tag, Object p0, Object p1) {
        return null;
    }

    public static <T>T stubObjectB(int tag, long p0, Object p1) {
        return null;
    }

    public static <T>T stubObjectC(int tag) {
        return null;
    }

    public static <T>T stubObjectD(int tag, Object p0, Object p1, Object p2, Object p3) {
        return null;
    }

    public static <T>T stubObjectE(int tag, long p0, long p1, Object p2) {
        return null;
    }

    public static <T>T stubObjectF(Object p0) {
        return null;
    }

    public static int stubIntA(int tag, Object p0, Object p1, Object p2, Object p3) {
        return 0;
    }

    public static int stubIntF(int tag, long p0, Object p1) {
        return 0;
    }

    public static int stubIntB(Object p0) {
        return 0;
    }

    public static int stubIntC(int tag, long p0, long p1, Object p2) {
        return 0;
    }

    public static int stubIntD(int tag) {
        return 0;
    }

    public static int stubIntE(int tag, Object p0, Object p1) {
        return 0;
    }
}
