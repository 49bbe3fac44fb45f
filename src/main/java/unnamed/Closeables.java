/*
 * Combines two cleanup steps into one Runnable so that the second step runs even when the first
 * throws, and the first failure is the one reported.
 */
package unnamed;

import java.io.Closeable;

public final class Closeables {
  private Closeables() {
  }

  public static Runnable closeBoth(final Closeable closeable1, final Closeable closeable2) {
      return new Runnable() {
        @Override
        public void run() {
          Throwable throwable = null;
          try {
            closeable1.close();
          } catch (Throwable e) {
            // The first close failure is kept, and the finally block still closes the second
            // resource.
            throwable = e;
          } finally {
            try {
              closeable2.close();
            } catch (Throwable e) {
              // A failure from the second close is reported only when the first close succeeded;
              // otherwise it is dropped.
              if (throwable == null) {
                throwable = e;
              }
            }
          }
          if (throwable != null) {
            if (throwable instanceof RuntimeException) {
              throw (RuntimeException) throwable;
            } else if (throwable instanceof Error) {
              throw (Error) throwable;
            } else {
              // Checked exceptions are wrapped because Runnable.run cannot declare them.
              throw new RuntimeException(throwable);
            }
          }
        }
      };
  }

  public static Runnable runBoth(final Runnable r1, final Runnable r2) {
    return new Runnable() {
      @Override
      public void run() {
        try {
          r1.run();
        } catch (Throwable e) {
          // the first failure wins; a failure of the second runnable is dropped
          try {
            // r2 still runs after r1 has failed, so both actions always get their turn.
            r2.run();
          } catch (Throwable ignored) {
          }
          if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
          }
          throw (Error) e;
        }
        // On the normal path r2 runs after r1, and its exceptions propagate unchanged.
        r2.run();
      }
    };
  }
}
