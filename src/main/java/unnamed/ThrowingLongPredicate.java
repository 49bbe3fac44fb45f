package unnamed;

/**
 * 可能会抛异常的LongPredicate
 */
public interface ThrowingLongPredicate<E extends Throwable> {
    /**
     * 测试传入值是否符合条件
     *
     * @param value 要测试的值
     * @return 传入的值是否符合条件
     * @throws E 测试失败抛出的异常
     */
    boolean test(long value) throws E;
}
