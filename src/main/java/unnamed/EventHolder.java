package unnamed;

/** Sticky EventBus event for the main activity. */
public class EventHolder {
}
