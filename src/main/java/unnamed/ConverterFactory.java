package unnamed;

public interface ConverterFactory<T, A, R> {

    /**
     * @return {@link BiAction<A, T>}
     */
    BiAction<A, T> createSource();

    /**
     * @return {@link Function<A, R>}
     */
    Function<A, R> createMapper();

    /**
     * @return {@link Supplier<A>}
     */
    Supplier<A> createCollector();
}
