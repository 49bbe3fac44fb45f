package unnamed;

import java.util.Arrays;

import iterators.AbstractIterator;
import unnamed.Iterators.IntSource;

/**
 * Iterates over the int values of a source in ascending order.
 */
public class SortedIntIterator extends AbstractIterator {

  private final IntSource input;
  private int index;
  private int[] values;

  /**
   * Creates an iterator over the int values of the given source in ascending order.
   *
   * @param input the int values to iterate
   */
  public SortedIntIterator(final IntSource input) {
    this.input = input;
    index = 0;
  }

  @Override
  public void computeNext() {
    if (!isInit) {
      values = StreamUtils.toIntArray(input);
      Arrays.sort(values);
    }
    if (index < values.length) {
      hasNext = true;
      next = values[index++];
    }
    else {
      hasNext = false;
    }
  }
}
