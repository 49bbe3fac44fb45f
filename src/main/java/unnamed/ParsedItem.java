/*
 * Immutable record of a parsed repeater: name, hidden flag, copy count and offset as AdSlot2
 * values, and the TransformValues for each copy. All of these are fixed in the constructor.
 */
package unnamed;

/** A repeater shape as parsed: how many copies, their offset, and the transform applied per copy. */
public class ParsedItem {

    private final String name;
    private final AdSlot2 copies;
    private final AdSlot2 offset;
    private final TransformValues transform;
    private final boolean hidden;

    public ParsedItem(String name, AdSlot2 copies, AdSlot2 offset, TransformValues transform, boolean hidden) {
        this.name = name;
        this.copies = copies;
        this.offset = offset;
        this.transform = transform;
        this.hidden = hidden;
    }
}
