/*
 * Shows a loading or error state over content, as a LinearLayout that inflates a loading panel and
 * an error panel. The loading panel holds an animated flash view and text; the error panel holds
 * an image, a message and a reload button. The public start and stop methods mostly route through
 * showLoadLayout, which toggles the panels, the view's own visibility and the animation together.
 * loading_msg is shared state: startLoading(String) overwrites it, and onClick reuses it when a
 * reload is accepted. The constructor must find every child view, because most methods use them
 * without null checks.
 */
package com.pribevan.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.NetUtils;
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class LoadingView extends LinearLayout implements View.OnClickListener {
    XRecycleViewFlashView flashView;
    LinearLayout ll_error;
    LinearLayout ll_loading;
    ImageView civ_error;
    TextView tv_loadText;
    TextView tv_emptyText;
    RoundTextView rtv_reload;
    ReloadListener listener;
    String loading_msg;

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.xsb_view_loading_view, this, true);
        ll_loading = findViewById(R.id.ll_loading);
        // The cast assumes ll_loading's parent gives it FrameLayout params; any other parent type
        // throws ClassCastException here.
        if (getResources().getBoolean(R.bool.xsb_view_loadingViewCenter))
            ((FrameLayout.LayoutParams) ll_loading.getLayoutParams()).gravity = Gravity.CENTER;
        flashView = findViewById(R.id.flv_empty_img);
        if (flashView != null) {
            // Inside this class LayoutParams resolves to LinearLayout.LayoutParams, so flashView's
            // parent must be a LinearLayout.
            LayoutParams layoutParams = (LayoutParams) flashView.getLayoutParams();
            // The tenant id only selects which animation drawable is used; both branches size the
            // view to 80 dp square, converted to pixels by DensityUtil.
            if (XSBCoreApplication.getInstance().getTENANT_ID().equals("312")) {
                // The cast requires the drawable resource to be an AnimationDrawable.
                flashView.setImageAndAnimation((AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.loading_view_anim_new));
                layoutParams.width = DensityUtil.dip2px(getContext(), 80f);
                layoutParams.height = DensityUtil.dip2px(getContext(), 80f);
            } else {
                flashView.setImageAndAnimation((AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.xsb_view_loading_view_anim));
                layoutParams.width = DensityUtil.dip2px(getContext(), 80f);
                layoutParams.height = DensityUtil.dip2px(getContext(), 80f);
            }
            flashView.setLayoutParams(layoutParams);
        }
        tv_loadText = findViewById(R.id.tv_loadText);
        if (tv_loadText != null)
            tv_loadText.setVisibility(getResources().getBoolean(R.bool.xsb_view_loadingViewText) ? View.VISIBLE : View.GONE);
        ll_error = findViewById(R.id.ll_error);
        civ_error = findViewById(R.id.civ_error);
        tv_emptyText = findViewById(R.id.tv_emptyText);
        rtv_reload = findViewById(R.id.rtv_reload);
        rtv_reload.setRoundBg(XSBCoreApplication.getInstance().getAppThemeColor());
        rtv_reload.setOnClickListener(this);
        // This is the default retry message. It stays in use for onClick until
        // startLoading(String) replaces it.
        loading_msg = context.getString(R.string.xsb_view_loading_string);
        setWillNotDraw(true);// 加速处理，禁止重回制
    }

    /**
     * 加载进行显示加载界面｜隐藏加载界面
     *
     * @param isLoading 显示
     */
    private LoadingView showLoadLayout(boolean isLoading, boolean error) {
        // When loading, the whole view and the loading panel are shown, the error panel is hidden
        // and the animation starts. When not loading, the animation stops and the loading panel
        // hides. With error false, the whole view then goes GONE; with error true, the view stays
        // visible and the error panel is shown. For example, stopLoadingError calls this with
        // (false, true).
        if (isLoading) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
            }
            if (ll_loading.getVisibility() == GONE) {
                ll_loading.setVisibility(VISIBLE);
            }
            if (ll_error.getVisibility() == VISIBLE) {
                ll_error.setVisibility(GONE);
            }
            flashView.start();
        } else {
            flashView.stop();
            // Any exception from hiding the panel is only logged, so the visibility steps below
            // still run.
            try {
                if (ll_loading.getVisibility() == View.VISIBLE) {
                    ll_loading.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.e("LoadingView_test", "showLoadLayout: " + e.getMessage());
            }
            if (getVisibility() == VISIBLE && !error) {
                // Once the view itself is GONE, a later startLoading makes it visible again
                // through the check at the top of the loading branch.
                setVisibility(GONE);
            }
            if (error) {
                if (ll_error.getVisibility() == GONE) {
                    ll_error.setVisibility(VISIBLE);
                }
            }
        }
        return this;
    }

    public ImageView getCiv_error() {
        return civ_error;
    }

    public XRecycleViewFlashView getFlashView() {
        return flashView;
    }

    public LinearLayout getLl_error() {
        return ll_error;
    }

    public LinearLayout getLl_loading() {
        return ll_loading;
    }

    public String getLoading_msg() {
        return loading_msg;
    }

    public RoundTextView getRtv_reload() {
        return rtv_reload;
    }

    public TextView getTv_emptyText() {
        return tv_emptyText;
    }

    public TextView getTv_loadText() {
        return tv_loadText;
    }

    @Override
    public void onClick(View v) {
        // A reload happens only when a listener is set and returns true. The button then hides and
        // loading restarts with the last stored loading_msg. The button stays hidden until an
        // error method sets its visibility again.
        if ((listener != null && listener.reLoad(v))) {
            rtv_reload.setVisibility(GONE);
            startLoading(loading_msg);
        }
    }

    /***
     * 修改文字，仅仅是加载时
     *
     * @param msg
     */
    public LoadingView setFlashText(String msg) {
        tv_loadText.setText(msg);
        return this;
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.listener = reloadListener;
    }

    /***
     * 修改文字，仅仅是重新加载按钮
     *
     * @param reloadText
     */
    public LoadingView setReloadText(String reloadText) {
        rtv_reload.setText(reloadText);
        return this;
    }

    /***
     * 显示空的错误
     */
    public void showEmptyErrorNoImage(String empty_text, boolean showReload) {
        // This switches panels directly instead of going through showLoadLayout, so the animation
        // state and the view's own visibility are left as they are. The cast below requires
        // ll_error to have MarginLayoutParams.
        getLl_loading().setVisibility(GONE);
        getLl_error().setVisibility(VISIBLE);
        ((MarginLayoutParams) getLl_error().getLayoutParams()).bottomMargin = 0;
        getTv_emptyText().setText(empty_text);
        getCiv_error().setVisibility(GONE);
        getRtv_reload().setVisibility(showReload ? VISIBLE : GONE);
    }

    /***
     * 显示空的错误
     */
    public void showEmptyErrorWithImage(String empty_text, int resDrawable, boolean showReload) {
        getLl_loading().setVisibility(GONE);
        getLl_error().setVisibility(VISIBLE);
        ((MarginLayoutParams) getLl_error().getLayoutParams()).bottomMargin = 0;
        getTv_emptyText().setText(empty_text);
        // Unlike the no-image variant, the error image is shown and given resDrawable.
        getCiv_error().setVisibility(VISIBLE);
        getCiv_error().setImageResource(resDrawable);
        getRtv_reload().setVisibility(showReload ? VISIBLE : GONE);
    }

    /***
     * 开始加载
     */
    @TargetApi(16)
    public LoadingView startLoading() {
        // The loading text is not changed here; it keeps whatever it last showed.
        return showLoadLayout(true, false);
    }

    /***
     * 开始播放动画，文字不为null时更新显示
     */
    public LoadingView startOnly(String msg) {
        // Only the animation and text change; panel visibility is untouched.
        flashView.start();
        if (msg != null)
            tv_loadText.setText(msg);
        return this;
    }

    /***
     * 结束加载
     */
    public LoadingView stopLoading() {
        return showLoadLayout(false, false);
    }

    /**
     * @param errImage 错误显示的图片
     */
    public LoadingView stopLoadingError(int errImage, String msgText, boolean showReload) {
        // The reload button's visibility is set before the network check, so it follows showReload
        // even when offline.
        rtv_reload.setVisibility(showReload ? VISIBLE : GONE);
        // When offline, the caller's message and image are replaced. For example, errImage 0 hides
        // the image when online, but offline the network image is shown instead.
        if (!(NetUtils.isNetworkAvailable(getContext()))) {
            msgText = getContext().getString(R.string.xsb_view_empty_no_net_string);
            errImage = R.mipmap.default_page_network;
        }
        if (errImage != 0) {
            civ_error.setVisibility(VISIBLE);
            civ_error.setImageResource(errImage);
        } else
            civ_error.setVisibility(GONE);
        tv_emptyText.setText(msgText);
        showLoadLayout(false, true);
        return this;
    }

    /***
     * 停止播放动画
     */
    public LoadingView stopOnly(String msg) {
        // Only the animation stops; the panels stay as they are.
        flashView.stop();
        if (msg != null)
            tv_loadText.setText(msg);
        return this;
    }

    /***
     * 开始加载
     *
     * @param msgText
     *         :提示显示的文字，可以为null
     */
    public LoadingView startLoading(String msgText) {
        startLoading();
        // The message is stored even when null, so a later reload through onClick reuses exactly
        // this value.
        this.loading_msg = msgText;
        tv_loadText.setText(msgText);
        return this;
    }

    /***
     * 开始加载
     *
     * @param msgText
     *         :提示显示的文字，可以为null
     * @param whetherText 是否显示文字 true 显示 false 不显示
     */
    public LoadingView startLoading(String msgText, Boolean whetherText) {
        // whetherText is unboxed here, so a null Boolean throws NullPointerException.
        tv_loadText.setVisibility(whetherText ? VISIBLE : GONE);
        return startLoading(msgText);
    }

    /**
     * Called from onClick when the reload button is tapped. Returning true hides that button and
     * restarts loading with loading_msg.
     */
    public interface ReloadListener {
        /***
         * 是否重载
         *
         * @param view
         *
         * @return false 不会立即重载。true 立即重载
         */
        boolean reLoad(View view);
    }
}
