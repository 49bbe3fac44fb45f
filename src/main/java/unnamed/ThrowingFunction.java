package unnamed;

/**
 * Functional interface.
 *
 * @param <I> the type of the input
 * @param <R> the type of the output
 * @param <E> the type of exception thrown
 */
public interface ThrowingFunction<I, R, E extends Throwable> {

    R apply(I param) throws E;
}
