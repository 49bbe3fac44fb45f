/*
 * Groups a nested string constant that StringDecoder produces at class initialization.
 */
package unnamed;

public interface AppConstants {
  interface Strings {
    public static final String label = StringDecoder.decode(new byte[] {},
        new byte[] {});
  };
}
