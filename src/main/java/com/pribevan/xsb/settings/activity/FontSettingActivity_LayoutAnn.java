/*
 * Sets up the layout and title bar for the font settings screen. The two- and one-argument
 * constructors make the layout the activity's content view, using the swipe-back wrapper when
 * createSwipeBackView returns one. The three-argument constructor instead keeps the layout in the
 * public view field and does not set any content view. All three then pass the found title view to
 * initTitleView, which calls setter methods on it by name through reflection. It prints any
 * reflection failure and otherwise ignores it.
 */
package com.pribevan.xsb.settings.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb.settings.R;

/**
* 布局支持工具
*/
public class FontSettingActivity_LayoutAnn{
    /**
     * Only the three-argument constructor assigns this, so after the other constructors getView
     * returns null.
     */
    public View view;

    public View getView() {
        return view;
    }

    public FontSettingActivity_LayoutAnn(FontSettingActivity activity) {
        // With titleRes 0 no title view is looked up, so initTitleView gets null and configures
        // nothing.
        this(activity,0);
    }

    public FontSettingActivity_LayoutAnn(FontSettingActivity activity, int titleRes) {
        int layoutRes = com.pribevan.xsb.settings.R.layout.settings_activity_font_settings;
        // The fallback to activity.layoutId() is taken only when the generated layout id is 0.
        layoutRes=layoutRes==0?activity.layoutId():layoutRes;
        // A non-null swipe-back wrapper already holds the layout, so it is installed as is;
        // otherwise the bare layout id is set.
        View contentView = activity.createSwipeBackView(layoutRes);
        if(contentView!=null){
            activity.setContentView(contentView);
        }else{
            activity.setContentView(layoutRes);
        }
        // Passes a null title string with a non-zero title resource, a positive back-icon id and
        // no right-side arrays, so only setTitle(int) and setLeftOneImge run.
        initTitleView(activity, titleRes != 0 ? activity.findViewById(titleRes) : null,null, R.string.settings_title_font_settings, R.mipmap.app_navigation_icon_back_dark,null,null);
    }

    public FontSettingActivity_LayoutAnn(FontSettingActivity activity, int titleRes, ViewGroup container) {
        view = activity.createSwipeBackView(R.layout.settings_activity_font_settings);
        if(view==null){
            // Inflating with a null root leaves the view unattached; the container argument plays
            // no part.
            view = View.inflate(activity, R.layout.settings_activity_font_settings, null);
        }
        initTitleView(activity, titleRes != 0 ? view.findViewById(titleRes) : null,null, R.string.settings_title_font_settings, R.mipmap.app_navigation_icon_back_dark,null,null);
    }

    private void initTitleView(FontSettingActivity activity, View view, String title, int titleRes,int leftOneRes,int[] rightImageRes,int[] rightTextRes) {
        // getDeclaredMethod finds only methods declared on the view's own runtime class, not
        // inherited ones, so the class whose name ends in TitleView must declare each setter
        // itself.
        if (view != null && (view.getClass().getName().endsWith("TitleView") ))
        {
            activity.setTitleView(view);
            try{
                if(titleRes!=0){
                    view.getClass().getDeclaredMethod("setTitle",int.class).invoke(view,titleRes);
                }else{
                    view.getClass().getDeclaredMethod("setTitle",String.class).invoke(view,title);
                }
                if(leftOneRes!=0){
                    if(leftOneRes>0){
                        view.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(view,leftOneRes);
                    }else if (leftOneRes<0){
                        // A negative id clears the left icon by passing 0 instead of the id.
                        view.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(view,0);
                    }

                }
                if (rightImageRes!=null){
                    // Arrays with lengths other than 1 or 2 are ignored.
                    if (rightImageRes.length==1){
                        view.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(view,rightImageRes[0]);
                    }else if (rightImageRes.length==2){
                        view.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(view,rightImageRes[0]);
                        view.getClass().getDeclaredMethod("setRightTwoImge",int.class).invoke(view,rightImageRes[1]);
                    }
                }
                if (rightTextRes!=null){
                    if (rightTextRes.length==1){
                        // A zero string id becomes a null text rather than a resource lookup.
                        view.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(view,rightTextRes[0]!=0? activity.getString(rightTextRes[0]):null);
                    }else if (rightTextRes.length==2){
                        view.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(view,rightTextRes[0]!=0? activity.getString(rightTextRes[0]):null);
                        view.getClass().getDeclaredMethod("setRightTwoText",String.class).invoke(view,rightTextRes[1]!=0? activity.getString(rightTextRes[1]):null);
                    }
                }

            } catch (Exception e) {
                // Setters that already ran stay applied. Those after the failing one are skipped.
                e.printStackTrace();
            }
        }
    }


}
