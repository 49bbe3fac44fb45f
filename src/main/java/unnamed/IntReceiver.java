/*
 * Functional interface consuming one int and returning nothing.
 */
package unnamed;

/** Takes an int. */
public interface IntReceiver {
    void accept(int value);
}
