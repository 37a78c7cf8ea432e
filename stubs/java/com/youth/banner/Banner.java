// Stand-in for youth5201314 Banner 1.4.x (not served): a ViewPager of images (loaded through the
// given ImageLoader) with optional titles, auto-play on a handler and a click listener.
package com.youth.banner;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final TextView titleView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private boolean autoPlay = true, grayMode;
    private int delayTime = 2000, bannerStyle = BannerConfig.CIRCLE_INDICATOR;

    private final Runnable task = new Runnable() {
        @Override public void run() {
            if (images.size() > 1 && autoPlay) {
                // Auto-play here jumps from the last page straight back to the first, and a swipe
                // past either end does not wrap. Banner 1.4.x pads the pages with end copies so
                // the loop is seamless.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) { this(context, null); }
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { showTitle(position); }
        });
    }

    public Banner setImages(List<?> imageUrls) { images = imageUrls == null ? new ArrayList<>() : imageUrls; return this; }
    public Banner setBannerTitles(List<String> t) { titles = t == null ? new ArrayList<String>() : t; return this; }
    public Banner setImageLoader(ImageLoader loader) { imageLoader = loader; return this; }
    public Banner setBannerStyle(int style) { bannerStyle = style; return this; }
    public Banner setDelayTime(int ms) { delayTime = ms; return this; }
    public Banner isAutoPlay(boolean auto) { autoPlay = auto; return this; }
    /**
     * This stub ignores the gravity and draws no circle or number indicator for any style, unlike
     * Banner 1.4.x, which draws the indicator at this gravity.
     */
    public Banner setIndicatorGravity(int gravity) { return this; }
    public Banner setOnBannerListener(OnBannerListener l) { listener = l; return this; }
    public Banner setGrayMode(boolean gray) { grayMode = gray; return this; }

    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return images.size(); }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, final int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (grayMode) {
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    iv.setColorFilter(new ColorMatrixColorFilter(cm));
                }
                if (imageLoader != null) imageLoader.displayImage(container.getContext(), images.get(position), iv);
                iv.setOnClickListener(v -> { if (listener != null) listener.OnBannerClick(position); });
                container.addView(iv);
                return iv;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        showTitle(0);
        startAutoPlay();
        return this;
    }

    private void showTitle(int position) {
        boolean withTitle = bannerStyle == BannerConfig.NUM_INDICATOR_TITLE || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;
        titleView.setText(withTitle && position < titles.size() ? titles.get(position) : "");
        titleView.setVisibility(withTitle && position < titles.size() ? VISIBLE : GONE);
    }

    public void startAutoPlay() {
        handler.removeCallbacks(task);
        if (autoPlay) handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() { handler.removeCallbacks(task); }
}
