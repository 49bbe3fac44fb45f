/*
 * A small optional wrapper. of passes its value through ObjectUtils.requireNonNull, ofNullable
 * maps null to the shared empty instance, and success and failure are aliases of of and empty. The
 * value is fixed at construction.
 */
package unnamed;

/**
 * A value or none: the Optional of this code base ({@code of}, {@code ofNullable}, {@code empty}),
 * which request helpers hand out as {@code success(value)} or {@code failure()}.
 */
public final class ApiResult<T> {

    /**
     * One shared empty instance; the unchecked cast in empty works for every T because its value
     * is null.
     */
    private static final ApiResult<?> EMPTY = new ApiResult<>(null);

    private final T value;

    private ApiResult(T value) {
        this.value = value;
    }

    public static <T> ApiResult<T> of(T value) {
        return new ApiResult<>(ObjectUtils.requireNonNull(value));
    }

    public static <T> ApiResult<T> ofNullable(T value) {
        // A null argument gives the shared empty instance, and any other value goes through of.
        return value == null ? ApiResult.<T>empty() : of(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> ApiResult<T> empty() {
        return (ApiResult<T>) EMPTY;
    }

    public static <T> ApiResult<T> success(T value) {
        return of(value);
    }

    public static <T> ApiResult<T> failure() {
        return empty();
    }
}
