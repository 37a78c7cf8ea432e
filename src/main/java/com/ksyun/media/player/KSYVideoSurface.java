/*
 * Presents a TextureView to a media player as if it were a SurfaceView. The view registers itself
 * as its own texture listener, turns texture lifecycle events into SurfaceHolder.Callback calls on
 * the holder object, and hands out one Surface built over the first texture it receives. Because
 * onSurfaceTextureDestroyed returns false, that texture is kept when the view detaches and is
 * reattached later, until release frees it. Scaling mode and rotation are stored and turned into a
 * view transform from the player's video size and sample aspect ratio.
 */
package com.ksyun.media.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import java.util.ArrayList;

/**
 * TextureView的包装类，用于处理TextureView的生命周期事件
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class KSYVideoSurface extends TextureView implements
        TextureView.SurfaceTextureListener {

    /**
     * 1 fits the whole video inside the view and 2 fills the view and crops; any other value
     * leaves the video at its own pixel size (see updateTransform).
     */
    private int scalingMode = 1;
    private int rotateDegree = 0;
    private IMediaPlayer mediaPlayer = null;

    SurfaceTexture surfaceTexture = null;
    SurfaceTextureListener surfaceTextureListener = null;
    Surface surface = null;
    /**
     * When false, setVideoScalingMode and setRotateDegree return at once without storing the new
     * value.
     */
    boolean enabled = true;

    private KSYVideoSurface selfView = null;
    /**
     * Every access synchronizes on the list itself.
     */
    private final ArrayList<SurfaceHolder.Callback> callbacks
            = new ArrayList<SurfaceHolder.Callback>();

    /**
     * Only addCallback, removeCallback, getSurface and getView do real work; the other
     * SurfaceHolder methods log a warning and return true or null where a value is needed.
     */
    private final ViewSurfaceHolder holder = new ViewSurfaceHolder() {

        @Override
        public void addCallback(Callback callback) {
            synchronized (callbacks) {
                // 检查是否已经注册此 callback
                if (!callbacks.contains(callback))
                    callbacks.add(callback);
            }
        }

        @Override
        public boolean isCreating() {
            Log.w("KSYMediaPlayer", "unsupport this method");
            return true;
        }

        @Override
        public void removeCallback(Callback callback) {
            synchronized (callbacks) {
                callbacks.remove(callback);
            }
        }

        @Override
        public void setType(int type) {
            Log.w("KSYMediaPlayer", "unsupport this method");
        }

        @Override
        public void setFixedSize(int width, int height) {
            Log.w("KSYMediaPlayer", "unsupport this method");
        }

        @Override
        public void setSizeFromLayout() {
            Log.w("KSYMediaPlayer", "unsupport this method");
        }

        @Override
        public void setFormat(int format) {
            Log.w("KSYMediaPlayer", "unsupport this method");
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
            Log.w("KSYMediaPlayer", "unsupport this method");
        }

        @Override
        public Canvas lockCanvas() {
            Log.w("KSYMediaPlayer", "unsupport this method");
            return null;
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            Log.w("KSYMediaPlayer", "unsupport this method");
            return null;
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            Log.w("KSYMediaPlayer", "unsupport this method");
        }

        @Override
        public Rect getSurfaceFrame() {
            Log.w("KSYMediaPlayer", "unsupport this method");
            return null;
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public KSYVideoSurface getView() {
            Log.w("KSYMediaPlayer", "getView");
            return selfView;
        }

    };

    public KSYVideoSurface(Context context) {
        super(context);
        selfView = this;
        // The public setter is overridden to only store a listener, so registering through super
        // keeps this view as the TextureView's real listener.
        super.setSurfaceTextureListener(this);
    }

    public KSYVideoSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        selfView = this;
        super.setSurfaceTextureListener(this);
    }

    public KSYVideoSurface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        selfView = this;
        super.setSurfaceTextureListener(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KSYVideoSurface(Context context, AttributeSet attrs,
                           int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        selfView = this;
        super.setSurfaceTextureListener(this);
    }

    public void setVideoScalingMode(IMediaPlayer mp, int mode) {
        if (!enabled)
            return;
        Log.w("KSYMediaPlayer", "setVideoScalingMode");
        this.scalingMode = mode;
        if (mp != null) {
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            int videoSarDen = mp.getVideoSarDen();
            int videoSarNum = mp.getVideoSarNum();
            updateTransform(videoWidth, videoHeight, videoSarNum, videoSarDen,
                    mode, rotateDegree);
        }
    }

    /**
     * Returns false without storing the degree when transforms are disabled, and true otherwise,
     * even when no player is given to apply it to.
     */
    public boolean setRotateDegree(IMediaPlayer mp, int degree) {
        if (!enabled)
            return false;
        Log.w("KSYMediaPlayer", "setRotateDegree");
        this.rotateDegree = degree;
        if (mp != null) {
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            int videoSarDen = mp.getVideoSarDen();
            int videoSarNum = mp.getVideoSarNum();
            updateTransform(videoWidth, videoHeight, videoSarNum, videoSarDen,
                    scalingMode, degree);
        }
        return true;
    }

    /**
     * TextureView first stretches the frame to fill the view, so the matrix multiplies the chosen
     * fit scale by xSize and ySize to undo that stretch, then scales and rotates about the view
     * center.
     */
    private void updateTransform(int videoWidth, int videoHeight,
                                 int videoSarNum, int videoSarDen, int scalingMode, int rotateDegree) {
        float xScale = 1.0f;
        float yScale = 1.0f;
        if (videoWidth == 0 || videoHeight == 0)
            return;
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        int centerPointX = (int) (viewWidth / 2f);
        int centerPointY = (int) (viewHeight / 2f);

        // A valid sample aspect ratio converts the width to display pixels, e.g. 720 wide with
        // 16/15 becomes 768; integer division rounds down.
        if (videoSarNum > 0 && videoSarDen > 0) {
            videoWidth = videoWidth * videoSarNum / videoSarDen;
        }

        // Taken before any rotation swap, because the stretch being undone applies to the
        // unrotated frame.
        float xSize = videoWidth / viewWidth;
        float ySize = videoHeight / viewHeight;

        // True for 90, 270 and -90, so the fit is computed on the rotated frame's swapped width
        // and height.
        if (rotateDegree / 90 % 2 != 0) {
            int temp;
            if (videoSarNum > 0 && videoSarDen > 0) {
                // 反转长宽
                temp = videoWidth;
                videoWidth = videoHeight;
            } else {
                temp = videoWidth;
                videoWidth = videoHeight;
            }
            videoHeight = temp;
        }
        // 根据窗口大小调整缩放比
        switch (scalingMode) {
            // Example: view 1080x1920, video 1280x720, no rotation: min(0.84375, 2.667) = 0.84375;
            // multiplied by xSize 1.185 and ySize 0.375 this gives scales 1.0 and about 0.316, so
            // the video shows at 1080x607.5, centered with bands above and below.
            case 1:
                xScale = Math.min(viewWidth / videoWidth, viewHeight
                        / videoHeight);
                yScale = xScale;
                break;
            // The larger ratio makes the video cover the whole view and crops the side that
            // overflows.
            case 2:
                xScale = Math.max(viewWidth / videoWidth, viewHeight
                        / videoHeight);
                yScale = xScale;
                break;
            // Scales stay 1, so after the multiply below the video is drawn at its own width and
            // height in view pixels.
            default:
        }
        // 变换视频比例
        Matrix matrix = new Matrix();
        xScale *= xSize;
        yScale *= ySize;

        matrix.postScale(xScale, yScale, centerPointX, centerPointY);
        // Rotation comes after scaling, about the same center, so the scaled frame turns in place.
        matrix.postRotate(rotateDegree, centerPointX, centerPointY);
        this.setTransform(matrix);
    }

    /**
     * Needed because onSurfaceTextureDestroyed keeps the texture alive; afterwards the holder's
     * getSurface and getView return null.
     */
    public void release() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        selfView = null;
    }

    /**
     * Puts this view back as listener and, if the view has no texture of its own, reattaches the
     * saved one; setSurfaceTexture needs API 16, so older devices get nothing reattached here.
     */
    public void restoreSurfaceTexture() {
        super.setSurfaceTextureListener(this);
        if (!super.isAvailable() && surfaceTexture != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                super.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public void setSurfaceTextureListener(SurfaceTextureListener listener) {
        surfaceTextureListener = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture,
                                          int width, int height) {
        Log.w("KSYMediaPlayer", "onSurfaceTextureAvailable");
        // Reattaching the saved texture instead of taking the new one keeps the Surface already
        // given to the player valid.
        if (this.surfaceTexture != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                super.setSurfaceTexture(this.surfaceTexture);
        } else if (this.surfaceTexture == null) {
            this.surfaceTexture = surfaceTexture;
        }
        // Built only once; later availability events reuse it.
        if (this.surface == null)
            surface = new Surface(this.surfaceTexture);
        // Dispatch runs over a copied array, so a callback may add or remove callbacks without
        // disturbing this loop.
        for (SurfaceHolder.Callback callback : getSurfaceCallbacks()) {
            Log.w("KSYMediaPlayer", "before callback surfaceCreated");
            callback.surfaceCreated(holder);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture,
                                            int width, int height) {
        Log.w("KSYMediaPlayer", "onSurfaceTextureSizeChanged");
        for (SurfaceHolder.Callback callback : getSurfaceCallbacks()) {
            callback.surfaceChanged(holder, 0, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Log.w("KSYMediaPlayer", "onSurfaceTextureDestroyed");
        for (SurfaceHolder.Callback callback : getSurfaceCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        // Returning false tells TextureView not to release the texture, so it can be reused;
        // release frees it instead.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public void setTransformEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns null when no player is given, the video has a zero dimension or the view yields no
     * bitmap; otherwise it scales the view-sized snapshot to video size, e.g. 1080x1920 to
     * 1280x720 with scales 1.185 and 0.375.
     */
    public Bitmap captureBitmap(IMediaPlayer mp) {
        int videoWidth = 0;
        int videoHeight = 0;
        if (mp != null) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
        }
        if (videoHeight == 0 || videoWidth == 0)
            return null;
        Bitmap bitmap = super.getBitmap();
        if (bitmap == null)
            return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 变换视频比例
        int centerPointX = videoWidth / 2;
        int centerPointY = videoHeight / 2;
        float xScale = videoWidth / (float) width;
        float yScale = videoHeight / (float) height;
        Matrix matrix = new Matrix();
        matrix.postScale(xScale, yScale, centerPointX, centerPointY);
        Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                false);
        // createBitmap can return the source itself, which must not be recycled in that case.
        if (temp.equals(bitmap))
            return temp;
        bitmap.recycle();
        return temp;
    }

    public ViewSurfaceHolder getSurfaceHolder() {
        return holder;
    }

    public Surface getSurface() {
        return surface;
    }

    /**
     * Copies under the lock so callers iterate without holding it.
     */
    private SurfaceHolder.Callback[] getSurfaceCallbacks() {
        SurfaceHolder.Callback[] cbs = null;
        synchronized (callbacks) {
            cbs = new SurfaceHolder.Callback[callbacks.size()];
            callbacks.toArray(cbs);
        }
        Log.w("KSYMediaPlayer", "getSurfaceCallbacks " + cbs);
        return cbs;
    }

    public void stub() {

    }

    public interface ViewSurfaceHolder extends SurfaceHolder {
        KSYVideoSurface getView();
    }
}
