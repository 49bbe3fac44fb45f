/*
 * Wraps an optional primitive double as a presence flag plus a value that only matters when the
 * flag is set, with one shared empty instance. Factories give either a new present instance or
 * that singleton. The transforming methods check presence first, so on an empty instance their
 * mappers and suppliers are never called and most are not even null-checked. Results leave through
 * OptionalInt, OptionalLong, OptionalIntCompat, ApiResult or a plain double, and several calls
 * return this for chaining. Equality and hashing compare values with Double.compare rather than
 * ==.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.OptionalInt;
import java.util.OptionalLong;

public final class DoubleOptional {
    private final boolean present;
    private final double value;
    /**
     * Shared by ofNullable, empty, filter and flatMap, so every empty result they give is this one
     * instance, which also holds 0.0 as its value.
     */
    private static final DoubleOptional EMPTY = new DoubleOptional();

    private DoubleOptional() {
        super();
        present = false;
        value = 0.0;
    }

    private DoubleOptional(double value) {
        super();
        present = true;
        this.value = value;
    }

    public static DoubleOptional of(double value) {
        return new DoubleOptional(value);
    }

    public static DoubleOptional ofNullable(Double value) {
        return value == null ? EMPTY : new DoubleOptional(value.doubleValue());
    }

    public static DoubleOptional empty() {
        return EMPTY;
    }

    public DoubleOptional filter(DoublePredicate predicate) {
        // An empty instance is returned as is without calling the predicate; a present value that
        // fails the test yields the shared empty instance.
        return !isPresent() ? this : (predicate.test(value) ? this : empty());
    }

    public DoubleOptional filterNot(DoublePredicate predicate) {
        return this.filter(DoublePredicate.DoublePredicates.not(predicate));
    }

    public OptionalInt flatMapToInt(DoubleToIntMapper mapper) {
        if (!isPresent()) {
            return OptionalInt.empty();
        }
        ObjectUtils.requireNonNull(mapper);
        return OptionalInt.of(mapper.convert(value));
    }

    public double orElseThrow() {
        if (!present) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public double getAsDouble() {
        return this.orElseThrow();
    }

    public void ifPresent(DoubleReceiver action) {
        if (present) {
            action.accept(value);
        }
    }

    public void ifPresentOrElse(DoubleReceiver action, Runnable emptyAction) {
        if (present) {
            action.accept(value);
        } else {
            emptyAction.run();
        }
    }

    public DoubleOptional peek(DoubleReceiver consumer) {
        this.ifPresent(consumer);
        return this;
    }

    public DoubleOptional or(Supplier<DoubleOptional> supplier) {
        if (isPresent()) {
            return this;
        }
        ObjectUtils.requireNonNull(supplier);
        return ObjectUtils.requireNonNull(supplier.get());
    }

    public DoubleOptional ifEmpty(Runnable runnable) {
        if (!isPresent()) {
            runnable.run();
        }
        return this;
    }

    public OptionalLong toOptionalLong() {
        if (!isPresent()) {
            return OptionalLong.empty();
        }
        // The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2; NaN becomes 0, and
        // values outside the long range clamp to Long.MIN_VALUE or Long.MAX_VALUE.
        return OptionalLong.of((long) this.value);
    }

    public boolean isPresent() {
        return present;
    }

    public boolean isEmpty() {
        return !present;
    }

    public <U> ApiResult<U> mapToObj(DoubleMapper3<U> mapper) {
        if (!isPresent()) {
            return ApiResult.empty();
        }
        ObjectUtils.requireNonNull(mapper);
        return ApiResult.of(mapper.apply(value));
    }

    /**
     * Unlike the other mappers, this function receives the whole optional, empty or not, and is
     * always called.
     */
    public <R> R map(Function<DoubleOptional, R> mapper) {
        ObjectUtils.requireNonNull(mapper);
        return mapper.apply(this);
    }

    public DoubleOptional flatMap(Easing mapper) {
        if (!isPresent()) {
            return empty();
        }
        ObjectUtils.requireNonNull(mapper);
        // The eased result is always wrapped as present, even when it is NaN.
        return of(mapper.ease(value));
    }

    public double orElse(double other) {
        return present ? value : other;
    }

    public double orElseGet(SafeDoubleSupplier supplier) {
        return present ? value : supplier.getValue();
    }

    public <X extends Throwable> double orElseThrowSupplied(Supplier<X> exceptionSupplier) throws X {
        if (present) {
            return value;
        } else {
            throw exceptionSupplier.get();
        }
    }

    /**
     * Uses the same int-producing mapper as flatMapToInt but wraps its result in OptionalIntCompat
     * instead of OptionalInt.
     */
    public OptionalIntCompat flatMapToLong(DoubleToIntMapper mapper) {
        if (!isPresent()) {
            return OptionalIntCompat.empty();
        }
        ObjectUtils.requireNonNull(mapper);
        return OptionalIntCompat.of(mapper.convert(value));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DoubleOptional)) {
            return false;
        }
        boolean equal;
        DoubleOptional other = (DoubleOptional)object;
        if (present && other.present) {
            boolean valuesEqual;
            // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, the opposite of what
            // a plain == would give.
            if (Double.compare(value, other.value) == 0) {
                valuesEqual = true;
            }
            else {
                valuesEqual = false;
            }
            equal = valuesEqual;
        }
        else {
            boolean bothEmpty;
            // Reached when at least one side is empty: two empties are equal, but an empty one and
            // a present one are not.
            if (present == other.present) {
                bothEmpty = true;
            }
            else {
                bothEmpty = false;
            }
            equal = bothEmpty;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // An empty instance hashes to 0; a present value is hashed through its boxed Double.
        return present ? ObjectUtils.hashCodeNullable(Double.valueOf(value)) : 0;
    }

    @Override
    public String toString() {
        return present ? String.format("OptionalDouble[%s]", Double.valueOf(value)) : "OptionalDouble.empty";
    }

}
