/*
 * Implementations map each loader tag both to an AdChannel and to an int weight, keyed by the tag
 * alone.
 */
package unnamed;

/**
 * How one tier of loader tags becomes an ad channel: the channel for a tag, and the weight (how many loaders
 * it lets load at once) the tier gives it.
 */
public interface ChannelStrategy {

    AdChannel createChannel(String tag);

    int getWeight(String tag);
}
