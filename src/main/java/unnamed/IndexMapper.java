/*
 * Maps a long value to an int through its single method.
 */
package unnamed;

public interface IndexMapper {
    int applyAsInt(long value);
}
