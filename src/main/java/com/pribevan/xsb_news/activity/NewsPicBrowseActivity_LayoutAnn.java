/*
 * Builds the content view for NewsPicBrowseActivity from news_activity_news_detail_pic_browse and
 * then configures an optional title bar through reflection. The one-argument constructor forwards
 * resId 0, so no title view is looked up. The two-argument form installs the layout as the
 * activity's content. The three-argument form only stores the inflated swipe-back view in view and
 * searches it for the title. Each constructor ends in initTitleView, passing a null title, no
 * title resource, -1 for the left image and no right-side images or texts.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

public class NewsPicBrowseActivity_LayoutAnn {
    /**
     * Set only by the three-argument constructor; after the other constructors it stays null, so
     * getView returns null.
     */
    public View view;

    public View getView() {
        return this.view;
    }

    public NewsPicBrowseActivity_LayoutAnn(NewsPicBrowseActivity newsPicBrowseActivity) {
        this(newsPicBrowseActivity, 0);
    }

    public NewsPicBrowseActivity_LayoutAnn(NewsPicBrowseActivity newsPicBrowseActivity, int resId, ViewGroup viewGroup) {
        this.view = newsPicBrowseActivity.createSwipeBackView(R.layout.news_activity_news_detail_pic_browse);
        initTitleView(newsPicBrowseActivity, resId == 0 ? null : this.view.findViewById(resId), (String) null, 0, -1, (int[]) null, (int[]) null);
    }
    public NewsPicBrowseActivity_LayoutAnn(NewsPicBrowseActivity newsPicBrowseActivity, int resId) {
        int layoutId = R.layout.news_activity_news_detail_pic_browse;
        // Fallback for a zero resource id: the activity's own layoutId() supplies the layout
        // instead.
        if (layoutId == 0) {
            layoutId = newsPicBrowseActivity.layoutId();
        }
        View createSwipeBackView = newsPicBrowseActivity.createSwipeBackView(layoutId);
        // A null swipe-back view means no wrapper was made, so the raw layout id is set directly.
        if (createSwipeBackView != null) {
            newsPicBrowseActivity.setContentView(createSwipeBackView);
        } else {
            newsPicBrowseActivity.setContentView(layoutId);
        }
        initTitleView(newsPicBrowseActivity, resId == 0 ? null : newsPicBrowseActivity.findViewById(resId), (String) null, 0, -1, (int[]) null, (int[]) null);
    }

    private void initTitleView(NewsPicBrowseActivity newsPicBrowseActivity, View findViewById, String str, int titleRes, int delLeftImage, int[] iArr, int[] iArr2) {
        // Only a view whose runtime class name ends in "TitleView" is configured. Any other view,
        // or a missing id, leaves the title bar untouched and the activity without a registered
        // title view.
        if (findViewById != null && findViewById.getClass().getName().endsWith("TitleView")) {
            newsPicBrowseActivity.setTitleView(findViewById);
            try {
                if (titleRes != 0) {
                    // getDeclaredMethod finds only methods declared on the view's exact class, not
                    // inherited ones. A missing method throws, is caught below, and skips every
                    // later setter.
                    findViewById.getClass().getDeclaredMethod("setTitle", new Class[]{Integer.TYPE}).invoke(findViewById, new Object[]{Integer.valueOf(titleRes)});
                } else {
                    findViewById.getClass().getDeclaredMethod("setTitle", new Class[]{String.class}).invoke(findViewById, new Object[]{str});
                }
                // Left image rule: a positive value is a drawable id, a negative value clears it
                // by passing 0, and zero leaves it as is. This class passes -1, so
                // setLeftOneImge(0) runs.
                if (delLeftImage != 0) {
                    if (delLeftImage > 0) {
                        findViewById.getClass().getDeclaredMethod("setLeftOneImge", new Class[]{Integer.TYPE}).invoke(findViewById, new Object[]{Integer.valueOf(delLeftImage)});
                    } else if (delLeftImage < 0) {
                        findViewById.getClass().getDeclaredMethod("setLeftOneImge", new Class[]{Integer.TYPE}).invoke(findViewById, new Object[]{0});
                    }
                }
                if (iArr != null) {
                    // Arrays of length 1 or 2 fill one or two right image slots; any other length,
                    // including empty, is ignored.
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
                        // Entries are string resource ids; 0 becomes a null text rather than a
                        // lookup.
                        objArr[0] = iArr2[0] != 0 ? newsPicBrowseActivity.getString(iArr2[0]) : null;
                        declaredMethod.invoke(findViewById, objArr);
                    } else if (iArr2.length == 2) {
                        Method declaredMethod2 = findViewById.getClass().getDeclaredMethod("setRightOneText", new Class[]{String.class});
                        Object[] objArr2 = new Object[1];
                        objArr2[0] = iArr2[0] == 0 ? null : newsPicBrowseActivity.getString(iArr2[0]);
                        declaredMethod2.invoke(findViewById, objArr2);
                        Method declaredMethod3 = findViewById.getClass().getDeclaredMethod("setRightTwoText", new Class[]{String.class});
                        Object[] objArr3 = new Object[1];
                        objArr3[0] = iArr2[1] != 0 ? newsPicBrowseActivity.getString(iArr2[1]) : null;
                        declaredMethod3.invoke(findViewById, objArr3);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
