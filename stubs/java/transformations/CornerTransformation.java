// Stand-in for the unserved image-transformation library of package "transformations"
// (CornerTransformation): a Glide transformation that rounds the chosen corners.
package transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class CornerTransformation extends BitmapTransformation {
    private final int radius;
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public CornerTransformation(Context context, int radius) {
        this.radius = radius;
    }

    /** Which corners are rounded: left-top, right-top, left-bottom, right-bottom. */
    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    /** The same as setCorners (the library's shortened name). */
    public void a(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        setCorners(leftTop, rightTop, leftBottom, rightBottom);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth(), h = toTransform.getHeight();
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // square off the corners that are not rounded
        if (!leftTop) canvas.drawRect(0, 0, radius, radius, paint);
        if (!rightTop) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (!leftBottom) canvas.drawRect(0, h - radius, radius, h, paint);
        if (!rightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return out;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("transformations.CornerTransformation" + radius + leftTop + rightTop + leftBottom + rightBottom)
                .getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransformation)) return false;
        CornerTransformation c = (CornerTransformation) o;
        return c.radius == radius && c.leftTop == leftTop && c.rightTop == rightTop && c.leftBottom == leftBottom && c.rightBottom == rightBottom;
    }

    @Override
    public int hashCode() {
        return ("transformations.CornerTransformation" + radius + leftTop + rightTop + leftBottom + rightBottom).hashCode();
    }
}
