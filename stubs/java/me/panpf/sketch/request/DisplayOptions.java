// Stand-in for Sketch 2's DisplayOptions (me.panpf:sketch, not served): the display options of a
// SketchImageView (z = setDecodeGifImage: show a GIF moving; Glide, which draws here, plays GIFs anyway).
package me.panpf.sketch.request;

public class DisplayOptions {
    private boolean decodeGifImage;

    public DisplayOptions z(boolean decodeGifImage) {
        this.decodeGifImage = decodeGifImage;
        return this;
    }
}
