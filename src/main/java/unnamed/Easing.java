package unnamed;

/** Maps a double to a double. */
public interface Easing {
    double ease(double value);
}
