package unnamed;

/**
 * What a fetch hands to {@link FetchCallback#onSuccess}.
 */
public class FetchResult {
}
