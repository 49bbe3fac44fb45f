/*
 * Immutable holder for a boolean that may be absent, modelled on java.util.Optional. The
 * constructors are private and every factory returns one of three shared constants, so only those
 * three instances exist. Each operation either returns this, one of the constants, or invokes the
 * caller's callback depending on whether a value is present, and nothing ever changes an instance.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.Optional;

public final class OptionalBoolean {
    /**
     * The three shared instances; present marks whether value is meaningful, and value is false
     * when empty.
     */
    private static final OptionalBoolean EMPTY = new OptionalBoolean();
    private static final OptionalBoolean TRUE = new OptionalBoolean(true);
    private static final OptionalBoolean FALSE = new OptionalBoolean(false);
    private final boolean present;
    private final boolean value;

    private OptionalBoolean() {
        present = false;
        value = false;
    }

    private OptionalBoolean(boolean value) {
        present = true;
        this.value = value;
    }


    /**
     * Never allocates: of(true) is always the TRUE constant.
     */
    public static OptionalBoolean of(boolean value) {
        return value ? TRUE : FALSE;
    }

    public static OptionalBoolean ofNullable(Boolean value) {
        return value == null ? EMPTY : OptionalBoolean.of(value);
    }

    public static OptionalBoolean empty() {
        return EMPTY;
    }

    public OptionalBoolean ifPresent(BooleanListener listener) {
        acceptIfPresent(listener);
        return this;
    }

    /**
     * When empty, the supplier and the OptionalBoolean it yields are passed through
     * ObjectUtils.requireNonNull before being returned.
     */
    public OptionalBoolean or(Supplier<OptionalBoolean> supplier) {
        if (isPresent()) {
            return this;
        }
        return ObjectUtils.requireNonNull(ObjectUtils.requireNonNull(supplier).get());
    }

    public boolean orElse(boolean other) {
        return present ? value : other;
    }

    public boolean isPresent() {
        return present;
    }

    public boolean getAsBoolean() {
        if (!present) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionalBoolean)) {
            return false;
        }
        OptionalBoolean other = (OptionalBoolean) obj;
        // Two present instances compare by value; otherwise they are equal only when both are
        // empty.
        if (present && other.present) {
            return value == other.value;
        } else {
            return present == other.present;
        }
    }

    @Override
    public int hashCode() {
       // Uses 1231 and 1237, the same values as Boolean.hashCode, and 0 for empty.
       return present ? value ? 1231 : 1237 : 0;
    }

    /**
     * Maps rather than flattens: a present value is tested and the result wrapped, so of(true)
     * with a negating predicate yields FALSE.
     */
    public OptionalBoolean flatMap(BoolPredicate predicate) {
        if (!isPresent()) {
            return empty();
        }
        return of(ObjectUtils.requireNonNull(predicate).test(value));
    }

    public OptionalBoolean ifNotPresent(Runnable emptyAction) {
        if (!isPresent()) {
            emptyAction.run();
        }
        return this;
    }


    public void acceptIfPresent(BooleanListener listener) {
        if (present) {
            listener.onChanged(value);
        }
    }

    /**
     * Absent values raise the exception the supplier builds.
     */
    public <X extends Throwable> boolean orThrow(Supplier<X> exceptionSupplier) throws X {
        if (present) {
            return value;
        }
        throw exceptionSupplier.get();
    }

    public boolean orElseGet(ConditionSupplier supplier) {
        return present ? value : supplier.getAsBoolean();
    }

    public <R> R transform(Function<OptionalBoolean, R> function) {
        return ObjectUtils.requireNonNull(function).apply(this);
    }


    /**
     * Empty stays empty; a present value survives only when the predicate holds, so of(false)
     * filtered by the identity predicate becomes EMPTY.
     */
    public OptionalBoolean filter(BoolPredicate predicate) {
        if (!isPresent()) {
            return this;
        }
        return predicate.test(value) ? this : empty();
    }

    public boolean get() {
        return getAsBoolean();
    }

    public <U> Optional<U> mapToObject(BooleanToObjectFunction<U> mapper) {
        return !isPresent() ? Optional.empty() : Optional.of(ObjectUtils.requireNonNull(mapper).apply(value));
    }

    /**
     * Negates the predicate through BoolPredicates.not and reuses filter.
     */
    public OptionalBoolean filterNot(BoolPredicate predicate) {
        return filter(BoolPredicate.BoolPredicates.not(predicate));
    }
    public boolean isEmpty() {
        return !present;
    }

    public void ifPresentOrElse(BooleanListener listener, Runnable emptyAction) {
        if (present) {
            listener.onChanged(value);
        } else {
            emptyAction.run();
        }
    }



    @Override
    public String toString() {
        return present ? value ? "OptionalBoolean[true]" : "OptionalBoolean[false]" : "OptionalBoolean.empty";
    }

}
