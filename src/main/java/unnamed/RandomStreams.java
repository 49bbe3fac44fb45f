/*
 * Wraps one java.util.Random and hands out lazy sequences of ints, longs and doubles drawn from
 * it. A sequence is either unbounded or limited to a count, and may be confined to a half-open
 * range from start to end. Sized methods reject negative counts and return an empty sequence for
 * zero; otherwise they limit the matching unbounded generator. Every generator draws through
 * randomOf, so all sequences from one instance share and advance the same Random state.
 */
package unnamed;

import java.util.Random;

public final class RandomStreams {

    /**
     * Shared by every sequence this instance creates. With a seed, output repeats only if the
     * sequences are consumed in the same order.
     */
    private final Random random;

    public RandomStreams() {
        random = new Random();
    }

    public RandomStreams(long seed) {
        random = new Random(seed);
    }

    public static Random randomOf(RandomStreams instance) {
        return instance.random;
    }

    /**
     * The given Random is stored as is, so anything else holding it also advances the same state.
     */
    public RandomStreams(Random random) {
        this.random = random;
    }

    public DoubleSequence doubleStream(long size) {
        // Zero returns early, before any generator is created.
        if (size < 0) {
            throw new IllegalArgumentException();
        }
        if (size == 0) {
            return DoubleSequence.empty();
        }
        return unboundedDoubleStream().limit(size);
    }

    public ItemSequence longStreamInRange(long size, long start, long end) {
        if (size < 0) {
            throw new IllegalArgumentException();
        }
        if (size == 0) {
            return ItemSequence.empty();
        }
        return unboundedLongStreamInRange(start, end).limit(size);
    }

    public ItemSequence unboundedLongStream() {
        return ItemSequence.generate(new SafeLongSupplier() {
            @Override
            public long getValue() {
                return randomOf(RandomStreams.this).nextLong();
            }
        });
    }

    public ItemSequence longStream(long size) {
        if (size < 0) {
            throw new IllegalArgumentException();
        }
        if (size == 0) {
            return ItemSequence.empty();
        }
        return unboundedLongStream().limit(size);
    }

    public DoubleSequence unboundedDoubleStreamInRange(double start, double end) {
        // An empty or reversed range throws, since range would be zero or negative.
        if (start >= end) {
            throw new IllegalArgumentException();
        }
        return DoubleSequence.generate(new SafeDoubleSupplier() {
            private final double range = end - start;

            @Override
            public double getValue() {
                double value = randomOf(RandomStreams.this).nextDouble() * range + start;
                // Rounding in the multiply-add can land exactly on end. The result is then
                // replaced by the double whose bit pattern is one less, which for a positive end
                // is the largest double below end.
                if (value >= end) {
                    return Double.longBitsToDouble(Double.doubleToLongBits(end) - 1);
                }
                return value;
            }
        });
    }

    public IntSequence unboundedIntStreamInRange(final int start, final int end) {
        if (start >= end) {
            throw new IllegalArgumentException();
        }
        return IntSequence.generate(new SafeIntSupplier() {

            // The int subtraction overflows for ranges wider than Integer.MAX_VALUE. For example,
            // start -2000000000 and end 2000000000 give a negative range.
            private final int range = end - start;

            @Override
            public int getValue() {
                // With an overflowed range, full-width ints are drawn until one falls strictly
                // between start and end.
                if (range < 0) {
                    while (true) {
                        int nextInt = randomOf(RandomStreams.this).nextInt();
                        if (start < nextInt && nextInt < end) {
                            return nextInt;
                        }
                    }
                } else {
                    // nextInt(range) yields 0 to range-1. For example, start 5 and end 8 draw
                    // 0..2, giving 5..7.
                    return start + randomOf(RandomStreams.this).nextInt(range);
                }
            }
        });
    }

    public DoubleSequence doubleStreamInRange(long size, double start, double end) {
        if (size < 0) {
            throw new IllegalArgumentException();
        }
        if (size == 0) {
            return DoubleSequence.empty();
        }
        return unboundedDoubleStreamInRange(start, end).limit(size);
    }

    public IntSequence unboundedIntStream() {
        return IntSequence.generate(new SafeIntSupplier() {
            @Override
            public int getValue() {
                return randomOf(RandomStreams.this).nextInt();
            }
        });
    }

    public ItemSequence unboundedLongStreamInRange(final long start, final long end) {
        if (start >= end) {
            throw new IllegalArgumentException();
        }
        return ItemSequence.generate(new SafeLongSupplier() {

            // The long subtraction overflows to a negative value when end - start exceeds
            // Long.MAX_VALUE.
            private final long range = end - start;

            private final long mask = range - 1;

            @Override
            public long getValue() {
                long rnd = randomOf(RandomStreams.this).nextLong();

                // This is zero when range is a power of two, where masking the low bits is already
                // uniform. For example, range 8 and mask 7 keep the low three bits.
                if ((range & mask) != 0) {
                    if (range > 0) {
                        // Redraw until the value falls outside the biased tail
                        long v;
                        while (true) {
                            // The shift leaves a non-negative 63-bit draw, and v is its remainder
                            // modulo range.
                            v = (rnd >>> 1) % range;
                            // (rnd>>>1) - v is where the range-sized block holding the draw
                            // begins. Adding mask overflows to negative only in the last,
                            // incomplete block, which would favour small v, so those draws are
                            // redrawn.
                            if ((rnd >>> 1) + mask - v >= 0) {
                                break;
                            }
                            rnd = randomOf(RandomStreams.this).nextLong();
                        }
                        rnd = v;
                    } else {
                        // With an overflowed range, full-width longs are drawn until one falls
                        // strictly between start and end.
                        while (!(start < rnd && rnd < end)) {
                            rnd = randomOf(RandomStreams.this).nextLong();
                        }
                        return rnd;
                    }
                } else {
                    // In the power-of-two case the low bits give an offset from 0 to range-1
                    // directly.
                    rnd = rnd & mask;
                }
                return start + rnd;
            }
        });
    }

    public DoubleSequence unboundedDoubleStream() {
        return DoubleSequence.generate(new SafeDoubleSupplier() {
            @Override
            public double getValue() {
                return randomOf(RandomStreams.this).nextDouble();
            }
        });
    }

    public Random getRandom() {
        return random;
    }

    public IntSequence boundedIntStream(long size, int start, int end) {
        if (size < 0) {
            throw new IllegalArgumentException();
        }
        if (size == 0) {
            return IntSequence.empty();
        }
        return unboundedIntStreamInRange(start, end).limit(size);
    }

    public IntSequence intStream(long size) {
        if (size < 0) {
            throw new IllegalArgumentException();
        }
        if (size == 0) {
            return IntSequence.empty();
        }
        return unboundedIntStream().limit(size);
    }

}
