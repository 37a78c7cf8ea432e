// Stand-in for the RenderScript support library (androidx.renderscript, shipped only with the
// SDK build tools, no Maven coordinate): the blur intrinsic is computed in Java on the bitmaps.
package androidx.renderscript;

/** The size of an allocation. */
public class Type {
    private final int x;
    private final int y;

    Type(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
