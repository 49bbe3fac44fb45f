/*
 * Names a slot by the decimal text of its id's String.hashCode, so different ids can collide.
 */
package unnamed;

/**
 * 简单哈希
 */
public class HashKeyGenerator implements NameGenerator {
    @Override
    public String generate(String slotId) {
        return String.valueOf(slotId.hashCode());
    }
}
