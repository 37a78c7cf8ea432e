/*
 * Runs the member center screen. On start it sends a user who is not logged in to the login page
 * under request code 1003; otherwise it starts the loading view and asks the presenter for member
 * data. In both cases it also requests the points-mall URL under code 101. Server results come
 * back through the @MvpNetResult methods, matched by request code: 1 builds the single list (a
 * head row, a task header plus task rows or an empty row), 2 handles a sign-in, 3 handles the app
 * switches. Binding the head row captures views and values into fields (img_signBtn, rcv_sign,
 * tv_score, tv_signDay, tv_signDayType, hasSign, reward_acquisition, setSignDay, pointScore), and
 * signDataSuccess and the sign result popup later read them, so they depend on the head row having
 * been bound first.
 */
package pribevan.com.xsb_vip.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telnetro.recyclerview.adapter.DataSource;
import com.telnetro.recyclerview.adapter.MultiTypeAdapter;
import com.telnetro.recyclerview.bean.MultiTypeItem;
import com.telnetro.recyclerview.viewholder.ViewHolderForRecyclerView;
import com.tormenix.api.ApiProxy;
import com.tormenix.bean.AppSwitch;
import com.tormenix.bean.DailySignListBean;
import com.tormenix.bean.MemberBean;
import com.tormenix.bean.ShopUrlBean;
import com.tormenix.bean.SignedBean;
import com.tormenix.presenter.MemberPresenter;
import com.tormenix.utils.InsertEvent;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.selrovel.core.common.glide.GlideApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pribevan.com.xsb_vip.R;
import pribevan.com.xsb_vip.R2;
import pribevan.com.xsb_vip.activity.adapter.MemberSignAdapter;
import pribevan.com.xsb_vip.activity.anim.SpringInterpolator;

/**
 * description 会员中心
 */
public class MemberActivity extends BaseActivity<MemberPresenter> {
    /**
     * The page's only list; its scroll offsets also drive scrollBg and the title fade set up in
     * initView.
     */
    @BindView(R2.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R2.id.titleBg)
    View titleBg;
    /**
     * Moved by the list's scroll delta, so its Y offset records how far the content has scrolled.
     */
    @BindView(R2.id.scrollBg)
    View scrollBg;
    @BindView(R2.id.day_signExperience)
    TextView day_signExperience;
    @BindView(R2.id.tv_signIntegral)
    TextView tv_signIntegral;
    /**
     * Response of the latest successful sign-in; processSignedData reads it to fill the result
     * popup.
     */
    private SignedBean mSignedBean;
    /**
     * Captured when the head row is bound; signDataSuccess later switches its image to the signed
     * state.
     */
    ImageView img_signBtn;
    /**
     * Day strip inside the head row; signDataSuccess walks its adapter's data to mark the current
     * day as signed.
     */
    RecyclerView rcv_sign;
    private Bitmap shareBitmap;
    /**
     * Points shown when the head was bound (0 if the head has no shoppingPoint); the popup adds
     * signIntegral to it, e.g. 120 + 5 is shown as transformPoint(125).
     */
    int pointScore;
    @BindView(R2.id.dayTime)
    TextView dayTime;
    @BindView(R2.id.day)
    TextView day;
    /**
     * Intent extra; when it is 1 and today is not yet signed, generateSignData clicks the sign
     * button by itself 500 ms after binding.
     */
    int isCompleteSign;

    /**
     * The loading view is stopped before the base teardown so it does not keep running after the
     * screen closes.
     */
    @Override
    protected void onDestroy() {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
        super.onDestroy();
    }

    /**
     * Whether today is already signed: set from daily_sign_info when the head binds and forced to
     * true on a successful sign-in, which makes the sign button ignore further clicks.
     */
    boolean hasSign;
    @BindView(R2.id.myTaskLayout)
    ConstraintLayout myTaskLayout;
    @BindView(R2.id.signLayout)
    View signLayout;
    @BindView(R2.id.blurView)
    View blurView;
    @BindView(R2.id.ll_dayType)
    View ll_dayType;
    /**
     * Stays -1 until sign info is bound. Per the comments below, 2 means cumulative days and 3
     * consecutive days; processSignedData hides the popup's day row for 1.
     */
    int reward_acquisition = -1;
    /**
     * Day count from the server; for the cumulative type signDataSuccess raises it by one locally
     * instead of reading a new value.
     */
    int setSignDay;
    @BindView(R2.id.tv_dayType)
    TextView tv_dayType;
    @BindView(R2.id.loadingView)
    LoadingView loadingView;
    /**
     * True while a sign-in request from the sign button is pending. Both signDataSuccess and
     * signDataFail clear it, so the button cannot send a second request before the first one
     * returns.
     */
    private boolean loadingSignData;

    /**
     * After the base behaviour, the placeholder view is sized to the status bar height so content
     * laid out under the status bar (see setStatusBar) starts below it.
     */
    @Override
    public void setStatusBarTextColor() {
        super.setStatusBarTextColor();
        View topView = findViewById(R.id.view_status_bar);
        StatusBarUtils.setStatusBar(this, topView);
        StatusBarUtils.setStatusBarHeight(topView);
    }

    /**
     * Every exit through finish() reports RESULT_OK to the caller, including the back arrow and
     * the failed-login branch in onActivityResult.
     */
    @Override
    public void finish() {
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    /**
     * Lets the layout extend under the status bar while keeping stable insets; the translucent
     * title then fades in over it.
     */
    private void setStatusBar() {
        Window window = getWindow();
//注意，一个是SYSTEM_UI_FLAG_LAYOUT_STABLE,一个是SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN，其中"FULL",有一个"L",别木有看见了。
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Data of the task header row; bindData recognises it by type and shows its tips text.
     */
    public class MyTask {
        public MyTask(String tips) {
            this.tips = tips;
        }

        public String tips;
    }

    /**
     * Order: read the auto-sign extra, check login, size the popup, hook the scroll fade, wire the
     * back arrow, then request the mall URL. The mall URL request is sent whether or not the user
     * is logged in.
     */
    @Override
    public void initView(MemberPresenter presenter) {
        setStatusBar();
        isCompleteSign = JumpUtils.getInt("isCompleteSign", getIntent());
        if (!XSBCoreApplication.getInstance().isLogin()) {
            // onActivityResult takes request code 1003: on RESULT_OK it loads the member data,
            // otherwise it closes the screen.
            JumpUtils.activityJump(this, R.string.loginregister_login_path, 1003);
        } else {
            getLoginData();
        }
        // The popup is three quarters of the screen width, with height scaled by 1077/921 using
        // integer math: a 1080 px screen gives width 810 and height 810 * 1077 / 921 = 947.
        ViewGroup.LayoutParams layoutParams = fl_popupLayout.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth(this) * 3 / 4;
        layoutParams.height = layoutParams.width * 1077 / 921;
        fl_popupLayout.setLayoutParams(layoutParams);

        // Scroll distance over which the title background goes from transparent to opaque.
        final float titleBgHeight = getResources().getDimension(R.dimen.xsb_view_title_viewBgHeight);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // scrollBg moves up by dy on each callback, so its Y offset tracks total scroll.
                // Alpha is |offset| / titleBgHeight capped at 1: with a 200 px height, 50 px of
                // scroll gives 0.25 and anything past 200 px gives 1.
                float scrollY = scrollBg.getY() - dy;
                scrollBg.setY(scrollY);
                float percent = Math.abs(scrollBg.getY()) / titleBgHeight;
                if (percent > 1f) {
                    percent = 1f;
                }
                titleBg.setAlpha(percent);
            }

        });

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getShopUrl();

    }

    /**
     * Request code 101 routes the result to getShopUrlSuccess.
     */
    public void getShopUrl() {
        getHttpData(ApiProxy.getInstance().getShopUrl(), 101);
    }

    /**
     * Does nothing when there is no presenter. The reload listener sends the same request again
     * when the error page is tapped. The spinner started here is stopped by memberDataSuccess or
     * replaced by an error page in memberDataFail.
     */
    public void getLoginData() {
        if (presenter != null) {
            if (loadingView != null) {
                loadingView.setReloadListener(new LoadingView.ReloadListener() {
                    @Override
                    public boolean reLoad(View clickView) {
                        presenter.getData();
                        return true;
                    }
                });
                loadingView.startLoading();
            }
            presenter.getData();
        }
    }


    /**
     * Uses only the first URL of the first group, so both nested lists must be non-empty. '#' is
     * first encoded so Uri.parse keeps it in the path instead of treating it as a fragment, then
     * sid is added as a query parameter and '%23' is turned back into '#'. A URL ending in /a#/b
     * becomes /a%23/b, then /a%23/b?sid=…, then /a#/b?sid=…. The result goes into the application
     * tag that the mall click reads.
     */
    @MvpNetResult(netRequestCode = 101)
    public void getShopUrlSuccess(ShopUrlBean data) {
        if (data != null && data.config_json != null && data.config_json.size() > 0 && data.config_json.get(0) != null && data.config_json.get(0).size() > 0) {
            String url = handleUrl(Uri.parse(handleUrl(data.config_json.get(0).get(0).url, true)).buildUpon().appendQueryParameter("sid", XSBCoreApplication.getInstance().getSessionId().id).build().toString(), false);
            XSBCoreApplication.getInstance().setTag(R.id.MineShopMall_JumpUrl, url);
        }
    }

    /**
     * encode为true时把#转成%23，否则把%23还原成#
     */
    public String handleUrl(String url, boolean encode) {
        if (encode) {
            if (url.contains("#")) {
                url = url.replaceAll("#", "%23");
            }
        } else if (url.contains("%23")) {
            url = url.replaceAll("%23", "#");
        }
        return url;
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void memberDataFail(String msg, int code) {
        if (!NetUtils.isNetworkAvailable(this)) {
            if (loadingView != null) {
                loadingView.stopLoadingError(R.mipmap.default_page_network, getString(R.string.xsb_core_net_noNet), true);
            }
        } else {
            if (loadingView != null) {
                loadingView.stopLoadingError(R.mipmap.defaultpage_load, getString(R.string.xsb_core_net_timeOut), true);
            }
        }
    }

    @MvpNetResult(netRequestCode = 1)
    public void memberDataSuccess(MemberBean data) {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
        if (data != null) {
            setData(data);
        }
    }

    @BindView(R2.id.fl_popupLayout)
    View fl_popupLayout;


    /**
     * The avatar is cropped to a circle, with the default image used both while loading and on
     * error. The grade row is hidden when the grade name is empty or grade_swtich is 0 and shown
     * with the name when it is 1; any other value leaves the recycled view's visibility as it was.
     * The explain icon shows only for switch value 1.
     */
    private void generateHead(ViewHolderForRecyclerView rcyViewHoder, Object item) {
        MemberBean.Head head = ((MemberBean.Head) (item));
        ImageView iconOne = (ImageView) rcyViewHoder.getView(R.id.icon);
        GlideApp.with(MemberActivity.this).load(head.image_url)
                .placeholder(R.mipmap.personalpage_personalimage_default)
                .error(R.mipmap.personalpage_personalimage_default)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iconOne);

        rcyViewHoder.setText(R.id.nickName, head.nick_name);


        View ll_grade = rcyViewHoder.getView(R.id.ll_grade);
        if (TextUtils.isEmpty(head.cur_grade_name) || head.grade_swtich == 0) {
            ll_grade.setVisibility(View.GONE);
        } else if (head.grade_swtich == 1) {
            ll_grade.setVisibility(View.VISIBLE);
            rcyViewHoder.setText(R.id.name, head.cur_grade_name);
        }
        rcyViewHoder.getView(R.id.img_explain).setVisibility(head.grade_swtich == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 积分开关为false时隐藏积分相关内容
     */
    public static boolean goneJf() {
        Object jfscSwitch = XSBCoreApplication.getInstance().getTag(R.id.jfsc_switch, false);
        return jfscSwitch instanceof Boolean && !(Boolean) XSBCoreApplication.getInstance().getTag(R.id.jfsc_switch, false);
    }

    /**
     * The mall entry shows when there is no shoppingPoint or its type is 1, and points are not
     * switched off. Its click records an event only when the head has a shoppingPoint, and jumps
     * only if getShopUrlSuccess has already stored a String URL, so a tap before that response
     * records the event and does nothing else.
     */
    private void generateShoppingPoint(ViewHolderForRecyclerView rcyViewHoder, Object item) {
        MemberBean.ShoppingPoint point = ((MemberBean.Head) (item)).shoppingPoint;
        tv_score = (TextView) rcyViewHoder.getView(R.id.tv_score);
        pointScore = point != null ? point.point : 0;
        tv_score.setText(presenter.transformPoint(pointScore));
        //设置积分商城显示隐藏
        final ImageView mall = (ImageView) rcyViewHoder.getView(R.id.img_toMall);
        ViewUtils.setVisibility(mall, (point == null || point.type == 1) && !goneJf() ? View.VISIBLE : View.GONE);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                if (((MemberBean.Head) (item)).shoppingPoint != null) {
                    Map<String, String> eventMap = new HashMap<>();
                    eventMap.put("se_name", "点击积分商城tab");
                    eventMap.put("sm_event_code", "800031");
                    eventMap.put("ce_event_code", "AppTabClick");
                    eventMap.put("page_type", "会员中心");
                    eventMap.put("clickTabName", "积分商城");
                    InsertEvent.trackEvent(eventMap);
                    Object tag = XSBCoreApplication.getInstance().getTag(R.id.MineShopMall_JumpUrl, false);
                    if (tag instanceof String) {
                        JumpUtils.activityJump(MemberActivity.this, (((String) tag)));//跳转积分商城
                    }
                }
            }
        };
        mall.setOnClickListener(listener);
        rcyViewHoder.getView(R.id.tv_mall).setOnClickListener(listener);
        String info_point_pic_url = getResources().getString(R.string.vip_vip_benefits_url);
        //设置会员权益
        ImageView img_toBenefits = (ImageView) (rcyViewHoder.getView(R.id.img_toBenefits));
        // The benefits entry is hidden when the configured benefits URL resource is empty.
        img_toBenefits.setVisibility(TextUtils.isEmpty(info_point_pic_url) ? View.GONE : View.VISIBLE);
        //积分明细
        ImageView img_toScoreDetail = (ImageView) rcyViewHoder.getView(R.id.img_toScoreDetail);
        ViewUtils.setVisibility(img_toScoreDetail, goneJf() ? View.GONE : View.VISIBLE);


        // Counts the visible children after their visibility was set above and picks image sizes
        // from that count: 0 hides the row; 1 gives the benefits image wrap-content width and
        // weight 0; 2 switches all three to the two-item images; 3 or more uses the full-size
        // images.
        LinearLayout ll_mall = (LinearLayout) rcyViewHoder.getView(R.id.ll_scoreAndMall);
        int count = ll_mall.getChildCount();
        int childCount = 0;
        for (int i = 0; i < count; i++) {
            View child = ll_mall.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                childCount++;
            }
        }
        if (childCount == 0) {
            ll_mall.setVisibility(View.GONE);
        } else if (childCount == 1) {
            img_toBenefits.setImageResource(R.mipmap.vip_vip_benefits_two_item);
            ViewGroup.LayoutParams layoutParams = img_toBenefits.getLayoutParams();
            ((LinearLayout.LayoutParams) layoutParams).width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ((LinearLayout.LayoutParams) layoutParams).weight = 0;
            img_toBenefits.setLayoutParams(layoutParams);
        } else if (childCount == 2) {
            img_toScoreDetail.setImageResource(R.mipmap.vip_score_detail_two_item);
            mall.setImageResource(R.mipmap.vip_mall_detail_two_item);
            img_toBenefits.setImageResource(R.mipmap.vip_vip_benefits_two_item);
            ll_mall.setVisibility(View.VISIBLE);
        } else {
            img_toScoreDetail.setImageResource(R.mipmap.vip_score_detail);
            mall.setImageResource(R.mipmap.vip_mall_detail);
            img_toBenefits.setImageResource(R.mipmap.vip_vip_benefits);
            ll_mall.setVisibility(View.VISIBLE);
        }

        // When points are off, the score and its labels hide together and the mall block uses the
        // shorter height and white background dimen/drawable.
        boolean isGoneJF = goneJf();
        View score = rcyViewHoder.getView(R.id.img_mallIcon);
        View jfText = rcyViewHoder.getView(R.id.tv_mallText);
        View mallIcon = rcyViewHoder.getView(R.id.tv_jfText);
        ViewUtils.setVisibility(tv_score, isGoneJF ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibility(score, isGoneJF ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibility(jfText, isGoneJF ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibility(mallIcon, isGoneJF ? View.GONE : View.VISIBLE);
        View ll_mall_root = rcyViewHoder.getView(R.id.ll_mall);
        float v = getResources().getDimension(isGoneJF ? R.dimen.member_ll_mall_height_goneJF : R.dimen.member_ll_mall_height);
        ll_mall_root.getLayoutParams().height = ((int) (v));
        ll_mall_root.setLayoutParams(ll_mall_root.getLayoutParams());
        ll_mall_root.setBackgroundResource(isGoneJF ? R.drawable.member_head_mall_bg_white : R.drawable.member_head_mall_bg);
    }

    /**
     * 处理签到数据
     *
     * @param rcyViewHoder
     * @param item
     */
    @SuppressLint("SetTextI18n")
    private void generateSignData(ViewHolderForRecyclerView rcyViewHoder, Object item) {
        MemberBean.Head head = ((MemberBean.Head) (item));
        View cl_sign = rcyViewHoder.getView(R.id.cl_sign);
        View view_signBg = rcyViewHoder.getView(R.id.view_signBg);
        if (head.daily_sign_info == null || head.sign_swtich == 0) {
            view_signBg.setVisibility(View.GONE);
            cl_sign.setVisibility(View.GONE);
            View ll_mall = rcyViewHoder.getView(R.id.ll_mall);
            if (ll_mall != null && goneJf()) {
                ll_mall.setVisibility(View.GONE);
            }
            return;
        }

        rcv_sign = rcyViewHoder.getRecyclerView(R.id.rcv_sign);
        MemberSignAdapter adapter1 = (MemberSignAdapter) rcv_sign.getAdapter();
        if (adapter1 != null) {
            // The adapter gets the current day index and the list is scrolled so that day is on
            // screen.
            adapter1.currentPos = head.currentCurrentPos;
            adapter1.setData(head.daily_sign_info.daily_sign_list);
            LinearLayoutManager layoutManager = ((LinearLayoutManager) (rcv_sign.getLayoutManager()));
            if (layoutManager != null) {
                layoutManager.scrollToPosition(head.currentCurrentPos);
            }
        }
        img_signBtn = (ImageView) rcyViewHoder.getView(R.id.img_signBtn);
        img_signBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                // The click is ignored once today is signed or while a request is pending. The
                // tracking event is recorded only when the sign info says today is unsigned, and
                // the listener uses the head from this binding.
                if (head.daily_sign_info != null && !hasSign && !loadingSignData) {
                    loadingSignData = true;
                    if (!head.daily_sign_info.hasSignCurrent()) {
                        Map<String, String> eventMap = new HashMap<>();
                        eventMap.put("se_name", "点击“签到”；签到成功");
                        eventMap.put("sm_event_code", "800032");
                        eventMap.put("ce_event_code", "AppTabClick");
                        eventMap.put("page_type", "会员中心");
                        eventMap.put("clickTabName", "签到");
                        InsertEvent.trackEvent(eventMap);
                    }
                    if (presenter != null)
                        presenter.getSignData();
                }
            }
        });
        hasSign = head.daily_sign_info.hasSignCurrent();
        // Three button states: already signed, unsigned with points off, unsigned with points on.
        img_signBtn.setImageResource(hasSign ? R.mipmap.membercenterpage_icon_signed_button : goneJf() ? R.mipmap.membercenterpage_icon_sign_no_score_button : R.mipmap.membercenterpage_icon_sign_button);
        view_signBg.setVisibility(View.VISIBLE);
        cl_sign.setVisibility(View.VISIBLE);
        View ll_mall = rcyViewHoder.getView(R.id.ll_mall);
        if (ll_mall != null) {
            ll_mall.setVisibility(View.VISIBLE);
        }
        tv_signDay = (TextView) rcyViewHoder.getView(R.id.tv_signDay);
        tv_signDayType = (TextView) rcyViewHoder.getView(R.id.tv_signDayType);
        TextView tv_signDate = (TextView) rcyViewHoder.getView(R.id.tv_signDate);
        // Shown when either end of the date range exists; a missing end prints as empty, so only a
        // start gives "start-". INVISIBLE rather than GONE keeps the layout space.
        if (!TextUtils.isEmpty(head.daily_sign_info.startTime) || !TextUtils.isEmpty(head.daily_sign_info.endTime)) {
            tv_signDate.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append(head.daily_sign_info.startTime != null ? head.daily_sign_info.startTime : "");
            sb.append("-");
            sb.append(head.daily_sign_info.endTime != null ? head.daily_sign_info.endTime : "");
            tv_signDate.setText(sb.toString());
        } else {
            tv_signDate.setVisibility(View.INVISIBLE);
        }
        // Stored so that signDataSuccess and processSignedData can use the reward type and day
        // count after this binding.
        reward_acquisition = head.daily_sign_info.reward_acquisition;
        setSignDay = head.daily_sign_info.serialdays;
        setSignDay(reward_acquisition, setSignDay);

        // Auto sign-in from the intent extra goes through performClick, so the same guard and
        // tracking as a real tap apply; the 500 ms delay posts it after the current binding.
        if (!hasSign) {
            if (isCompleteSign == 1) {
                img_signBtn.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        img_signBtn.performClick();
                    }
                }, 500);
            }
        }
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    public void signDataFail(String msg, int code) {
        loadingSignData = false;
        ToastUtils.showToast(this, msg);
    }

    @MvpNetResult(netRequestCode = 2)
    public void signDataSuccess(SignedBean signedBean) {
        loadingSignData = false;
        hasSign = true;
        //每次签到成功更新签到数据
        mSignedBean = signedBean;
        if (rcv_sign != null && rcv_sign.getAdapter() instanceof MemberSignAdapter) {
            MemberSignAdapter adapter = (MemberSignAdapter) (rcv_sign.getAdapter());
            List<DailySignListBean> daily_sign_list = adapter.getData();
            if (daily_sign_list != null) {
                for (DailySignListBean data : daily_sign_list) {
                    if (!TextUtils.isEmpty(data.current)) {
                        data.signed = true;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }

        if (reward_acquisition == 2) {//reward_acquisition 2累计；3连续
            setSignDay(reward_acquisition, ++setSignDay);//+1显示
        } else {
            setSignDay(reward_acquisition, signedBean.serialdays);
        }

        if (img_signBtn != null) {
            img_signBtn.setImageResource(R.mipmap.membercenterpage_icon_signed_button);
        }

        setSignLayout();
        XSBCoreApplication.getInstance().setTag(R.id.member_has_sign, true);
        XSBCoreApplication.getInstance().doSomething(1004);
    }


    private void setPinnedEffect() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    /**
     * 处理任务每一行
     *
     * @param rcyViewHoder
     * @param item
     */
    private void generateTaskItem(ViewHolderForRecyclerView rcyViewHoder, Object item) {
        MemberBean.RstBean.UserTaskListBean userTaskListBean = (MemberBean.RstBean.UserTaskListBean) item;
        TextView title = (TextView) rcyViewHoder.getView(R.id.tv_title);
        title.setText(userTaskListBean.name);
        //每日任务或每次任务
        TextView rtv_task_type = (TextView) rcyViewHoder.getView(R.id.rtv_task_type);
        if (task_type == 2) {
            rtv_task_type.setText("每次   ");
        } else if (task_type == 1) {
            rtv_task_type.setText("每天   ");
        } else {
            rtv_task_type.setText("");
        }
        int dp_90 = DensityUtil.dip2px(this, 150.0f);
        title.setMaxWidth((DensityUtil.getScreenWidth(this) - dp_90));

        // Progress reads finish_times/frequency, e.g. "1/3", and turns orange once completed is 1.
        String count = userTaskListBean.finish_times + "/" + userTaskListBean.frequency;
        rcyViewHoder.setText(R.id.times, count);
        rcyViewHoder.setTextColor(R.id.times, android.graphics.Color.parseColor(userTaskListBean.completed == 1 ? "#FFFF8450" : "#FF222222"));
        rcyViewHoder.setText(R.id.exp, "经验值+" + userTaskListBean.experience);
        rcyViewHoder.setText(R.id.point, goneJf() ? "" : ("积分+" + userTaskListBean.integral));

        int res;
        String text;
        // member_task_type selects the icon and the label of the button; a completed task always
        // shows the completed text whatever its type, and unknown types use the empty icon with
        // the generic label.
        switch (userTaskListBean.member_task_type) {
            case 1:
                res = R.mipmap.vip_empty_icon;
                text = userTaskListBean.completed == 1 ? "已完成" : "签到";
                break;
            case 2:
                res = R.mipmap.vip_icon_news_read_task;
                text = userTaskListBean.completed == 1 ? "已完成" : "去阅读";
                break;
            case 3:
                res = R.mipmap.vip_icon_news_share_task;
                text = userTaskListBean.completed == 1 ? "已完成" : "去分享";
                break;
            case 4:
                res = R.mipmap.vip_icon_news_comment_task;
                text = userTaskListBean.completed == 1 ? "已完成" : "去评论";
                break;
            case 5:
                res = R.mipmap.vip_icon_news_zan_task;
                text = userTaskListBean.completed == 1 ? "已完成" : "去点赞";
                break;
            case 6:
                res = R.mipmap.vip_icon_news_use_service_task;
                text = userTaskListBean.completed == 1 ? "已完成" : "去使用";
                break;
            case 7:
                res = R.mipmap.vip_icon_news_invite_task;
                text = userTaskListBean.completed == 1 ? "已完成" : "去邀请";
                break;
            case 13:
                res = R.mipmap.vip_icon_news_publish_invitation_task;
                text = userTaskListBean.completed == 1 ? "已完成" : "去发布";
                break;
            case 14:
                res = R.mipmap.vip_icon_news_invitation_share_task;
                text = userTaskListBean.completed == 1 ? "已完成" : "去分享";
                break;
            case 15:
                res = R.mipmap.vip_icon_news_invitation_zan_task;
                text = userTaskListBean.completed == 1 ? "已完成" : "去点赞";
                break;
            case 16:
                res = R.mipmap.vip_icon_news_invitation_comment_task;
                text = userTaskListBean.completed == 1 ? "已完成" : "去评论";
                break;
            case 22:
                res = R.mipmap.vip_forum_post_icon;
                text = userTaskListBean.completed == 1 ? "已完成" : "去发布";
                break;
            case 23:
                res = R.mipmap.vip_forum_share_icon;
                text = userTaskListBean.completed == 1 ? "已完成" : "去分享";
                break;
            case 24:
                res = R.mipmap.vip_forum_like_icon;
                text = userTaskListBean.completed == 1 ? "已完成" : "去点赞";
                break;
            case 25:
                res = R.mipmap.vip_forum_comment_icon;
                text = userTaskListBean.completed == 1 ? "已完成" : "去评论";
                break;
            case 26:
                res = R.mipmap.vip_forum_browse_icon;
                text = userTaskListBean.completed == 1 ? "已完成" : "去完成";
                break;
            case 27:
                res = R.mipmap.vip_forum_collect_icon;
                text = userTaskListBean.completed == 1 ? "已完成" : "去收藏";
                break;
            case 28:
                res = R.mipmap.vip_forum_reporter_manuscript_icon;
                text = userTaskListBean.completed == 1 ? "已完成" : "去完成";
                break;
            default:
                res = R.mipmap.vip_empty_icon;
                text = userTaskListBean.completed == 1 ? "已完成" : "去完成";
                break;
        }
        //icon
        ImageView img_taskIcon = (ImageView) rcyViewHoder.getView(R.id.img_taskIcon);
        img_taskIcon.setImageResource(res);
        // Only real icons get dp_7 of right padding; the empty icon sits flush with the title.
        img_taskIcon.setPadding(0, 0, res == R.mipmap.vip_empty_icon ? 0 : dp_7, 0);
        final int btnBg;
        final int btnColor;
        if (userTaskListBean.completed == 1) {
            btnBg = R.drawable.vip_go_to_has_complete_btn;
            btnColor = android.graphics.Color.parseColor("#FFCFA142");
        } else {
            btnBg = R.drawable.vip_go_to_complete_btn;
            btnColor = android.graphics.Color.parseColor("#FFFFFFFF");
        }
        RoundTextView status = (RoundTextView) rcyViewHoder.getView(R.id.status);
        status.setText(text);
        status.setBackgroundResource(btnBg);
        rcyViewHoder.setTextColor(R.id.status, btnColor);
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStatusClick(userTaskListBean);
            }
        });

    }

    /**
     * 点击任务状态[去完成/签到]
     *
     * @param userTaskListBean
     */
    public void onStatusClick(MemberBean.RstBean.UserTaskListBean userTaskListBean) {
        LogUtils.logCallback("-------onStatusClick--onClick--------->" + userTaskListBean.completed);
        if (userTaskListBean.completed == 1) {
        } else {
            if (userTaskListBean.member_task_type == 1) {
                presenter.getSignData();
            } else {
                {
                    Map<String, String> eventMap = new HashMap<>();
                    eventMap.put("se_name", "点击“去完成”");
                    eventMap.put("sm_event_code", "800033");
                    eventMap.put("ce_event_code", "AppTabClick");
                    eventMap.put("page_type", "会员中心");
                    eventMap.put("clickTabName", "去完成");
                    eventMap.put("taskName", userTaskListBean.name);
                    eventMap.put("taskID", userTaskListBean.id + "");
                    InsertEvent.trackEvent(eventMap);
                }
                route(userTaskListBean.member_task_type);
            }
        }
    }

    /**
     * False until appSwitchSuccess (request code 3) reads the invite flag; route uses it for type
     * 7.
     */
    private boolean inviteFriendsSwitch;

    @MvpNetResult(netRequestCode = 3)
    public void appSwitchSuccess(AppSwitch appSwitch) {
        if (appSwitch != null && appSwitch.app_feature != null) {
            inviteFriendsSwitch = appSwitch.app_feature.yqhyxz;
        }
    }

    @SuppressLint("StringFormatMatches")
    private void route(int member_task_type) {
        LogUtils.logCallback("-----------route----------->" + member_task_type);
        switch (member_task_type) {
            case 2: //去阅读>直接进入首页
            case 3: //去分享
            case 4: //去评论
            case 5: //去点赞
            case 9:
                JumpUtils.activityJump(this, R.string.member_main_activity_path_withParams1);
                break;
            case 6: //去使用
                JumpUtils.activityJump(this, R.string.member_main_activity_path_withParams2);
                break;
            case 7: //去邀请
                if (inviteFriendsSwitch) {
                    Object tag = XSBCoreApplication.getInstance().getTag(R.id.inviteFriend_style, false);
                    if (tag instanceof Integer) {
                        if ((int) tag == 1) {
                            JumpUtils.activityJump(this, R.string.member_InviteFriendsActivity);//邀请好友
                        } else {
                            JumpUtils.activityJump(this, R.string.member_InviteFriends_RuiAn);//邀请好友
                        }
                    } else {
                        JumpUtils.activityJump(this, R.string.member_InviteFriends_RuiAn);//邀请好友
                    }
                } else {
                    JumpUtils.activityJump(this, R.string.member_main_activity_path_withParams1);//直接进入首页
                }
                break;
            case 8://去注册
                JumpUtils.activityJump(this, R.string.member_register);
                break;
            case 10:
                JumpUtils.activityJump(this, R.string.member_main_activity_path_withParams3);
                break;
            case 11:
                JumpUtils.activityJump(this, R.string.xsb_mine_activity_MineMessageActivity);
                break;

            case 12:
                JumpUtils.activityJump(this, R.string.xsb_mine_activity_MineEditAvatarActivity);
                break;
            case 13://去发布
                JumpUtils.activityJump(this, String.format(getResources().getString(R.string.member_community_path), XSBCoreApplication.getInstance().getTENANT_ID(), "13"));
                break;
            case 14://分享
                JumpUtils.activityJump(this, String.format(getResources().getString(R.string.member_community_path), XSBCoreApplication.getInstance().getTENANT_ID(), "14"));
                break;
            case 15://点赞
                JumpUtils.activityJump(this, String.format(getResources().getString(R.string.member_community_path), XSBCoreApplication.getInstance().getTENANT_ID(), "15"));
                break;
            case 16://评论
                JumpUtils.activityJump(this, String.format(getResources().getString(R.string.member_community_path), XSBCoreApplication.getInstance().getTENANT_ID(), "16"));
                break;
            case 22://去发布
            case 23://去分享
            case 24://点赞
            case 25://评论
            case 26://浏览帖子
            case 27://收藏帖子
            case 28://去提交稿件
                LogUtils.logCallback("-----------route---activityJump-------->" + member_task_type);

                Object tag = XSBCoreApplication.getInstance().getTag(R.id.xsb_forum_tenant_id, false);

                String format1D = getResources().getString(R.string.are_forum_homePage);
                if (tag instanceof String) {
                    format1D = String.format(format1D, tag);
                }
                JumpUtils.activityJump(this, (format1D));

                break;
            default:
                break;
        }
    }

    private String grade_h5_url;
    private int task_type = -1;
    private boolean noTask;

    /**
     * Without rst nothing is shown. grade_h5_url is kept for the grade explain click and task_type
     * for the task row labels, both set before the adapter is created.
     */
    private void setData(MemberBean data) {
        MemberBean.RstBean rst = data.rst;
        if (rst == null) {
            return;
        }
        grade_h5_url = rst.grade_h5_url;
        task_type = rst.task_type;

        setupRecyclerView(data);

    }

    TextView tv_signDayType;
    TextView tv_signDay;
    TextView tv_score;

    /**
     * Order of rows: the head (when present), then either a MyTask header followed by one row per
     * task, or a single "empty" row. The header reads its tips from getHead(), so tasks are
     * expected only together with a head. Pull-to-refresh and load-more are turned off because
     * this single list holds the whole page.
     */
    private void setupRecyclerView(MemberBean data) {
        if (data == null) {
            return;
        }
        // 设置数据
        DataSource dataSource = new DataSource.AdapterConfig().build();
        if (data.getHead() != null) {
            dataSource.add(new MultiTypeItem(R.layout.member_item_head_new, data.getHead()));
        }
        if (!data.getItemTasks().isEmpty()) {
            dataSource.add(new MultiTypeItem(R.layout.member_item_mytask, new MyTask(data.getHead().task_every_day_word)));
            for (MemberBean.RstBean.UserTaskListBean userTaskList : data.getItemTasks()) {
                dataSource.add(new MultiTypeItem(R.layout.member_item_task, userTaskList));
            }
        } else {
            noTask = true;

            dataSource.add(new MultiTypeItem(R.layout.member_item_task_empty, "empty"));
        }
        if (dataSource.isEmpty()) {
            return;
        }
        recyclerView.setFlashEnable(false).setLoadMoreEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // bindData dispatches on the item's type. The head row is bound in three passes, and the
        // sign pass runs last so its ll_mall visibility applies after the points pass has set that
        // view's height and background.
        adapter = new MultiTypeAdapter(dataSource) {
            @Override
            protected void bindData(ViewHolderForRecyclerView rcyViewHoder, MultiTypeItem multiTypeItem, int i, int i1) {
                Object item = multiTypeItem.getData();
                if (item instanceof MemberBean.Head) {
                    generateHead(rcyViewHoder, item);
                    //视图下面积分是否显示
                    generateShoppingPoint(rcyViewHoder, item);
                    generateSignData(rcyViewHoder, item);
                } else if (item instanceof MemberBean.RstBean.UserTaskListBean) {//每日任务
                    generateTaskItem(rcyViewHoder, item);
                    if (rcyViewHoder.getAdapterPosition() == adapter.getItemCount())
                        rcyViewHoder.itemView.setBackgroundResource(R.drawable.member_head_mall_bottom_bg_no_shadow);
                    else
                        rcyViewHoder.itemView.setBackgroundResource(R.drawable.member_task_list_item_bg_no_shadow);

                } else if ("empty".equals(item)) {
                    Log.e("vipdebug", "empty");
                } else if (item instanceof MyTask) {
                    rcyViewHoder.getRootView().setTag("myTask");
                    rcyViewHoder.setText(R.id.tv_member_task_tips, ((MyTask) item).tips);
                }
            }

            @Override
            protected int getItemMode() {
                return 1;
            }

            // Runs once per created head holder: the point and grade clicks and a
            // MemberSignAdapter are set up here, so generateSignData only has to update data on
            // each bind.
            @Override
            protected void onViewHolderCreated(ViewHolderForRecyclerView rcyViewHoder, @NonNull ViewGroup parent, int viewType) {
                if (viewType == R.layout.member_item_head_new) {
                    setPointClick_(rcyViewHoder);
                    RecyclerView rcv_sign = (RecyclerView) rcyViewHoder.getView(R.id.rcv_sign);
                    rcv_sign.setAdapter(new MemberSignAdapter());
                }
            }
        };
        recyclerView.setAdapter(adapter, false);
        setPinnedEffect();

    }

    MultiTypeAdapter adapter;


    /**
     * One listener is shared by the grade name, mall icon, mall text, score and score-detail
     * image; each tap records the "my points" event and opens the point detail page. The explain
     * icon opens grade_h5_url in the web page with the level-detail title, and the benefits image
     * opens the benefits route string.
     */
    private void setPointClick_(ViewHolderForRecyclerView rcyViewHoder) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("vipdebug", "积分明细");
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("se_name", "点击我的积分tab");
                eventMap.put("sm_event_code", "800030");
                eventMap.put("ce_event_code", "AppTabClick");
                eventMap.put("page_type", "会员中心");
                eventMap.put("clickTabName", "我的积分");
                InsertEvent.trackEvent(eventMap);
                JumpUtils.activityJump(MemberActivity.this, R.string.member_PointDetailActivity);

            }
        };
        rcyViewHoder.getView(R.id.name).setOnClickListener(listener);
        rcyViewHoder.getView(R.id.img_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("se_name", "点击“？”进入等级详情");
                eventMap.put("sm_event_code", "800029");
                eventMap.put("ce_event_code", "AppTabClick");
                eventMap.put("page_type", "会员中心");
                eventMap.put("clickTabName", "等级跳转");
                InsertEvent.trackEvent(eventMap);
                JumpUtils.activityJump(MemberActivity.this, grade_h5_url, JumpUtils.getToWebBundle(getString(R.string.member_level_detail), "1"));


            }
        });
        rcyViewHoder.getView(R.id.img_mallIcon).setOnClickListener(listener);
        rcyViewHoder.getView(R.id.tv_mallText).setOnClickListener(listener);
        rcyViewHoder.getView(R.id.tv_score).setOnClickListener(listener);
        rcyViewHoder.getView(R.id.img_toScoreDetail).setOnClickListener(listener);
        rcyViewHoder.getView(R.id.img_toBenefits).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.activityJump(MemberActivity.this, R.string.vip_vip_benefits_url);
            }
        });

    }


    @BindView(R2.id.close)
    View close;
    @BindView(R2.id.share)
    RoundTextView share;

    @SuppressLint("ClickableViewAccessibility")
    private void setSignLayout() {
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        };
        close.setOnClickListener(onClick);
        share.setOnClickListener(onClick);
        processSignedData();
        animateSignLayout();
    }

    private void animateSignLayout() {
        show();
    }

    /**
     * Computed from the application instance because field initializers run before onCreate; used
     * as the task icon's right padding.
     */
    int dp_7 = DensityUtil.dip2px(XSBCoreApplication.getInstance(), 7.0F);
    @BindView(R2.id.rtv_jfAddFlag)
    View rtv_jfAddFlag;
    @BindView(R2.id.rtv_jfName)
    View rtv_jfName;

    @SuppressLint("DefaultLocale")
    private void processSignedData() {
        try {
            if (mSignedBean != null && mSignedBean.signCommonInfo != null) {
                dayTime.setText(String.format("%s %s", mSignedBean.signCommonInfo.date, mSignedBean.signCommonInfo.weekday));
                day_signExperience.setText(String.format("%d", mSignedBean.signExperience));
                tv_signIntegral.setText(String.format("%d", mSignedBean.signIntegral));
                boolean goneJf = goneJf();
                ViewUtils.setVisibility(tv_signIntegral, goneJf ? View.GONE : View.VISIBLE);
                ViewUtils.setVisibility(rtv_jfAddFlag, goneJf ? View.GONE : View.VISIBLE);
                ViewUtils.setVisibility(rtv_jfName, goneJf ? View.GONE : View.VISIBLE);
                tv_score.setText(presenter.transformPoint(pointScore + mSignedBean.signIntegral));
                if (reward_acquisition == 1) {
                    ll_dayType.setVisibility(View.GONE);
                } else {
                    tv_dayType.setText(reward_acquisition == 2 ? "累计签到第" : "连续签到第");
                    day.setText(String.valueOf(mSignedBean.serialdays));
                    ll_dayType.setVisibility(View.VISIBLE);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 中间提示文案
     *
     * @param type 2累计，3连续
     * @param days 天数
     */
    @SuppressLint("SetTextI18n")
    public void setSignDay(int type, int days) {
        if (type == 2) {

            tv_signDayType.setText("已累计签到");
            tv_signDay.setText(days + "天");
        } else if (type == 3) {
            tv_signDayType.setText("已连续签到");
            tv_signDay.setText(days + "天");
        } else {
            tv_signDayType.setVisibility(View.INVISIBLE);
            tv_signDay.setVisibility(View.INVISIBLE);
        }

    }

    public void setQrCode(final Bitmap bitmap) {
    }

    /**
     * Scales the popup from 1 to 0 over 200 ms and sets it GONE only when the animation ends, so
     * isShown stays true until then. The blur is hidden at once, without a fade.
     */
    private void hide() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(signLayout, "scaleX", 1, 0), ObjectAnimator.ofFloat(signLayout, "scaleY", 1, 0));
        set.setDuration(200);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                signLayout.setVisibility(View.GONE);
            }
        });
        set.start();
        blurView.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003) {
            if (resultCode == RESULT_OK) {
                getLoginData();
            } else { //登陆失败
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (signLayout.isShown()) {
            hide();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both views are made visible before animating, so the scale from 0 is seen. The popup springs
     * in over 500 ms with a 0.7 spring factor while the blur fades in over 1000 ms, and the two
     * animations run in parallel.
     */
    private void show() {
        blurView.setVisibility(View.VISIBLE);
        signLayout.setVisibility(View.VISIBLE);


        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(signLayout, "scaleX", 0, 1), ObjectAnimator.ofFloat(signLayout, "scaleY", 0, 1));
        set.setDuration(500);
        set.setInterpolator(new SpringInterpolator(0.7f));
        set.start();

        ObjectAnimator alpha = ObjectAnimator.ofFloat(blurView, "alpha", 0f, 1f);
        alpha.setDuration(1000);
        alpha.start();
    }

}
