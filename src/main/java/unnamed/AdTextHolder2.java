/*
 * Nested LabelTexts exposes one string constant, decoded through StringDecoder when LabelTexts is
 * first initialized.
 */
package unnamed;

public interface AdTextHolder2 {
    public interface LabelTexts {
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
