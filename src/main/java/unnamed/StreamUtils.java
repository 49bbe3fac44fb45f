/*
 * Turns iterators into lists or arrays by reading every element, so the iterator is exhausted
 * afterward. Primitive variants push each value into a PrimitiveCollectors builder and return what
 * build() produces; the object variant collects into a List first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StreamUtils
{

    /**
     * Private constructor keeps this static-only class from being instantiated.
     */
    private StreamUtils() {}

    /**
     * An empty iterator yields a new empty ArrayList, not null.
     */
    public static <T> List<T> toList(final Iterator<? extends T> iter)
    {
        final List<T> list = new ArrayList<>();
        while (iter.hasNext())
        {
            final T t = iter.next();
            list.add(t);
        }
        return list;
    }

    public static int[] toIntArray(final Iterators.IntSource iter)
    {
        final PrimitiveCollectors.IntCollector builder = new PrimitiveCollectors.IntCollector();
        while (iter.hasNext())
        {
            final int t = iter.next();
            builder.accept(t);
        }
        return builder.build();
    }


    /**
     * Example: three elements lead to generator.apply(3) and then a copy of 3 slots;
     * System.arraycopy throws ArrayStoreException if an element doesn't fit R's runtime type, and
     * IndexOutOfBoundsException if the generator returns a shorter array.
     */
    public static <T, R> R[] toArray(final Iterator<? extends T> iter, final ArrayFactory<R[]> generator)
    {
        final List<T> list = toList(iter);
        final int size = list.size();
        // Runs before the arrays are allocated, so the size is checked first.
        Preconditions2.checkStreamSize(size);
        final Object[] temp = list.toArray(Preconditions2.copyOf(size, new Object[0]));
        final R[] result = generator.apply(size);
        System.arraycopy(temp, 0, result, 0, size);
        return result;
    }

    public static long[] toLongArray(final Iterators.LongIterator iter)
    {
        final PrimitiveCollectors.LongCollector builder = new PrimitiveCollectors.LongCollector();
        while (iter.hasNext())
        {
            final long t = iter.next();
            builder.accept(t);
        }
        return builder.build();
    }

    public static double[] toDoubleArray(final Iterators.DoubleIterator iter)
    {
        final PrimitiveCollectors.DoubleCollector builder = new PrimitiveCollectors.DoubleCollector();
        while (iter.hasNext())
        {
            final double t = iter.next();
            builder.accept(t);
        }
        return builder.build();
    }
}
