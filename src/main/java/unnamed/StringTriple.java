/*
 * Plain mutable holder for three strings, each with its own getter and setter. Fields start as
 * null and setters store values unchecked.
 */
package unnamed;

public class StringTriple {
    private String primary;

    private String tertiary;

    private String secondary;

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public String getPrimary() {
        return primary;
    }

    public void setTertiary(String tertiary) {
        this.tertiary = tertiary;
    }

    public String getTertiary() {
        return tertiary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }
}
