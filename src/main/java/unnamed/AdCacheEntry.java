package unnamed;

public class AdCacheEntry {
}
