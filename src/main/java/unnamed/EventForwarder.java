package unnamed;

/**
 * The app's receiver of the ad SDK's statistics events, handed to the SDK by class (AdConfig9.setEventClass).
 * The SDK here reads no member of it.
 */
public class EventForwarder {
}
