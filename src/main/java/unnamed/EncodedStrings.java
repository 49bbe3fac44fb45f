/*
 * Holds string constants grouped in nested interfaces; each is an implicit static final field
 * computed by StringDecoder.decode when its own interface is first initialized.
 */
package unnamed;

public interface EncodedStrings {

    interface PrimaryKeys {

        String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface PrimarySubKeys {

            String primarySubKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        }

    }

    interface SecondaryKeys {

        String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface SecondaryNestedKeys {

            String secondaryNestedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

    }

}
