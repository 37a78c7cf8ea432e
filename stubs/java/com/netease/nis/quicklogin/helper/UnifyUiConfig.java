// Stand-in for com.netease.nis.quicklogin.helper.UnifyUiConfig (NetEase Yidun one-click login SDK,
// not served): the look of the SDK's auth page, as the app sets it; the stand-in keeps the values.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;
import com.netease.nis.quicklogin.listener.ActivityResultCallbacks;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;
import java.util.List;

public class UnifyUiConfig {
    /** A view the app adds to the auth page (position 0 body, 1 title bar, 2 full page). */
    public static class CustomViewHolder {
        public final View view;
        public final String viewId;
        public final int positionType;
        public final LoginUiHelper.CustomViewListener listener;

        CustomViewHolder(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) {
            this.view = view;
            this.viewId = viewId;
            this.positionType = positionType;
            this.listener = listener;
        }
    }

    public final Builder builder;
    public final Context context;

    private UnifyUiConfig(Builder builder, Context context) {
        this.builder = builder;
        this.context = context;
    }

    public static class Builder {
        public int statusBarColor;
        public int maskNumberColor;
        public int maskNumberSize;
        public int maskNumberTopYOffset;
        public int sloganSize;
        public int sloganColor;
        public int sloganTopYOffset;
        public int loginBtnTextSize;
        public int loginBtnTextColor;
        public int loginBtnTopYOffset;
        public int loginBtnWidth;
        public int loginBtnHeight;
        public int privacyMarginLeft;
        public int logoWidth;
        public int logoHeight;
        public int logoTopYOffset;
        public boolean dialogMode;
        public boolean privacyState;
        public boolean backPressedAvailable;
        public boolean statusBarDarkColor;
        public boolean loadingVisible;
        public View loadingView;
        public String loginBtnText;
        public Drawable loginBtnBackgroundDrawable;
        public Drawable logoIconDrawable;
        public LoginListener loginListener;
        public ActivityLifecycleCallbacks activityLifecycleCallbacks;
        public ActivityResultCallbacks activityResultCallbacks;
        public final List<CustomViewHolder> customViews = new ArrayList<>();

        public Builder setStatusBarColor(int value) {
            statusBarColor = value;
            return this;
        }

        public Builder setMaskNumberColor(int value) {
            maskNumberColor = value;
            return this;
        }

        public Builder setMaskNumberSize(int value) {
            maskNumberSize = value;
            return this;
        }

        public Builder setMaskNumberTopYOffset(int value) {
            maskNumberTopYOffset = value;
            return this;
        }

        public Builder setSloganSize(int value) {
            sloganSize = value;
            return this;
        }

        public Builder setSloganColor(int value) {
            sloganColor = value;
            return this;
        }

        public Builder setSloganTopYOffset(int value) {
            sloganTopYOffset = value;
            return this;
        }

        public Builder setLoginBtnTextSize(int value) {
            loginBtnTextSize = value;
            return this;
        }

        public Builder setLoginBtnTextColor(int value) {
            loginBtnTextColor = value;
            return this;
        }

        public Builder setLoginBtnTopYOffset(int value) {
            loginBtnTopYOffset = value;
            return this;
        }

        public Builder setLoginBtnWidth(int value) {
            loginBtnWidth = value;
            return this;
        }

        public Builder setLoginBtnHeight(int value) {
            loginBtnHeight = value;
            return this;
        }

        public Builder setPrivacyMarginLeft(int value) {
            privacyMarginLeft = value;
            return this;
        }

        public Builder setLogoWidth(int value) {
            logoWidth = value;
            return this;
        }

        public Builder setLogoHeight(int value) {
            logoHeight = value;
            return this;
        }

        public Builder setLogoTopYOffset(int value) {
            logoTopYOffset = value;
            return this;
        }

        public Builder setDialogMode(boolean value) {
            dialogMode = value;
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            privacyState = value;
            return this;
        }

        public Builder setBackPressedAvailable(boolean value) {
            backPressedAvailable = value;
            return this;
        }

        public Builder setStatusBarDarkColor(boolean value) {
            statusBarDarkColor = value;
            return this;
        }

        public Builder setLoadingVisible(boolean value) {
            loadingVisible = value;
            return this;
        }

        public Builder setLoadingView(View value) {
            loadingView = value;
            return this;
        }

        public Builder setLoginBtnText(String value) {
            loginBtnText = value;
            return this;
        }

        public Builder setLoginBtnBackgroundDrawable(Drawable value) {
            loginBtnBackgroundDrawable = value;
            return this;
        }

        public Builder setLogoIconDrawable(Drawable value) {
            logoIconDrawable = value;
            return this;
        }

        public Builder setLoginListener(LoginListener value) {
            loginListener = value;
            return this;
        }

        public Builder setActivityLifecycleCallbacks(ActivityLifecycleCallbacks value) {
            activityLifecycleCallbacks = value;
            return this;
        }

        public Builder setActivityResultCallbacks(ActivityResultCallbacks value) {
            activityResultCallbacks = value;
            return this;
        }

        public Builder addCustomView(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) {
            customViews.add(new CustomViewHolder(view, viewId, positionType, listener));
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this, context);
        }
    }
}
