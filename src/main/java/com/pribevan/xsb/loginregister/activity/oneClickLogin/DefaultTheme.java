/*
 * Five static factories each return a fresh, unbuilt ThemeConfig.Builder that lays out the
 * phone-number login page: number text size and colour, vertical offsets of the number field,
 * login button and privacy area, checkbox images, the check prompt, and the activity style. Each
 * call returns a builder, so the caller can chain more setters before building, and no state is
 * shared between calls. The Context supplies colour and string resources and, for the two dialog
 * variants, the screen width that sizes the window.
 */
package com.pribevan.xsb.loginregister.activity.oneClickLogin;

import android.content.Context;
import android.graphics.Color;

import cn.selvalio.unvs.sdk.ThemeConfig;
import cn.selvalio.unvs.sdk.util.ViewUtil;

import com.pribevan.xsb.loginregister.R;

public class DefaultTheme {

    /**
     * Full-screen preset; it sets exactly the same values as createDefaultTheme, so a change meant
     * for both has to be made in both methods.
     */
    public static ThemeConfig.Builder createBaseTheme(Context context) {
          return new ThemeConfig.Builder()
                .setNumberSize(22, true)
                .setNumberColor(context.getResources().getColor(R.color.unvs_number_text))
                .setNumFieldOffsetY(210) //手机号码栏y坐标偏移量

                .setLogBtnText(context.getString(R.string.unvs_one_key_to_log_in),  Color.WHITE, 14, false)
                .setLogBtnOffsetY(360)
                .setPrivacyOffsetY_B(30)

                .setPrivacyState(true)
                .setPrivacyMargin(36,36)
                .setCheckBoxImgPath("umcsdk_check_image","umcsdk_uncheck_image",14,14)
                .setCheckTipText("请同意服务条款")

                .setThemeId(R.style.Unvs_Activity_NoActionBar);
    }

    public static ThemeConfig.Builder createDefaultTheme(Context context) {
        return new ThemeConfig.Builder()
                .setNumberSize(22, true)
                .setNumberColor(context.getResources().getColor(R.color.unvs_number_text))
                .setNumFieldOffsetY(210) //手机号码栏y坐标偏移量

                .setLogBtnText(context.getString(R.string.unvs_one_key_to_log_in),  Color.WHITE, 14, false)
                .setLogBtnOffsetY(360)
                .setPrivacyOffsetY_B(30)

                .setPrivacyState(true)
                .setPrivacyMargin(36,36)
                .setCheckBoxImgPath("umcsdk_check_image","umcsdk_uncheck_image",14,14)
                .setCheckTipText("请同意服务条款")

                .setThemeId(R.style.Unvs_Activity_NoActionBar);
    }

    /**
     * Tighter full-screen layout: offsets shrink from 210/360/30 to 75/140/10, the number is 20
     * instead of 22, it adds setLogBtnMargin(240, 240), and it never calls setPrivacyMargin.
     */
    public static ThemeConfig.Builder createCompactTheme(Context context) {
        return new ThemeConfig.Builder()
                .setNumberSize(20, true)
                .setNumberColor(context.getResources().getColor(R.color.unvs_number_text))
                .setNumFieldOffsetY(75) //手机号码栏y坐标偏移量
                .setLogBtnMargin(240, 240)

                .setLogBtnText(context.getString(R.string.unvs_one_key_to_log_in),  Color.WHITE, 14, false)
                .setLogBtnOffsetY(140)
                .setPrivacyOffsetY_B(10)

                .setPrivacyState(true)
                .setCheckBoxImgPath("umcsdk_check_image","umcsdk_uncheck_image",14,14)
                .setCheckTipText("请同意服务条款")

                .setThemeId(R.style.Unvs_Activity_NoActionBar);
    }

    /**
     * Window-mode preset: the width passed to setAuthPageWindowMode is the full screen width, with
     * getScreenSize(context)[0] converted by px2dp and truncated to int, and the height is a fixed
     * 600. It passes false to setPrivacyState, where the full-screen presets pass true, and it
     * styles the privacy text with two resource colours.
     */
    public static ThemeConfig.Builder createDialogTheme(Context context) {
        return new ThemeConfig.Builder()
                .setNumberSize(18, true)
                .setNumberColor(context.getResources().getColor(R.color.unvs_number_text))
                .setNumFieldOffsetY(180) //手机号码栏y坐标偏移量

                .setLogBtnText(context.getString(R.string.unvs_one_key_to_log_in),  Color.WHITE, 14, false)
                .setLogBtnOffsetY(260)

                .setPrivacyState(false)

                .setCheckTipText("请同意服务条款")
                .setPrivacyOffsetY_B(30)
                .setPrivacyMargin(36,36)
                .setPrivacyText(10,context.getResources().getColor(R.color.unvs_number_text), context.getResources().getColor(R.color.unvs_primary),false,false)
                .setCheckBoxImgPath("umcsdk_check_image","umcsdk_uncheck_image",14,14)

                .setAuthPageWindowMode((int) ViewUtil.px2dp(context, ViewUtil.getScreenSize(context)[0]),600)
                .setWindowBottom(1)
                .setThemeId(R.style.Unvs_Dialog);
    }


    public static ThemeConfig.Builder createSmallDialogTheme(Context context) {
        // The width is computed before the chain because it is used twice: once as the window
        // width and once, scaled by 1.1, as the height. Example: a screen 400 dp wide gives 0.7 ×
        // 400 = 280 and (int)(280 × 1.1) = 308, so the window is 280 by 308.
        int width = (int) (0.7 * ViewUtil.px2dp(context, ViewUtil.getScreenSize(context)[0]));
        return new ThemeConfig.Builder()
                .setNumberSize(16,true)
                .setNumberColor(context.getResources().getColor(R.color.unvs_number_text))
                .setNumFieldOffsetY(60) //手机号码栏y坐标偏移量

                .setLogBtnText(context.getString(R.string.unvs_one_key_to_log_in),  Color.WHITE, 12, false)
                .setLogBtnOffsetY(150)

                .setPrivacyState(false)

                .setCheckTipText("请同意服务条款")
                .setPrivacyOffsetY_B(10)
                .setPrivacyMargin(8, 8)
                .setCheckBoxLocation(10)
                .setCheckBoxImgPath("umcsdk_check_image","umcsdk_uncheck_image",16,16)

                .setAuthPageWindowMode(width, (int) (width * 1.1))
                .setThemeId(R.style.oneLoginDialog);
    }
}
