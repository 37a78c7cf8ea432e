// Stand-in for the RenderScript support library (androidx.renderscript, shipped only with the
// SDK build tools, no Maven coordinate): the blur intrinsic is computed in Java on the bitmaps.
package androidx.renderscript;

/** The type of an allocation's cells; only 8-bit RGBA is offered. */
public class Element {
    private static final Element U8_4 = new Element();

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return U8_4;
    }
}
