/*
 * Holds the outcome of a computation as either a value or a Throwable; a null error means success
 * even when the value is null. fromSupplier catches anything the supplier throws, and map and
 * recover do the same for each later step, so chains run without try blocks. A failure skips map
 * and ifValue, and a success skips recover, orElseTry and flatMapError. Results leave through
 * getters that return the value, fall back to a default or rethrow.
 */
package unnamed;

@SuppressWarnings("unused")
public class Attempt<T> {
    private Attempt(T value, Throwable error){
        this.value = value;
        this.error = error;
    }

    private final T value;
    private final Throwable error;

    /**
     * Passing null builds an instance that every method treats as a success holding null.
     */
    public static <T> Attempt<T> fromError(Throwable error){
        return new Attempt<>(null, error);
    }
    
    public static <T> Attempt<T> fromSupplier(ThrowingSupplier<T, Throwable> supplier){
        try {
            T value = supplier.get();
            return new Attempt<>(value, null);
        }catch (Throwable e){
            return fromError(e);
        }
    }

    /**
     * Ignores the error, so a failed instance yields an empty result because its value is null.
     */
    public ApiResult<T> toOptional() {
        return ApiResult.ofNullable(value);
    }

    /**
     * An existing error passes through unchanged and the mapper never runs. A mapper that throws
     * turns a success into a failure.
     */
    public <U> Attempt<U> map(ThrowingFunction<? super T, ? extends U, Throwable> mapper) {
        if(error != null){
            return fromError(error);
        }

        ObjectUtils.requireNonNull(mapper);
        try {
            U mapped = mapper.apply(value);
            return new Attempt<>(mapped, null);
        }catch (Throwable e){
            return fromError(e);
        }
    }

    /**
     * The alternative is called only on failure, and whatever it returns must not be null.
     */
    public Attempt<T> orElseTry(Supplier<Attempt<T>> alternative) {
        if(error == null){
            return this;
        }

        return ObjectUtils.requireNonNull(ObjectUtils.requireNonNull(alternative).get());
    }

    /**
     * isAssignableFrom also matches subclasses, so asking for IOException fires for
     * FileNotFoundException too, which keeps the unchecked cast sound.
     */
    @SuppressWarnings("unchecked")
    public <E extends Throwable> Attempt<T> ifErrorType(Class<E> type, Sink<? super E> consumer) {
        if(error != null && type.isAssignableFrom(error.getClass())){
            consumer.accept((E) error);
        }
        return this;
    }

    /**
     * Two failures are equal only when their Throwables are equal, and with Throwable's own equals
     * that means the same object.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Attempt)) return false;
        Attempt<?> other = (Attempt<?>) obj;
        return
                ObjectUtils.equalsNullable(value, other.value)
                        && ObjectUtils.equalsNullable(error, other.error);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashCodeOf(value, error);
    }

    public Attempt<T> ifError(Sink<Throwable> consumer) {
        if(error != null){
            consumer.accept(error);
        }
        return this;
    }

    public Attempt<T> ifValue(Sink<? super T> consumer) {
        if(error == null){
            consumer.accept(value);
        }
        return this;
    }

    public Throwable getError() {
        return error;
    }

    public Attempt<T> flatMapError(Function<Throwable, ? extends Attempt<T>> function) {
        if(error == null){
            return this;
        }

        return ObjectUtils.requireNonNull(ObjectUtils.requireNonNull(function).apply(error));
    }

    public <R> R transform(Function<Attempt<T>, R> consumer) {
        return ObjectUtils.requireNonNull(consumer).apply(this);
    }

    public boolean isSuccess() {
        return error == null;
    }

    /**
     * initCause throws IllegalStateException if the given throwable already has a cause, so a
     * fresh exception must be passed in.
     */
    public <E extends Throwable> T orThrow(E throwable) throws E {
        if(error != null){
            throwable.initCause(error);
            throw throwable;
        }
        return value;
    }

    /**
     * Rethrows the stored Throwable itself, so its original stack trace is kept.
     */
    public T getOrThrow() throws Throwable {
        if(error != null){
            throw error;
        }
        return value;
    }

    public T getOrElse(T defaultValue) {
        if(error != null){
            return defaultValue;
        }
        return value;
    }

    /**
     * The error-side counterpart of map: it runs only on failure, and a recover function that
     * throws yields a new failure holding that exception.
     */
    public Attempt<T> recover(ThrowingFunction<Throwable, ? extends T, Throwable> recover) {
        if(error == null){
            return this;
        }

        ObjectUtils.requireNonNull(recover);
        try {
            T value = recover.apply(error);
            return new Attempt<>(value, null);
        }catch (Throwable e){
            return fromError(e);
        }
    }

    public T getOrElseGet(Supplier<? extends T> valueSupplier) {
        if(error != null){
            return valueSupplier.get();
        }
        return value;
    }

    @Override
    public String toString() {
        if(error == null){
            return String.format("Exceptional value %s", value);
        }
        return String.format("Exceptional throwable %s", error);
    }

    public T getValue() {
        return value;
    }

    /**
     * Wraps even unchecked errors, so a caller catching a specific RuntimeException type sees only
     * the wrapper.
     */
    public T getOrThrowUnchecked() throws RuntimeException {
        if(error != null){
            throw new RuntimeException(error);
        }
        return value;
    }

}
