package unnamed;

/**
 * Base of the app's plain data records.
 */
public class StateBase {
}
