package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** {@link FilterInputStream} that ensures that all requested bytes are skipped. */
public class FullySkippingInputStream extends FilterInputStream {

  public FullySkippingInputStream(InputStream in) {
    super(in);
  }

  /** Same as {@link InputStream#skip(long)}  but also verify that all the bytes are skipped. */
  @Override
  public long skip(long totalSkipping) throws IOException {
    long totalSkipped = 0;
    while (totalSkipped < totalSkipping) {
      long remain = totalSkipping - totalSkipped;
      long skipped = in.skip(remain);
      if (skipped == 0) {
        // Skipping is the same as reading. Try to read the bytes.
        int value = read();
        if (value < 0) {
          return totalSkipped;
        } else {
          skipped = 1;
        }
      }
      totalSkipped += skipped;
    }
    return totalSkipped;
  }
}
