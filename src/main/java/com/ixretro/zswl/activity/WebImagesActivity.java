/*
 * Gathers image urls from the extras into urls. Each url gets one ImageView, filled by Glide after
 * UrlUtils.addHomeUrl. The views are paged in a ViewPager that opens at the requested position.
 */
package com.ixretro.zswl.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixretro.zswl.adapter.ImagesAdapter;
import com.ixretro.zswl.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of a page or chat message, swiped one by one: the "bundle" extra holds "Images"
 * (a String array or list of URLs) and optionally "position".
 */
public class WebImagesActivity extends BaseActivity {
    private final List<String> urls = new ArrayList<>();
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Falls back to the plain extras when there is no "bundle" extra.
        if (bundle == null) bundle = getIntent().getExtras();
        Object images = bundle == null ? null : bundle.getSerializable("Images");
        // Three shapes are accepted. List elements go through String.valueOf, so a null element
        // becomes "null". Any other value leaves the pager with no pages.
        if (images instanceof String[]) {
            for (String s : (String[]) images) urls.add(s);
        } else if (images instanceof List) {
            for (Object o : (List<?>) images) urls.add(String.valueOf(o));
        } else if (images instanceof String) {
            urls.add((String) images);
        }
        List<ImageView> views = new ArrayList<>();
        for (String url : urls) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide is bound to this activity, so pending loads end with it.
            Glide.with(this).load(UrlUtils.addHomeUrl(url)).into(iv);
            views.add(iv);
        }
        pager = new ViewPager(this);
        pager.setAdapter(new ImagesAdapter(views));
        setContentView(pager);
        int position = bundle == null ? 0 : bundle.getInt("position", 0);
        // An out-of-range position keeps the first page: with 5 urls, position 7 opens page 0.
        if (position < urls.size()) pager.setCurrentItem(position);
    }

    /**
     * Returns the live list, so changes made by the caller show up here.
     */
    public List<String> getUrls() {
        return urls;
    }
}
