/*
 * Wraps a GenAuthThemeConfig from the com.cmic.gen.sdk library behind named getters and a fluent
 * Builder for the authorization page's look and callbacks. Callers chain Builder setters, and each
 * setter forwards its arguments to one method of a single shared GenAuthThemeConfig.Builder.
 * build() then passes a no-op privacy-checkbox listener if no non-null one was kept, and hands the
 * Builder to the ThemeConfig constructor. That constructor calls a0() on the library builder and
 * stores the GenAuthThemeConfig it returns. Every ThemeConfig getter then reads one value straight
 * from that stored object on each call, without caching.
 */
package cn.selvalio.unvs.sdk;

import android.view.View;
import android.widget.ImageView;

import cn.selvalio.unvs.sdk.listener.UnvsBackPressListener;
import cn.selvalio.unvs.sdk.listener.UnvsCheckBoxListener;
import cn.selvalio.unvs.sdk.listener.UnvsLoginClickListener;
import cn.selvalio.unvs.sdk.listener.UnvsPrivacyCheckedChangeListener;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;

public class ThemeConfig {
    /**
     * Public and non-final, so reassigning it changes what every getter below returns; each getter
     * dereferences it directly, so a null here makes any getter throw NullPointerException.
     */
    public GenAuthThemeConfig authConfig;

    public ThemeConfig(Builder builder) {
        // Reads the library builder through the static accessor and stores whatever
        // GenAuthThemeConfig its a0() returns. Builder.build() settles the privacy listener before
        // calling this, so passing a Builder here directly skips that default.
        authConfig = Builder.getAuthBuilder(builder).a0();
    }

    public ThemeConfig(GenAuthThemeConfig authConfig) {
        // Wraps an already-built GenAuthThemeConfig as is, with no Builder and so no default
        // privacy-listener step.
        this.authConfig = authConfig;
    }

    public String getActivityIn() {
        // Each getter from here on is a one-call pass-through to authConfig, read again on every
        // call, so it reports whatever the wrapped object holds at that moment.
        return authConfig.a();
    }

    public String getActivityOut() {
        return authConfig.b();
    }

    public int getAppLanguageType() {
        return authConfig.c();
    }

    public String getAuthPageActIn() {
        return authConfig.d();
    }

    public String getAuthPageActOut() {
        return authConfig.e();
    }

    public int getCheckBoxLocation() {
        return authConfig.f();
    }

    public String getCheckTipText() {
        return authConfig.g();
    }

    public int getCheckedImgHeight() {
        return authConfig.h();
    }

    public String getCheckedImgPath() {
        return authConfig.i();
    }

    public int getCheckedImgWidth() {
        return authConfig.j();
    }

    public int getClauseBaseColor() {
        return authConfig.k();
    }

    public int getClauseColor() {
        return authConfig.l();
    }

    public int getClauseLayoutResID() {
        return authConfig.m();
    }

    public String getClauseLayoutReturnID() {
        return authConfig.n();
    }

    public String getClauseName() {
        // Clause names are read from four numbered slots through o() to r(), and clause URLs from
        // four through s() to v(); the number in each getter name matches its position in those
        // runs.
        return authConfig.o();
    }

    public String getClauseName2() {
        return authConfig.p();
    }

    public String getClauseName3() {
        return authConfig.q();
    }

    public String getClauseName4() {
        return authConfig.r();
    }

    public String getClauseUrl() {
        return authConfig.s();
    }

    public String getClauseUrl2() {
        return authConfig.t();
    }

    public String getClauseUrl3() {
        return authConfig.u();
    }

    public String getClauseUrl4() {
        return authConfig.v();
    }

    public View getContentView() {
        return authConfig.w();
    }

    public int getLayoutResID() {
        return authConfig.B();
    }

    public String getLogBtnBackgroundPath() {
        return authConfig.C();
    }

    public int getLogBtnHeight() {
        return authConfig.D();
    }

    public int getLogBtnMarginLeft() {
        return authConfig.E();
    }

    public int getLogBtnMarginRight() {
        return authConfig.F();
    }

    public int getLogBtnOffsetY() {
        return authConfig.G();
    }

    public int getLogBtnOffsetY_B() {
        return authConfig.H();
    }

    public String getLogBtnText() {
        return authConfig.I();
    }

    public int getLogBtnTextColor() {
        return authConfig.J();
    }

    public int getLogBtnTextSize() {
        return authConfig.K();
    }

    public int getLogBtnWidth() {
        return authConfig.L();
    }

    public int getNavColor() {
        return authConfig.M();
    }

    public int getNavReturnImgHeight() {
        return authConfig.N();
    }

    public String getNavReturnImgPath() {
        return authConfig.O();
    }

    public ImageView.ScaleType getNavReturnImgScaleType() {
        return authConfig.P();
    }

    public int getNavReturnImgWidth() {
        return authConfig.Q();
    }

    public int getNavTextColor() {
        return authConfig.R();
    }

    public int getNavTextSize() {
        return authConfig.S();
    }

    public int getNumFieldOffsetY() {
        return authConfig.T();
    }

    public int getNumFieldOffsetY_B() {
        return authConfig.U();
    }

    public int getNumberColor() {
        return authConfig.V();
    }

    public int getNumberOffsetX() {
        return authConfig.W();
    }

    public int getNumberSize() {
        return authConfig.X();
    }

    public String getPrivacy() {
        return authConfig.Y();
    }

    public int getPrivacyMarginLeft() {
        // This is GenAuthThemeConfig's a0(), not the GenAuthThemeConfig.Builder a0() called by the
        // constructor; the two only share a name.
        return authConfig.a0();
    }

    public int getPrivacyMarginRight() {
        return authConfig.b0();
    }

    public int getPrivacyOffsetY() {
        return authConfig.c0();
    }

    public int getPrivacyOffsetY_B() {
        return authConfig.d0();
    }

    public int getPrivacyTextSize() {
        return authConfig.e0();
    }

    public int getStatusBarColor() {
        return authConfig.f0();
    }

    public int getThemeId() {
        return authConfig.g0();
    }

    public String getUncheckedImgPath() {
        return authConfig.h0();
    }

    public int getWindowBottom() {
        return authConfig.i0();
    }

    public int getWindowHeight() {
        return authConfig.j0();
    }

    public int getWindowWidth() {
        return authConfig.k0();
    }

    public int getWindowX() {
        return authConfig.l0();
    }

    public int getWindowY() {
        return authConfig.m0();
    }

    public boolean isFitsSystemWindows() {
        return authConfig.o0();
    }

    public boolean isLightColor() {
        return authConfig.p0();
    }

    public boolean isLogBtnTextBold() {
        return authConfig.q0();
    }

    public boolean isNumberBold() {
        return authConfig.r0();
    }

    public boolean isPrivacyBookSymbol() {
        return authConfig.s0();
    }

    public boolean isPrivacyState() {
        return authConfig.t0();
    }

    public boolean isPrivacyTextBold() {
        return authConfig.u0();
    }

    public boolean isPrivacyTextGravityCenter() {
        return authConfig.v0();
    }

    public static class Builder {
        /**
         * One library builder shared by every setter and by build(). It is public, so code that
         * changes it directly bypasses the privacyListenerSet bookkeeping.
         */
        public GenAuthThemeConfig.Builder authBuilder;
        /**
         * Records whether the latest setPrivacyCheckedChangeListener call passed a non-null
         * listener. It starts false, so a Builder that never made that call gets the no-op
         * listener in build().
         */
        public boolean privacyListenerSet = false;

        public Builder() {
            // Each Builder creates its own library builder, so two Builder instances never share
            // settings.
            authBuilder = new GenAuthThemeConfig.Builder();
        }

        public static GenAuthThemeConfig.Builder getAuthBuilder(Builder builder) {
            // Static accessor used by the ThemeConfig constructor; it dereferences its argument,
            // so a null Builder throws NullPointerException.
            return builder.authBuilder;
        }

        public ThemeConfig build() {
            // 未设置隐私勾选监听时，使用空监听
            if(!privacyListenerSet) {
                // The cast gives the lambda its target type. Example:
                // setPrivacyCheckedChangeListener(l) followed by
                // setPrivacyCheckedChangeListener(null) leaves the flag false, so this lambda,
                // which ignores isChecked, is the last value passed to J0 before a0() runs. With
                // only setPrivacyCheckedChangeListener(l), the flag is true and J0 is not called
                // here, so l remains the last value passed.
                authBuilder.J0((UnvsPrivacyCheckedChangeListener) isChecked -> {});
            }
            // Calling build() again runs the check once more and passes this same Builder, not a
            // copy, to the new ThemeConfig.
            return new ThemeConfig(this);
        }

        /**
         * 设置app语言
         * @param type 语言类型
         */
        public Builder setAppLanguageType(int type) {
            // No setter here validates or converts its arguments. Each one passes them unchanged
            // to one authBuilder method and returns this so calls can be chained before build().
            authBuilder.s0(type);
            return this;
        }

        /**
         * 设置授权页自定义布局视图
         *
         * @param view 自定义布局视图
         */
        public Builder setAuthContentView(View view) {
            authBuilder.t0(view);
            return this;
        }

        /**
         * 设置授权页自定义布局
         *
         * @param resourceId 布局id
         */
        public Builder setAuthLayoutResID(int resourceId) {
            authBuilder.u0(resourceId);
            return this;
        }

        /**
         * 设置授权页面入场动画
         *
         * @param activityIn  入场动画
         * @param activityOut 出场动画
         */
        public Builder setAuthPageActIn(String activityIn, String activityOut) {
            // The entry and exit animation setters take the same pair of names (activityIn,
            // activityOut) but call different builder methods: v0 here and w0 in
            // setAuthPageActOut.
            authBuilder.v0(activityIn, activityOut);
            return this;
        }

        /**
         * 设置授权页面退出动画
         *
         * @param activityIn  入场动画
         * @param activityOut 出场动画
         */
        public Builder setAuthPageActOut(String activityIn, String activityOut) {
            authBuilder.w0(activityIn, activityOut);
            return this;
        }

        /**
         * 设置授权页弹窗模式的宽高
         *
         * @param widthDp  授权弹窗宽度
         * @param heightDp 授权弹窗高度
         */
        public Builder setAuthPageWindowMode(int widthDp, int heightDp) {
            // Both dimensions go in one call, so this setter cannot set one without the other.
            authBuilder.x0(widthDp, heightDp);
            return this;
        }

        /**
         * 设置授权页弹窗的偏移
         *
         * @param x x轴偏移量
         * @param y y轴偏移量
         */
        public Builder setAuthPageWindowOffset(int x, int y) {
            authBuilder.y0(x, y);
            return this;
        }

        /**
         * 设置授权页返回按钮监听回调
         *
         * @param listener 返回按钮监听事件
         */
        public Builder setBackPressedListener(UnvsBackPressListener listener) {
            authBuilder.H0(listener);
            return this;
        }

        /**
         * 设置隐私复选框图片
         *
         * @param unCheckedImgPath 自定义隐私未选中图片路径
         * @param checkedImgPath   自定义隐私选中图片路径
         * @param width            图片宽度
         * @param height           图片高度
         */
        public Builder setCheckBoxImgPath(String unCheckedImgPath, String checkedImgPath, int width, int height) {
            // Sets both checkbox images and their size in one call through A0, while
            // setCheckedImgPath and setUncheckedImgPath each pass a single path, through D0 and
            // l1.
            authBuilder.A0(unCheckedImgPath, checkedImgPath, width, height);
            return this;
        }

      /**
       * 设置隐私页面协议条款是否选中的状态回调
       *
       * @param isChecked 勾选状态变化监听，为null时构建时使用空监听
       */
      public Builder setPrivacyCheckedChangeListener(UnvsPrivacyCheckedChangeListener isChecked) {
        // A null listener is still passed to J0 here; the flag set on the next line then makes
        // build() pass the no-op listener to J0 afterwards.
        authBuilder.J0(isChecked);
        // Only the last call counts: passing a listener and then null clears the flag, and passing
        // a listener after null sets it again.
        this.privacyListenerSet = isChecked != null;
        return this;
      }

        /**
         * 设置弹窗模式下是否启用返回按键
         *
         * @param autoEnable 是否启用返回按键
         */
        public Builder setEnableDialogBackButton(boolean autoEnable) {
            authBuilder.z0(autoEnable);
            return this;
        }

        /**
         * 设置复选框监听回调
         *
         * @param listener 复选框事件监听
         */
        public Builder setCheckBoxListener(UnvsCheckBoxListener listener) {
            // This checkbox listener, passed through I0, is a separate callback from the privacy
            // checked-change listener and gets no default from build().
            authBuilder.I0(listener);
            return this;
        }

        /**
         * 设置复选框在隐私栏中的位置
         *
         * @param checkBoxLocation 复选框位置
         */
        public Builder setCheckBoxLocation(int checkBoxLocation) {
            authBuilder.B0(checkBoxLocation);
            return this;
        }

        /**
         * 设置请勾选提示语
         *
         * @param checkTipText 请勾选提示语
         */
        public Builder setCheckTipText(String checkTipText) {
            authBuilder.C0(checkTipText);
            return this;
        }

        /**
         * 设置隐私复选框选中图片
         *
         * @param checkedImgPath 自定义获取隐私选中图片
         */
        public Builder setCheckedImgPath(String checkedImgPath) {
            authBuilder.D0(checkedImgPath);
            return this;
        }

        /**
         * 设置协议和运营商协议字体颜色和协议字体基础颜色
         *
         * @param color     运营商协议字体颜色
         * @param baseColor 协议基础字体颜色
         */
        public Builder setClauseColor(int color, int baseColor) {
            // Argument order (color, baseColor) is kept in the call to E0; swapping two ints
            // compiles without error.
            authBuilder.E0(color, baseColor);
            return this;
        }

        /**
         * 设置协议页面的自定义布局和返回控件id
         *
         * @param resourceId 布局id
         * @param textId     返回控件id
         */
        public Builder setClauseLayoutResID(int resourceId, String textId) {
            authBuilder.F0(resourceId, textId);
            return this;
        }

        /**
         * 设置授权页是否适配系统窗口
         *
         * @param dialogBackButton 是否适配系统窗口
         */
        public Builder setFitsSystemWindows(boolean dialogBackButton) {
            authBuilder.G0(dialogBackButton);
            return this;
        }

        /**
         * 设置登录按钮的宽高
         *
         * @param width  按钮宽度
         * @param height 按钮高度
         */
        public Builder setLogBtn(int width, int height) {
            // Sets size only; text and its styling come from the setLogBtnText overloads and
            // margins from setLogBtnMargin.
            authBuilder.K0(width, height);
            return this;
        }

        /**
         * 设置登录按钮的点击监听
         *
         * @param loginListener 登录按钮点击监听
         */
        public Builder setLogBtnClickListener(UnvsLoginClickListener loginListener) {
            // The login click listener gets no default in build(), and unlike the privacy listener
            // nothing records whether it was set.
            authBuilder.L0(loginListener);
            return this;
        }

        /**
         * 设置登录按钮的背景
         */
        public Builder setLogBtnImgPath(String path) {
            authBuilder.M0(path);
            return this;
        }

        /**
         * 设置登录按钮的左右外边距
         *
         * @param marginLeft  左外边距
         * @param marginRight 右外边距
         */
        public Builder setLogBtnMargin(int marginLeft, int marginRight) {
            authBuilder.N0(marginLeft, marginRight);
            return this;
        }

        /**
         * 设置登录按钮相对于授权页面顶部的偏移
         *
         * @param y 偏移量
         */
        public Builder setLogBtnOffsetY(int y) {
            authBuilder.O0(y);
            return this;
        }

        /**
         * 设置登录按钮相对于授权页面底部的偏移
         *
         * @param b 偏移量
         */
        public Builder setLogBtnOffsetY_B(int b) {
            authBuilder.P0(b);
            return this;
        }

        /**
         * 初始化登录按钮文字
         *
         * @param buttonText 登录按钮文本
         */
        public Builder setLogBtnText(String buttonText) {
            // The one-argument form passes only the text, through Q0. The four-argument overload
            // passes text, size, color and bold together through R0, and setLogBtnTextColor passes
            // color alone through S0.
            authBuilder.Q0(buttonText);
            return this;
        }

        /**
         * 初始化登录点击按钮字体的颜色
         *
         * @param logBtnTextColor 登录点击按钮字体的颜色
         */
        public Builder setLogBtnTextColor(int logBtnTextColor) {
            authBuilder.S0(logBtnTextColor);
            return this;
        }

        /**
         * 初始化登录按钮文字及其样式
         *
         * @param buttonText 登录按钮文本
         * @param textSize   登录按钮文字大小
         * @param textColor  登录按钮文字颜色
         * @param bold       登录按钮文字是否加粗
         */
        public Builder setLogBtnText(String buttonText, int textSize, int textColor, boolean bold) {
            authBuilder.R0(buttonText, textSize, textColor, bold);
            return this;
        }

        /**
         * 设置导航栏的背景色
         *
         * @param navColor 导航栏的颜色
         */
        public Builder setNavColor(int navColor) {
            authBuilder.T0(navColor);
            return this;
        }

        /**
         * 设置导航栏的文字颜色
         *
         * @param color 文字颜色
         */
        public Builder setNavTextColor(int color) {
            authBuilder.U0(color);
            return this;
        }

        /**
         * 设置导航栏的字体大小
         *
         * @param navTextSize 导航栏的字体大小
         */
        public Builder setNavTextSize(int navTextSize) {
            authBuilder.V0(navTextSize);
            return this;
        }

        /**
         * 设置手机号的竖直偏移，相对于授权页顶部
         *
         * @param y 偏移量
         */
        public Builder setNumFieldOffsetY(int y) {
            authBuilder.W0(y);
            return this;
        }

        /**
         * 设置手机号的竖直偏移，相对于授权页底部
         *
         * @param b 偏移量
         */
        public Builder setNumFieldOffsetY_B(int b) {
            authBuilder.X0(b);
            return this;
        }

        /**
         * 设置手机号字体颜色
         *
         * @param numberColor 手机号字体颜色
         */
        public Builder setNumberColor(int numberColor) {
            authBuilder.Y0(numberColor);
            return this;
        }

        /**
         * 设置手机号码的水平偏移量
         *
         * @param x 手机号码的水平偏移量
         */
        public Builder setNumberOffsetX(int x) {
            authBuilder.Z0(x);
            return this;
        }

        /**
         * 设置手机号码字体大小
         *
         * @param size 手机号码字体大小
         * @param bold 手机号码是否加粗
         */
        public Builder setNumberSize(int size, boolean bold) {
            // Size and bold are set in one call, but the getters read them back separately through
            // getNumberSize and isNumberBold.
            authBuilder.a1(size, bold);
            return this;
        }

        /**
         * 设置隐私条款文案、协议名称及链接
         */
        public Builder setPrivacyAlignment(String privacy, String privacyTv, String left1, String left2, String left3, String right1, String right2, String right3, String right4) {
            // Nine strings are passed by position to b1, so swapping two of them compiles without
            // error. The order is privacy, privacyTv, left1 to left3, then right1 to right4.
            authBuilder.b1(privacy, privacyTv, left1, left2, left3, right1, right2, right3, right4);
            return this;
        }

        /**
         * 设置协议名称是否带书名号
         *
         * @param bookSymbol 是否带书名号
         */
        public Builder setPrivacyBookSymbol(boolean bookSymbol) {
            authBuilder.d1(bookSymbol);
            return this;
        }

        /**
         * 设置隐私条款的左右外边距
         *
         * @param left  左外边距
         * @param right 右外边距
         */
        public Builder setPrivacyMargin(int left, int right) {
            authBuilder.e1(left, right);
            return this;
        }

        /**
         * 设置协议栏的y偏移
         *
         * @param y 偏移量
         */
        public Builder setPrivacyOffsetY(int y) {
            authBuilder.f1(y);
            return this;
        }

        /**
         * 设置协议栏相对于底部的y偏移
         *
         * @param b 偏移量
         */
        public Builder setPrivacyOffsetY_B(int b) {
            authBuilder.g1(b);
            return this;
        }

        /**
         * 设置隐私复选框默认是否选中
         *
         * @param defaultState 默认是否选中
         */
        public Builder setPrivacyState(boolean defaultState) {
            authBuilder.h1(defaultState);
            return this;
        }

        /**
         * 设置隐私条款文字样式
         */
        public Builder setPrivacyText(int textColor, int linkColor, int textSize, boolean textBold, boolean alignment) {
            // Five positional arguments go to i1 in the order given. textColor, linkColor and
            // textSize share a type, so the compiler cannot catch a swap among them, and the same
            // holds for the two booleans.
            authBuilder.i1(textColor, linkColor, textSize, textBold, alignment);
            return this;
        }

        /**
         * 设置状态栏的颜色及是否为浅色模式
         *
         * @param color      状态栏的颜色
         * @param lightColor 是否为浅色模式
         */
        public Builder setStatusBar(int color, boolean lightColor) {
            // Color and light mode are set together here, while getStatusBarColor and isLightColor
            // read them back separately.
            authBuilder.j1(color, lightColor);
            return this;
        }

        /**
         * 设置授权登录页风格
         *
         * @param id 授权登录页风格
         */
        public Builder setThemeId(int id) {
            authBuilder.k1(id);
            return this;
        }

        /**
         * 设置隐私复选框未选中图片路径
         *
         * @param unCheckedImgPath 自定义获取隐私未选中图片路径
         */
        public Builder setUncheckedImgPath(String unCheckedImgPath) {
            authBuilder.l1(unCheckedImgPath);
            return this;
        }

        /**
         * 设置授权页弹窗距底部的距离
         *
         * @param bottomDp 距底部距离
         */
        public Builder setWindowBottom(int bottomDp) {
            // Like every setter except setPrivacyCheckedChangeListener, this leaves
            // privacyListenerSet untouched, so it does not affect the default chosen in build().
            authBuilder.m1(bottomDp);
            return this;
        }
    }
}
