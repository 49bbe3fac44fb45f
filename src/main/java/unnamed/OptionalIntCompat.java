/*
 * Holds an int that may be absent, in the style of java.util.OptionalInt, with presence kept in a
 * separate flag so a present zero differs from empty. Each mapping method checks presence first
 * and returns the matching empty holder without calling the mapper when there is no value. The
 * ifPresent, filter and ifEmpty methods return a holder so calls can chain. One shared EMPTY
 * instance backs empty() and ofNullable(null).
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.OptionalLong;

public final class OptionalIntCompat {
    /**
     * The only empty instance, since the no-argument constructor is private and called only here.
     */
    private static final OptionalIntCompat EMPTY = new OptionalIntCompat();
    private final boolean present;
    /**
     * Zero when absent; read it only after checking present.
     */
    private final int value;

    public static OptionalIntCompat of(int value) {
        return new OptionalIntCompat(value);
    }

    public static OptionalIntCompat ofNullable(Integer value) {
        return value == null ? EMPTY : new OptionalIntCompat(value);
    }

    private OptionalIntCompat() {
        this.present = false;
        this.value = 0;
    }

    public static OptionalIntCompat empty() {
        return EMPTY;
    }

    private OptionalIntCompat(int value) {
        this.present = true;
        this.value = value;
    }

    public OptionalIntCompat ifPresent(IntReceiver listener) {
        notifyIfPresent(listener);
        return this;
    }

    /**
     * Widens the mapper's result into an OptionalLong; an empty holder gives OptionalLong.empty()
     * without calling the mapper.
     */
    public OptionalLong mapToInt(IntMapper2 mapper) {
        if (!isPresent()) {
            return OptionalLong.empty();
        }
        return OptionalLong.of(mapper.apply(this.value));
    }

    /**
     * Wraps the value as a one-element IntSequence, or returns an empty one.
     */
    public IntSequence toOptionalLong() {
        if (!isPresent()) {
            return IntSequence.empty();
        }
        return IntSequence.of(this.value);
    }

    public boolean isPresent() {
        return this.present;
    }

    public int orElse(int other) {
        return this.present ? this.value : other;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionalIntCompat)) {
            return false;
        }
        OptionalIntCompat other = (OptionalIntCompat) obj;
        boolean hasValue = this.present;
        // Two present holders are equal only when their values match; otherwise they are equal
        // only when both are empty. Example: of(3) vs of(3) is true, of(3) vs empty() is false,
        // empty() vs empty() is true.
        return ((hasValue && other.present) ? this.value != other.value : hasValue != other.present) ? false : true;
    }

    @Override
    public int hashCode() {
        // A present value hashes to itself, so of(0) and empty() both hash to 0 while equals still
        // tells them apart.
        if (this.present) {
            return this.value;
        }
        return 0;
    }

    public OptionalIntCompat map(IntMapper mapper) {
        if (!isPresent()) {
            return empty();
        }
        return of(mapper.apply(this.value));
    }

    public OptionalIntCompat ifEmpty(Runnable listener) {
        if (!isPresent()) {
            listener.run();
        }
        return this;
    }

    public void notifyIfPresent(IntReceiver listener) {
        if (this.present) {
            listener.accept(this.value);
        }
    }

    public int orElseGet(SafeIntSupplier other) {
        return this.present ? this.value : other.getValue();
    }

    public OptionalIntCompat or(Supplier<OptionalIntCompat> other) {
        if (isPresent()) {
            return this;
        }
        // Both the supplier and its result pass through ObjectUtils.requireNonNull, and the
        // supplier is only called when this holder is empty.
        ObjectUtils.requireNonNull(other);
        return ObjectUtils.requireNonNull(other.get());
    }

    public <R> R transform(Function<OptionalIntCompat, R> mapper) {
        ObjectUtils.requireNonNull(mapper);
        return mapper.apply(this);
    }

    public OptionalIntCompat filter(IntFilter predicate) {
        if (!isPresent()) {
            return this;
        }
        // Example: of(4) with an is-even predicate stays this, while of(5) becomes empty().
        return predicate.test(this.value) ? this : empty();
    }

    public <U> ApiResult<U> mapToObj(ArrayFactory<U> mapper) {
        if (!isPresent()) {
            return ApiResult.empty();
        }
        return ApiResult.of(mapper.apply(this.value));
    }

    public int getValue() {
        // Same as getAsInt, so it throws on an empty holder.
        return getAsInt();
    }

    public int getAsInt() {
        if (!this.present) {
            // Throws rather than returning the zero stored for an empty holder.
            throw new NoSuchElementException("No value present");
        }
        return this.value;
    }

    public DoubleOptional mapToDouble(DoubleMapper2 mapper) {
        if (!isPresent()) {
            return DoubleOptional.empty();
        }
        return DoubleOptional.of(mapper.valueAt(this.value));
    }

    public OptionalIntCompat filterNot(IntFilter predicate) {
        // Keeps the value only when the predicate fails, by passing the negated predicate to
        // filter.
        return filter(IntFilter.Util.negate(predicate));
    }

    public boolean isEmpty() {
        return !this.present;
    }

    public void ifPresentOrElse(IntReceiver listener, Runnable emptyRunnable) {
        if (this.present) {
            listener.accept(this.value);
        } else {
            emptyRunnable.run();
        }
    }

    public <X extends Throwable> int orElseThrowSupplied(Supplier<X> exceptionSupplier) throws X {
        if (this.present) {
            return this.value;
        }
        // The supplier is only called when no value is present.
        throw (X) exceptionSupplier.get();
    }

    @Override
    public String toString() {
        // Example: of(7) prints OptionalInt[7].
        return this.present ? String.format("OptionalInt[%s]", Integer.valueOf(this.value)) : "OptionalInt.empty";
    }
}
