/*
 * An abstract subtype of AdChain that adds only a constructor, which passes its CacheConfig2
 * through.
 */
package unnamed;

public abstract class AdCascade extends AdChain {
    public AdCascade(CacheConfig2 config) {
        super(config);
    }
}
