/*
 * A mutable pair of floats that defaults to 1 by 1, with exact comparison and a text form.
 */
package unnamed;

/** A pair of scale factors (x, y). */
public class Vector2D {

    private float x;
    private float y;

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2D() {
        this(1f, 1f);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public boolean equals(float x, float y) {
        // Exact float equality, so 1.0f and 0.99999f count as different.
        return this.x == x && this.y == y;
    }

    @Override
    public String toString() {
        // For example, (2, 1.5) prints as 2.0x1.5.
        return getX() + "x" + getY();
    }
}
