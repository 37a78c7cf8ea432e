/*
 * Builds the content view for NewsPreviewFileActivity from news_preview_file and configures an
 * optional title bar through reflection. The one-argument constructor forwards resId 0, so no
 * title view is looked up. The two-argument form sets the layout as the activity's content, and
 * the three-argument form only stores the swipe-back view in view and searches it for the title.
 * Every constructor asks initTitleView for a null title, an untouched left image and a single
 * right image, navbar_more_btn.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

public class NewsPreviewFileActivity_LayoutAnn {
    /**
     * Filled only by the three-argument constructor; otherwise getView returns null.
     */
    public View view;

    public View getView() {
        return this.view;
    }

    public NewsPreviewFileActivity_LayoutAnn(NewsPreviewFileActivity newsPreviewFileActivity) {
        this(newsPreviewFileActivity, 0);
    }

    public NewsPreviewFileActivity_LayoutAnn(NewsPreviewFileActivity newsPreviewFileActivity, int resId, ViewGroup parent) {
        this.view = newsPreviewFileActivity.createSwipeBackView(R.layout.news_preview_file);
        initTitleView(newsPreviewFileActivity, resId == 0 ? null : this.view.findViewById(resId), (String) null, 0, 0, new int[]{R.mipmap.navbar_more_btn}, (int[]) null);
    }

    public NewsPreviewFileActivity_LayoutAnn(NewsPreviewFileActivity newsPreviewFileActivity, int resId) {
        int layoutId = R.layout.news_preview_file;
        // A zero layout id falls back to the activity's own layoutId().
        if (layoutId == 0) {
            layoutId = newsPreviewFileActivity.layoutId();
        }
        View createSwipeBackView = newsPreviewFileActivity.createSwipeBackView(layoutId);
        // Without a swipe-back wrapper, the raw layout id is set as content.
        if (createSwipeBackView != null) {
            newsPreviewFileActivity.setContentView(createSwipeBackView);
        } else {
            newsPreviewFileActivity.setContentView(layoutId);
        }
        initTitleView(newsPreviewFileActivity, resId == 0 ? null : newsPreviewFileActivity.findViewById(resId), (String) null, 0, 0, new int[]{R.mipmap.navbar_more_btn}, (int[]) null);
    }

    private void initTitleView(NewsPreviewFileActivity newsPreviewFileActivity, View findViewById, String str, int titleRes, int delLeftImage, int[] iArr, int[] iArr2) {
        // Only a view whose class name ends in "TitleView" is registered with the activity and
        // configured; a missing id or another view type skips everything.
        if (findViewById != null && findViewById.getClass().getName().endsWith("TitleView")) {
            newsPreviewFileActivity.setTitleView(findViewById);
            try {
                if (titleRes != 0) {
                    // Setters are found by name with getDeclaredMethod, which sees only methods
                    // declared on the view's exact class. Any reflective failure is caught below
                    // and skips the remaining setters.
                    findViewById.getClass().getDeclaredMethod("setTitle", new Class[]{Integer.TYPE}).invoke(findViewById, new Object[]{Integer.valueOf(titleRes)});
                } else {
                    findViewById.getClass().getDeclaredMethod("setTitle", new Class[]{String.class}).invoke(findViewById, new Object[]{str});
                }
                // With 0 passed here, the left image is left as the layout defines it; a positive
                // value would set a drawable and a negative one would clear it.
                if (delLeftImage != 0) {
                    if (delLeftImage > 0) {
                        findViewById.getClass().getDeclaredMethod("setLeftOneImge", new Class[]{Integer.TYPE}).invoke(findViewById, new Object[]{Integer.valueOf(delLeftImage)});
                    } else if (delLeftImage < 0) {
                        findViewById.getClass().getDeclaredMethod("setLeftOneImge", new Class[]{Integer.TYPE}).invoke(findViewById, new Object[]{0});
                    }
                }
                if (iArr != null) {
                    // One id fills the first right image slot and two ids fill both; other lengths
                    // are ignored.
                    if (iArr.length == 1) {
                        findViewById.getClass().getDeclaredMethod("setRightOneImge", new Class[]{Integer.TYPE}).invoke(findViewById, new Object[]{Integer.valueOf(iArr[0])});
                    } else if (iArr.length == 2) {
                        findViewById.getClass().getDeclaredMethod("setRightOneImge", new Class[]{Integer.TYPE}).invoke(findViewById, new Object[]{Integer.valueOf(iArr[0])});
                        findViewById.getClass().getDeclaredMethod("setRightTwoImge", new Class[]{Integer.TYPE}).invoke(findViewById, new Object[]{Integer.valueOf(iArr[1])});
                    }
                }
                if (iArr2 != null) {
                    if (iArr2.length == 1) {
                        Method declaredMethod = findViewById.getClass().getDeclaredMethod("setRightOneText", new Class[]{String.class});
                        Object[] objArr = new Object[1];
                        // Text entries are string resource ids, and 0 yields a null text.
                        objArr[0] = iArr2[0] != 0 ? newsPreviewFileActivity.getString(iArr2[0]) : null;
                        declaredMethod.invoke(findViewById, objArr);
                    } else if (iArr2.length == 2) {
                        Method declaredMethod2 = findViewById.getClass().getDeclaredMethod("setRightOneText", new Class[]{String.class});
                        Object[] objArr2 = new Object[1];
                        objArr2[0] = iArr2[0] == 0 ? null : newsPreviewFileActivity.getString(iArr2[0]);
                        declaredMethod2.invoke(findViewById, objArr2);
                        Method declaredMethod3 = findViewById.getClass().getDeclaredMethod("setRightTwoText", new Class[]{String.class});
                        Object[] objArr3 = new Object[1];
                        objArr3[0] = iArr2[1] != 0 ? newsPreviewFileActivity.getString(iArr2[1]) : null;
                        declaredMethod3.invoke(findViewById, objArr3);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
