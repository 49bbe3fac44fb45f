/*
 * Holds one AdSlot2, set once at construction, as ElementParser returns it.
 */
package unnamed;

public class ParsedValue {
   public final AdSlot2 data;

   public ParsedValue(AdSlot2 data) {
      this.data = data;
   }

   public AdSlot2 getData() {
      return this.data;
   }
}
