/*
 * Wraps an array as a fixed-size List backed by that array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ListUtils {
  public static <T> List<T> toFixedList(T[] array) {
    return Arrays.asList(array);
  }
}
