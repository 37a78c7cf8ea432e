/*
 * Top bar of a column page, built from a MainTabBean whose header_nav_config fills the left,
 * middle and right slots. Each item is turned into a view by
 * NewsTitleViewCreateView.createViewById. setTitle_mode then restyles every slot for the normal or
 * over-banner look and refreshes the sign images. Unread counts are drawn as badges by setPoint. A
 * jump that needs login saves its URL in jumpNew, and onActivityResult resumes it once the login
 * screen returns.
 */
package com.pribevan.mvp.news_title;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.R;
import com.pribevan.mvp.databinding.NewsLayoutTitleNewBinding;
import com.pribevan.mvp.request.UnReadMessageResponse;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.widget.NewsTitleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.List;

/**
 * 栏目顶部标题栏: 左/中/右三个区域按栏目配置 header_nav_config 填充
 * (由 NewsTitleViewCreateView 创建每一项)
 */
public class NewsTitleView extends FrameLayout {

    /**
     * 标题栏中的栏目导航由页面自己初始化
     */
    public interface InitTitleTabLayout {
        void initTitleTab(ViewGroup layout, List<NewsTitleTabBean> tabs);
    }

    public ConstraintLayout fl_parent;
    public ConstraintLayout llTitleLayout;
    public LinearLayout ll_left;
    public LinearLayout ll_middle;
    public LinearLayout ll_right;
    public NewsTitleImageView civ_titleBg;
    public RoundTextView rtv_news_titleLogo;
    public View statusBarView;
    public View view_messageRight;
    public ImageView title_layout_right_extra;
    /*左、中、右三个区域, 对应 header_nav_config 的三组*/
    private final LinearLayout[] slots;
    public InitTitleTabLayout initTitleTabLayout;
    /**
     * When set, the login screen is opened from this fragment, so the result returns to it;
     * otherwise it is opened from baseActivity.
     */
    public BaseTitleFragment baseFragment;
    /**
     * Set only when the constructing context is an Activity. If this and baseFragment are both
     * null, a login jump stores its URL but opens nothing.
     */
    public Activity baseActivity;
    public MainTabBean mainTabBean;
    /**
     * Starts as the default from getColor(null) and becomes the tab's textColor in inflateView;
     * setRightLayoutText uses it when given color -1.
     */
    public int textColor;
    /**
     * Kept so that inflateView reapplies the visibility chosen with setShowBg after loading a new
     * background.
     */
    private boolean showBg = true;
    /**
     * 1 is the normal look and any other value the look over a banner. setTitle_mode stores it
     * even without tab data, so setWeatherLogo and upDateSignImg still follow it.
     */
    private int titleMode = 1;
    /*登录后继续跳转的地址*/
    private String loginJumpUrl;

    public NewsTitleView(Context context) {
        this(context, null);
    }

    public NewsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        NewsLayoutTitleNewBinding binding = NewsLayoutTitleNewBinding.inflate(LayoutInflater.from(context), this, true);
        fl_parent = binding.flParent;
        llTitleLayout = binding.llTitleLayout;
        ll_left = binding.llLeft;
        ll_middle = binding.llMiddle;
        ll_right = binding.llRight;
        // The index into this array is the index into header_nav_config: 0 is left, 1 middle, 2
        // right.
        slots = new LinearLayout[]{ll_left, ll_middle, ll_right};
        civ_titleBg = binding.civTitleBg;
        rtv_news_titleLogo = binding.rtvNewsTitleLogo;
        title_layout_right_extra = binding.titleLayoutRightExtra;
        statusBarView = binding.viewStatusBar.viewStatusBar;
        // Sizes the spacer to the device's status bar, so the bar's content starts below it.
        statusBarView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(context);
        if (context instanceof Activity) {
            baseActivity = (Activity) context;
        }
        textColor = NewsTitleViewCreateView.Companion.getColor(null);
    }

    public void setInitTitleTabLayout(InitTitleTabLayout initTitleTabLayout) {
        this.initTitleTabLayout = initTitleTabLayout;
    }

    public ImageView getCiv_titleBg() {
        return civ_titleBg;
    }

    public ImageView getTitle_layout_right_extra() {
        return title_layout_right_extra;
    }

    public int getColor(String colorText) {
        return NewsTitleViewCreateView.Companion.getColor(colorText);
    }

    /**
     * 按栏目数据填充标题栏
     */
    public void inflateView(MainTabBean bean) {
        mainTabBean = bean;
        // A null bean is still stored, so later setTitle_mode calls return early without
        // restyling.
        if (bean == null) {
            return;
        }
        textColor = getColor(bean.textColor);
        // A value starting with http is loaded as an image. Any other non-empty value is read as a
        // colour, with the image cleared so the colour shows. An empty value leaves the background
        // unchanged.
        if (!TextUtils.isEmpty(bean.title_bg) && bean.title_bg.startsWith("http")) {
            NewsTitleViewCreateView.Companion.setImage(civ_titleBg, bean.title_bg);
        } else if (!TextUtils.isEmpty(bean.title_bg)) {
            civ_titleBg.setImageDrawable(null);
            civ_titleBg.setBackgroundColor(getColor(bean.title_bg));
        }
        civ_titleBg.setVisibility(showBg ? View.VISIBLE : View.GONE);
        for (int i = 0; i < slots.length; i++) {
            slots[i].removeAllViews();
            // A null config or one shorter than three leaves the remaining slots empty; for
            // example, with two groups the left and middle slots are filled and the right slot
            // gets nothing.
            List<MainTabTitleBean> items = bean.header_nav_config != null && bean.header_nav_config.size() > i ? bean.header_nav_config.get(i) : null;
            if (items != null) {
                for (MainTabTitleBean item : items) {
                    NewsTitleViewCreateView.Companion.createViewById(bean, item, getContext(), slots[i], this);
                }
            }
            // INVISIBLE rather than GONE, so an empty slot still takes its space in the layout.
            slots[i].setVisibility(slots[i].getChildCount() != 0 ? View.VISIBLE : View.INVISIBLE);
        }
        NewsTitleViewCreateView.Companion.middleLayout(ll_middle);
        // The tab's own colour mode is applied only after every slot has its views, since
        // setViewMode restyles the slot children.
        setTitle_mode(bean.title_nav_color_mode, true);
    }

    /**
     * 标题栏反色: 1 常规, 其他 位于banner上
     */
    public void setTitle_mode(int title_mode, boolean first) {
        titleMode = title_mode;
        if (mainTabBean == null) {
            return;
        }
        for (LinearLayout slot : slots) {
            // The mode is passed both as the number and as whether the bar sits over a banner (any
            // value but 1), together with the tab's configured mode.
            NewsTitleViewCreateView.Companion.setViewMode(mainTabBean, this, slot, title_mode, title_mode != 1, mainTabBean.title_nav_color_mode);
        }
        upDateSignImg();
    }

    /**
     * The form the callers use: {@link #setTitle_mode(int, boolean)}.
     */
    public void setTitleMode(int title_mode) {
        setTitle_mode(title_mode, false);
    }

    /**
     * The weather logos the home page sends (the normal look, then the one over a banner): the
     * weather icon of the bar shows the one of the current mode.
     */
    public void setWeatherLogo(List<String> icons) {
        if (icons == null || icons.isEmpty()) {
            return;
        }
        ImageView weatherIcon = findViewById(R.id.img_weatherLogo);
        if (weatherIcon != null) {
            // In banner mode the second icon is used when there are two or more; with one icon it
            // is used in both modes. For example, mode 2 with one icon shows icons[0].
            NewsTitleViewCreateView.Companion.setImage(weatherIcon, titleMode != 1 && icons.size() > 1 ? icons.get(1) : icons.get(0));
        }
    }

    public void upDateSignImg() {
        for (LinearLayout slot : slots) {
            NewsTitleViewCreateView.Companion.upDateSign(slot, titleMode, titleMode != 1);
        }
    }

    public void setShowBg(boolean showBg) {
        this.showBg = showBg;
        civ_titleBg.setVisibility(showBg ? View.VISIBLE : View.GONE);
    }

    public void setBackgroundImageDrawable(int resId) {
        civ_titleBg.setImageResource(resId);
    }

    public void setTitleText(String title, int color) {
        rtv_news_titleLogo.setText(title);
        rtv_news_titleLogo.setTextColor(color);
        rtv_news_titleLogo.setVisibility(View.VISIBLE);
    }

    /**
     * 只显示标题文字
     */
    public void showOnlyTitle() {
        ll_left.setVisibility(View.INVISIBLE);
        ll_middle.setVisibility(View.INVISIBLE);
        ll_right.setVisibility(View.INVISIBLE);
        rtv_news_titleLogo.setVisibility(View.VISIBLE);
    }

    /**
     * 右侧文字按钮, color 为 -1 时使用标题栏文字颜色
     */
    public void setRightLayoutText(String text, int color) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(color == -1 ? textColor : color);
        ll_right.addView(textView);
        ll_right.setVisibility(View.VISIBLE);
    }

    public void updateMessageCount() {
        setPoint(view_messageRight, XSBCoreApplication.getInstance().getUnReadMessageCount());
    }

    public void updateMessageCountWithResponse(UnReadMessageResponse response) {
        // A null response clears the badge as a count of 0.
        setPoint(view_messageRight, response == null ? 0 : response.unreadCount);
    }

    public void updateSidebarMessage(int count) {
        for (LinearLayout slot : slots) {
            View sidebar = slot.findViewById(R.id.clSidebar);
            if (sidebar != null) {
                setPoint(sidebar, count);
            }
        }
    }

    private static void setPoint(View parent, int count) {
        // Sidebar containers hold their count in tvSidebarPoint and others in tvPoint; a null
        // parent or a missing child does nothing.
        TextView point = parent == null ? null : parent.findViewById(parent.getId() == R.id.clSidebar ? R.id.tvSidebarPoint : R.id.tvPoint);
        if (point != null) {
            // Counts above 99 read 99+ (150 shows 99+); zero or below hides the badge.
            point.setText(count > 99 ? "99+" : String.valueOf(count));
            point.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 标题栏按钮跳转, 需要登录时先去登录, 登录成功后在 onActivityResult 中继续跳转
     */
    public void jumpNew(String url, int requestCode, boolean needLogin) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (needLogin && !XSBCoreApplication.getInstance().isLogin()) {
            // Saved before the login screen opens, so onActivityResult can continue to it
            // afterwards.
            loginJumpUrl = url;
            String loginPath = getResources().getString(R.string.loginregister_login_path);
            if (baseFragment != null) {
                JumpUtils.activityJump(baseFragment, loginPath, requestCode);
            } else if (baseActivity != null) {
                JumpUtils.activityJump(baseActivity, loginPath, requestCode);
            }
            return;
        }
        JumpUtils.activityJump(getContext(), url);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The saved jump resumes only when the login screen was opened with TURN_LOGIN_REQUEST, it
        // returned RESULT_OK and the user is now logged in. Clearing the URL afterwards keeps it
        // from running twice.
        if (requestCode == NewsTitleViewCreateView.TURN_LOGIN_REQUEST && resultCode == Activity.RESULT_OK
                && XSBCoreApplication.getInstance().isLogin() && loginJumpUrl != null) {
            JumpUtils.activityJump(getContext(), loginJumpUrl);
            loginJumpUrl = null;
        }
        // Runs for every result, since the login state behind the sign images may have changed.
        upDateSignImg();
    }
}
