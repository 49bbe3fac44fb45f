package unnamed;

/**
 * How a decoded image is to be shown (held by {@link ImageRequestConfig}).
 */
public interface Displayer {
}
