/*
 * Checks the iterator classes by draining each one into a list and comparing the list's toString.
 * The int-based iterators take an Iterators.IntSource, which ints builds from a plain int array.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/** Part iterators: the stream library's windows, filters and running reductions. */
public class IteratorRulesTest {

    /**
     * Drains whatever the iterator has left, so each iterator can be read only once.
     */
    private static <T> List<T> list(Iterator<T> iterator) {
        List<T> out = new ArrayList<>();
        iterator.forEachRemaining(out::add);
        return out;
    }

    /**
     * Adapts a boxed Integer iterator to IntSource. nextInt unboxes each value, and hasNext simply
     * passes through.
     */
    private static Iterators.IntSource ints(int... values) {
        Iterator<Integer> source = Arrays.stream(values).iterator();
        return new Iterators.IntSource() {
            public boolean hasNext() { return source.hasNext(); }
            public int nextInt() { return source.next(); }
        };
    }

    /** A window of a page's size moves on by the skip count: overlapping when smaller, leaving gaps when larger. */
    @Test
    public void windowsSlideByTheSkipCount() {
        // Window size 3 with skip 2 gives [1,2,3], then a window starting at 3, giving [3,4,5].
        // The window that would start at 5 has only one element and is not emitted. With size 2
        // and skip 3 the windows are [1,2] and [4,5], and 3 falls in the gap.
        assertEquals("[[1, 2, 3], [3, 4, 5]]", list(new BatchIterator<>(Arrays.asList(1, 2, 3, 4, 5).iterator(), 3, 2)).toString());
        assertEquals("[[1, 2], [4, 5]]", list(new BatchIterator<>(Arrays.asList(1, 2, 3, 4, 5).iterator(), 2, 3)).toString());
    }

    /** distinct keeps each key's first element; skip drops the first n; takeUntil ends after the first match, which it keeps. */
    @Test
    public void filtersKeepTheirElements() {
        List<String> words = Arrays.asList("apple", "avocado", "bean", "beet", "corn");
        assertEquals("[apple, bean, corn]", list(new DistinctIterator<>(words.iterator(), w -> w.charAt(0))).toString());
        assertEquals("[beet, corn]", list(new SkippingIterator3<>(words.iterator(), 3)).toString());
        assertEquals("[apple, avocado, bean]", list(new FilterIterator4<>(words.iterator(), w -> w.startsWith("b"))).toString());
        // Skip 3 over 1..8 keeps every third element starting with the first: 1, 4, 7.
        assertEquals("[1, 4, 7]", list(new SkipIterator(ints(1, 2, 3, 4, 5, 6, 7, 8), 3)).toString());
    }

    /** A scan starts from its seed; a reduce starts from the first element; the object scan likewise. */
    @Test
    public void runningReductionsCarryThePreviousResult() {
        // The seed 10 comes out first, then the running sums 10+1=11, 11+2=13 and 13+3=16, so
        // there is one more output than there are inputs.
        assertEquals("[10, 11, 13, 16]", list(new ScanIterator(ints(1, 2, 3), 10, Integer::sum)).toString());
        assertEquals("[1, 3, 6]", list(new ReducingIteratorTask(ints(1, 2, 3), Integer::sum)).toString());
        assertEquals("[a, ab, abc]", list(new AccumulatingIterator<>(Arrays.asList("a", "b", "c").iterator(), String::concat)).toString());
    }
}
