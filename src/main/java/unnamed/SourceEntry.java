/*
 * Plain holder describing one field: its name, int modifiers, type, and owner as both a name and a
 * Class, with public unchecked fields.
 */
package unnamed;

public class SourceEntry {

    public String fieldName;
    public int modifiers;
    public Class<?> type;
    public String ownerName;
    public Class<?> ownerClass;
}
