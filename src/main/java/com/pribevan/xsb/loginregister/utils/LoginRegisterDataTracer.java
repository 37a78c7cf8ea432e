/*
 * Reports login, registration, password-reset and phone-binding screen events to the statistics
 * library. Each public track method clears the one static eventParams map and fills it with an
 * event name, an event code and a page label; click events also add a clickTabName. It then hands
 * the map to reportEvent, which passes the tracking keys to an SWBuilder, attaches the remaining
 * entries as extra parameters and calls SWUtil.track. Methods that take a type map it to a code
 * and page label in a switch, and a type with no case reports nothing.
 */
package com.pribevan.xsb.loginregister.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.widget.CountDownButton;
import com.pribevan.xsb_statistics.SWBuilder;
import com.pribevan.xsb_statistics.SWUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginRegisterDataTracer {
    /**
     * Screen types passed by callers to the type-based methods. Each flow has a plain and an _ALT
     * value. Resend and get-code treat both alike, while trackSubmitCode only knows the _ALT
     * values. trackThirdPartyLoginOpen/Cancel, trackOtherAccountLogin and trackClickRegisterNow
     * only know TYPE_LOGIN_CODE and TYPE_PASSWORD_LOGIN.
     */
    public static final int TYPE_LOGIN_CODE = 1;
    public static final int TYPE_LOGIN_CODE_ALT = 2;
    public static final int TYPE_REGISTER = 3;
    public static final int TYPE_PASSWORD_LOGIN = 4;
    public static final int TYPE_RESET_PASSWORD = 6;
    public static final int TYPE_RESET_PASSWORD_ALT = 7;
    public static final int TYPE_BIND_PHONE = 8;
    public static final int TYPE_BIND_PHONE_ALT = 9;
    public static final int TYPE_CHANGE_PHONE = 10;
    public static final int TYPE_CHANGE_PHONE_ALT = 11;
    /** Step of changing the number: the code of the new number was typed in. */
    public static final int FIRST_INPUT_SMS_CODE = 1;

    /**
     * Map keys that reportEvent reads back and passes to SWBuilder.create in this order: name,
     * event code, ce code, page label. No method here puts KEY_CE_EVENT_CODE, so that argument is
     * always the null that HashMap.get returns for a missing key.
     */
    private static final String KEY_SE_NAME = "se_name";
    private static final String KEY_SM_EVENT_CODE = "sm_event_code";
    private static final String KEY_CE_EVENT_CODE = "ce_event_code";
    private static final String KEY_PAGE_TYPE = "page_type";
    /**
     * Reused by every track method instead of a new map per event. Each method clears it before
     * filling, so keys from an earlier event, such as step or isLater, are not sent again with the
     * next one.
     */
    private static Map<String, String> eventParams = new HashMap<>();

    public static void trackResetPasswordBackClick() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击返回");
        eventParams.put(KEY_SM_EVENT_CODE, "120032");
        eventParams.put(KEY_PAGE_TYPE, "重置密码页");
        eventParams.put("clickTabName", "返回");
        reportEvent(eventParams);
    }

    /**
     * Sent under the account-info page label 账号信息页, not 重置密码页, so it groups with the account-info
     * events rather than with the reset page's own events.
     */
    public static void trackResetPasswordClick() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击重置密码");
        eventParams.put(KEY_SM_EVENT_CODE, "120051");
        eventParams.put(KEY_PAGE_TYPE, "账号信息页");
        eventParams.put("clickTabName", "点击重置密码");
        reportEvent(eventParams);
    }

    public static void trackResetPasswordFinishClick() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击完成");
        eventParams.put(KEY_SM_EVENT_CODE, "120033");
        eventParams.put(KEY_PAGE_TYPE, "重置密码页");
        eventParams.put("clickTabName", "完成");
        reportEvent(eventParams);
    }

    /**
     * Page-view events carry no clickTabName, so reportEvent adds no extra parameters. All page
     * views share the code A0010 and are told apart only by se_name and page_type.
     */
    public static void trackResetPasswordPageView() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "重置密码页");
        eventParams.put(KEY_SM_EVENT_CODE, "A0010");
        eventParams.put(KEY_PAGE_TYPE, "重置密码页");
        reportEvent(eventParams);
    }

    public static void trackSmsButtonClick(int type, CountDownButton countDownButton) {
        // The decision is made from the button's current label, so this must run before any code
        // that changes the label for the same click. The label is compared case-insensitively
        // against two string resources.
        String textString = countDownButton.getText().toString();
        String finishString = countDownButton.getContext().getString(R.string.loginregister_countdown_finish_text);
        String getSmsString = countDownButton.getContext().getString(R.string.loginregister_get_sms);
        // If the label equals the countdown-finished text, the user is asking again and
        // trackResendCode reports it. If it equals the get-SMS text, it is a first request and
        // trackClickGetCode reports it. Any other label reports nothing.
        if (finishString.equalsIgnoreCase(textString)) {
            trackResendCode(type);
        } else if (getSmsString.equalsIgnoreCase(textString)) {
            trackClickGetCode(type);
        }
    }

    public static void trackSubmitCode(int type) {
        String ceCode = "";
        String pageType = "";
        // Only the five _ALT-type cases map to a code. For example, type 7
        // (TYPE_RESET_PASSWORD_ALT) sends 120029 with page 重置密码页, while type 6 or TYPE_LOGIN_CODE
        // falls to default and nothing is sent.
        switch (type) {
            case TYPE_LOGIN_CODE_ALT:
                ceCode = "120010";
                pageType = "验证码登录页";
                break;
            case TYPE_REGISTER:
                ceCode = "120013";
                pageType = "手机注册页";
                break;
            case TYPE_RESET_PASSWORD_ALT:
                ceCode = "120029";
                pageType = "重置密码页";
                break;
            case TYPE_BIND_PHONE_ALT:
                ceCode = "120037";
                pageType = "绑定手机号页";
                break;
            case TYPE_CHANGE_PHONE_ALT:
                ceCode = "120045";
                pageType = "更换手机号页";
                break;
            default:
                break;
        }
        // Empty strings mean the type had no case. Returning without clearing leaves the map
        // holding the previous event's entries, but they are not reported again.
        if (!TextUtils.isEmpty(ceCode) && !TextUtils.isEmpty(pageType)) {
            eventParams.clear();
            eventParams.put(KEY_SE_NAME, "提交验证码");
            eventParams.put(KEY_SM_EVENT_CODE, ceCode);
            eventParams.put(KEY_PAGE_TYPE, pageType);
            eventParams.put("clickTabName", "提交验证码");
            reportEvent(eventParams);
        }
    }

    /**
     * 更换手机号 "下一步": step is FIRST_INPUT_SMS_CODE once the new number's code is in; isLater is
     * 0 when the change was put off earlier (稍后换绑), 1 when it was started from the account page.
     */
    public static void trackChangeMobileCodeNext(int step, int isLater) {
        // step and isLater are sent as decimal strings among the extra parameters; for example,
        // step 1 and isLater 0 arrive as "1" and "0". Neither value is range-checked.
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "更换手机号下一步");
        eventParams.put(KEY_SM_EVENT_CODE, "120046");
        eventParams.put(KEY_PAGE_TYPE, "更换手机号页");
        eventParams.put("clickTabName", "下一步");
        eventParams.put("step", String.valueOf(step));
        eventParams.put("isLater", String.valueOf(isLater));
        reportEvent(eventParams);
    }

    public static void trackThirdPartyLoginOpen(int type) {
        String ceCode = "";
        String pageType = "";
        // Only the code-login and password-login types have cases. The password-login label here
        // is 密码登录页面, which differs from the 密码登录页 sent by the untyped password-page methods, so
        // reports split by page label keep them apart.
        switch (type) {
            case TYPE_LOGIN_CODE:
                ceCode = "120004";
                pageType = "验证码登录页";
                break;
            case TYPE_PASSWORD_LOGIN:
                ceCode = "120019";
                pageType = "密码登录页面";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(ceCode) && !TextUtils.isEmpty(pageType)) {
            eventParams.clear();
            eventParams.put(KEY_SE_NAME, "第三方登录--打开");
            eventParams.put(KEY_SM_EVENT_CODE, ceCode);
            eventParams.put(KEY_PAGE_TYPE, pageType);
            eventParams.put("clickTabName", "第三方登录--打开");
            reportEvent(eventParams);
        }
    }

    public static void trackThirdPartyLoginCancel(int type) {
        String ceCode = "";
        String pageType = "";
        // Same type mapping as trackThirdPartyLoginOpen with the cancel codes: TYPE_LOGIN_CODE
        // sends 120005, TYPE_PASSWORD_LOGIN sends 120020, and any other type sends nothing.
        switch (type) {
            case TYPE_LOGIN_CODE:
                ceCode = "120005";
                pageType = "验证码登录页";
                break;
            case TYPE_PASSWORD_LOGIN:
                ceCode = "120020";
                pageType = "密码登录页面";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(ceCode) && !TextUtils.isEmpty(pageType)) {
            eventParams.clear();
            eventParams.put(KEY_SE_NAME, "第三方登录--取消");
            eventParams.put(KEY_SM_EVENT_CODE, ceCode);
            eventParams.put(KEY_PAGE_TYPE, pageType);
            eventParams.put("clickTabName", "第三方登录--取消");
            reportEvent(eventParams);
        }
    }

    public static void trackClickCodeLogin() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击验证码登录");
        eventParams.put(KEY_SM_EVENT_CODE, "120016");
        eventParams.put(KEY_PAGE_TYPE, "密码登录页");
        eventParams.put("clickTabName", "点击验证码登录");
        reportEvent(eventParams);
    }

    public static void trackClickForgotPassword() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击忘记密码");
        eventParams.put(KEY_SM_EVENT_CODE, "120017");
        eventParams.put(KEY_PAGE_TYPE, "密码登录页");
        eventParams.put("clickTabName", "点击忘记密码");
        reportEvent(eventParams);
    }

    /**
     * Sent under the account-info page label, unlike trackThirdPartyLoginCancel, which takes a
     * type and labels the login pages.
     */
    public static void trackClickThirdPartyCancel() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击三方登录--取消");
        eventParams.put(KEY_SM_EVENT_CODE, "120053");
        eventParams.put(KEY_PAGE_TYPE, "账号信息页");
        eventParams.put("clickTabName", "点击三方登录--取消");
        reportEvent(eventParams);
    }

    public static void trackClickThirdPartyUnbind() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击三方登录--解绑");
        eventParams.put(KEY_SM_EVENT_CODE, "120052");
        eventParams.put(KEY_PAGE_TYPE, "账号信息页");
        eventParams.put("clickTabName", "点击三方登录--解绑");
        reportEvent(eventParams);
    }

    /**
     * The select-account events (abandon, confirm, page view, back) all use the page label 选择账号页
     * and differ by code and name.
     */
    public static void trackClickAbandonBind() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击放弃绑定");
        eventParams.put(KEY_SM_EVENT_CODE, "120039");
        eventParams.put(KEY_PAGE_TYPE, "选择账号页");
        eventParams.put("clickTabName", "点击放弃绑定");
        reportEvent(eventParams);
    }

    public static void trackAccountInfoPageView() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "账号信息页");
        eventParams.put(KEY_SM_EVENT_CODE, "A0010");
        eventParams.put(KEY_PAGE_TYPE, "账号信息页");
        reportEvent(eventParams);
    }

    public static void trackClickConfirmBind() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击确认绑定");
        eventParams.put(KEY_SM_EVENT_CODE, "120041");
        eventParams.put(KEY_PAGE_TYPE, "选择账号页");
        eventParams.put("clickTabName", "确认绑定");
        reportEvent(eventParams);
    }

    public static void trackSelectAccountPageView() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "选择账号页");
        eventParams.put(KEY_SM_EVENT_CODE, "A0010");
        eventParams.put(KEY_PAGE_TYPE, "选择账号页");
        reportEvent(eventParams);
    }

    public static void trackSelectAccountBack() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击返回");
        eventParams.put(KEY_SM_EVENT_CODE, "120040");
        eventParams.put(KEY_PAGE_TYPE, "选择账号页");
        eventParams.put("clickTabName", "返回");
        reportEvent(eventParams);
    }

    public static void trackClickClose(boolean isModifyPhone) {
        eventParams.clear();
        // One flag picks both the code and the page label. true gives 120044 on 更换手机号页, and false
        // gives 120035 on 绑定手机号页.
        String ceCode = isModifyPhone ? "120044" : "120035";
        String pageType = isModifyPhone ? "更换手机号页" : "绑定手机号页";
        eventParams.put(KEY_SE_NAME, "点击关闭");
        eventParams.put(KEY_SM_EVENT_CODE, ceCode);
        eventParams.put(KEY_PAGE_TYPE, pageType);
        eventParams.put("clickTabName", "关闭");
        reportEvent(eventParams);
    }

    public static void trackClickBack(boolean isModifyPhone) {
        eventParams.clear();
        // Same flag mapping as trackClickClose but with the back codes: true gives 120043 and
        // false gives 120036.
        String ceCode = isModifyPhone ? "120043" : "120036";
        String pageType = isModifyPhone ? "更换手机号页" : "绑定手机号页";
        eventParams.put(KEY_SE_NAME, "点击返回");
        eventParams.put(KEY_SM_EVENT_CODE, ceCode);
        eventParams.put(KEY_PAGE_TYPE, pageType);
        eventParams.put("clickTabName", "返回");
        reportEvent(eventParams);
    }

    public static void trackClickBindPhone() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击绑定手机号");
        eventParams.put(KEY_SM_EVENT_CODE, "120048");
        eventParams.put(KEY_PAGE_TYPE, "账号信息页");
        eventParams.put("clickTabName", "点击绑定手机号");
        reportEvent(eventParams);
    }

    public static void trackBindPhonePageView(boolean isModifyPhone) {
        eventParams.clear();
        // Both strings come from the same condition, so se_name and page_type are always equal
        // here; for example, false gives 绑定手机号页 for both.
        String pageType = isModifyPhone ? "更换手机号页" : "绑定手机号页";
        String pageName = isModifyPhone ? "更换手机号页" : "绑定手机号页";
        eventParams.put(KEY_SE_NAME, pageName);
        eventParams.put(KEY_SM_EVENT_CODE, "A0010");
        eventParams.put(KEY_PAGE_TYPE, pageType);
        reportEvent(eventParams);
    }

    /**
     * These are the untyped close and back events of the code-login page. The bind and
     * change-phone screens use trackClickClose and trackClickBack with a flag instead.
     */
    public static void trackCodeLoginClose() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击关闭");
        eventParams.put(KEY_SM_EVENT_CODE, "120008");
        eventParams.put(KEY_PAGE_TYPE, "验证码登录页");
        eventParams.put("clickTabName", "关闭");
        reportEvent(eventParams);
    }

    public static void trackCodeLoginBack() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击返回");
        eventParams.put(KEY_SM_EVENT_CODE, "120009");
        eventParams.put(KEY_PAGE_TYPE, "验证码登录页");
        eventParams.put("clickTabName", "返回");
        reportEvent(eventParams);
    }

    /**
     * Names the keys that reportEvent already passes positionally to SWBuilder.create, so they are
     * not added a second time as extra parameters. Any new key put by a track method is sent as an
     * extra unless it is listed here.
     */
    private static boolean isTrackingKey(String key) {
        return KEY_SE_NAME.equals(key) ||
                KEY_SM_EVENT_CODE.equals(key) ||
                KEY_CE_EVENT_CODE.equals(key) ||
                KEY_PAGE_TYPE.equals(key);
    }

    public static void trackOtherAccountLogin(int type) {
        String seName = "";
        String ceCode = "";
        String pageType = "";
        // Here the event name also depends on the type. TYPE_PASSWORD_LOGIN (4) sends 登录--点击其他账号登录
        // with code 120023, and TYPE_LOGIN_CODE (1) sends 获取验证码--点击其他账号登录 with 120006.
        switch (type) {
            case TYPE_LOGIN_CODE:
                seName = "获取验证码--点击其他账号登录";
                ceCode = "120006";
                pageType = "验证码登录页";
                break;
            case TYPE_PASSWORD_LOGIN:
                seName = "登录--点击其他账号登录";
                ceCode = "120023";
                pageType = "密码登录页面";
                break;
            default:
                break;
        }
        // Every case sets all three strings together, so this check is true exactly when the type
        // matched a case.
        if (!TextUtils.isEmpty(seName) && !TextUtils.isEmpty(ceCode) && !TextUtils.isEmpty(pageType)) {
            eventParams.clear();
            eventParams.put(KEY_SE_NAME, seName);
            eventParams.put(KEY_SM_EVENT_CODE, ceCode);
            eventParams.put(KEY_PAGE_TYPE, pageType);
            eventParams.put("clickTabName", "点击其他账号登录");
            reportEvent(eventParams);
        }
    }

    public static void trackClickPasswordLogin() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击密码登录");
        eventParams.put(KEY_SM_EVENT_CODE, "120001");
        eventParams.put(KEY_PAGE_TYPE, "验证码登录页");
        eventParams.put("clickTabName", "点击密码登录");
        reportEvent(eventParams);
    }

    public static void trackPasswordLoginPageView() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "密码登录页");
        eventParams.put(KEY_SM_EVENT_CODE, "A0010");
        eventParams.put(KEY_PAGE_TYPE, "密码登录页");
        reportEvent(eventParams);
    }

    public static void trackPasswordLoginClose() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击关闭");
        eventParams.put(KEY_SM_EVENT_CODE, "120024");
        eventParams.put(KEY_PAGE_TYPE, "密码登录页");
        eventParams.put("clickTabName", "关闭");
        reportEvent(eventParams);
    }

    public static void trackLoginClick() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击登录--成功");
        eventParams.put(KEY_SM_EVENT_CODE, "120015");
        eventParams.put(KEY_PAGE_TYPE, "密码登录页");
        eventParams.put("clickTabName", "点击登录");
        reportEvent(eventParams);
    }

    public static void trackProtectUpgradeCancel() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "防护升级--点击取消");
        eventParams.put(KEY_SM_EVENT_CODE, "120021");
        eventParams.put(KEY_PAGE_TYPE, "密码登录页");
        eventParams.put("clickTabName", "防护升级取消");
        reportEvent(eventParams);
    }

    public static void trackProtectUpgradeReset() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "防护升级--点击去重置密码");
        eventParams.put(KEY_SM_EVENT_CODE, "120022");
        eventParams.put(KEY_PAGE_TYPE, "密码登录页");
        eventParams.put("clickTabName", "防护升级重置密码");
        reportEvent(eventParams);
    }

    /**
     * Reached only from trackSmsButtonClick when the button shows the finished-countdown label.
     * The plain and _ALT value of each flow map to the same code, and unlike trackClickGetCode
     * this includes TYPE_REGISTER (120014).
     */
    private static void trackResendCode(int type) {
        String ceCode = "";
        String pageType = "";
        switch (type) {
            case TYPE_LOGIN_CODE:
            case TYPE_LOGIN_CODE_ALT:
                ceCode = "120011";
                pageType = "验证码登录页";
                break;
            case TYPE_REGISTER:
                ceCode = "120014";
                pageType = "手机注册页";
                break;
            case TYPE_RESET_PASSWORD:
            case TYPE_RESET_PASSWORD_ALT:
                ceCode = "120030";
                pageType = "重置密码页";
                break;
            case TYPE_BIND_PHONE:
            case TYPE_BIND_PHONE_ALT:
                ceCode = "120038";
                pageType = "绑定手机号页";
                break;
            case TYPE_CHANGE_PHONE:
            case TYPE_CHANGE_PHONE_ALT:
                ceCode = "120046";
                pageType = "更换手机号页";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(ceCode) && !TextUtils.isEmpty(pageType)) {
            eventParams.clear();
            eventParams.put(KEY_SE_NAME, "点击重新获取");
            eventParams.put(KEY_SM_EVENT_CODE, ceCode);
            eventParams.put(KEY_PAGE_TYPE, pageType);
            eventParams.put("clickTabName", "重新获取");
            reportEvent(eventParams);
        }
    }

    /**
     * The parameter shadows the static field of the same name, and every caller passes that field.
     * Keys missing from the map reach SWBuilder.create as null.
     */
    private static void reportEvent(@NonNull Map<String, String> eventParams) {
        SWBuilder swBuilder = SWBuilder.create(
                eventParams.get(KEY_SE_NAME),
                eventParams.get(KEY_SM_EVENT_CODE),
                eventParams.get(KEY_CE_EVENT_CODE),
                eventParams.get(KEY_PAGE_TYPE));

        // the four tracking keys go into the builder itself, everything else is an extra parameter
        for (Map.Entry<String, String> param : eventParams.entrySet()) {
            if (!isTrackingKey(param.getKey())) {
                swBuilder.putParam(param.getKey(), param.getValue());
            }
        }
        // The map is not cleared after tracking; its entries stay until the next track method
        // clears it.
        SWUtil.track(swBuilder);
    }

    public static void trackRegisterBack() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击返回");
        eventParams.put(KEY_SM_EVENT_CODE, "120012");
        eventParams.put(KEY_PAGE_TYPE, "手机注册页");
        eventParams.put("clickTabName", "返回");
        reportEvent(eventParams);
    }

    public static void trackClickRegisterNow(int type) {
        String seName = "";
        String ceCode = "";
        String pageType = "";
        // Same shape as trackOtherAccountLogin. TYPE_LOGIN_CODE sends 获取验证码--点击现在注册 with 120007,
        // TYPE_PASSWORD_LOGIN sends 登录--点击现在注册 with 120025, and any other type sends nothing.
        switch (type) {
            case TYPE_LOGIN_CODE:
                seName = "获取验证码--点击现在注册";
                ceCode = "120007";
                pageType = "验证码登录页";
                break;
            case TYPE_PASSWORD_LOGIN:
                seName = "登录--点击现在注册";
                ceCode = "120025";
                pageType = "密码登录页面";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(seName) && !TextUtils.isEmpty(ceCode) && !TextUtils.isEmpty(pageType)) {
            eventParams.clear();
            eventParams.put(KEY_SE_NAME, seName);
            eventParams.put(KEY_SM_EVENT_CODE, ceCode);
            eventParams.put(KEY_PAGE_TYPE, pageType);
            eventParams.put("clickTabName", "点击现在注册");
            reportEvent(eventParams);
        }
    }

    public static void trackRegisterPageView() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "手机注册页");
        eventParams.put(KEY_SM_EVENT_CODE, "A0010");
        eventParams.put(KEY_PAGE_TYPE, "手机注册页");
        reportEvent(eventParams);
    }

    private static void trackClickGetCode(int type) {
        String ceCode = "";
        String pageType = "";
        // Covers the login, reset-password, bind-phone and change-phone types, both plain and
        // _ALT. There is no TYPE_REGISTER case, so a first code request on the register page is
        // not reported, while a resend there is reported by trackResendCode.
        switch (type) {
            case TYPE_LOGIN_CODE:
            case TYPE_LOGIN_CODE_ALT:
                ceCode = "120002";
                pageType = "验证码登录页";
                break;
            case TYPE_RESET_PASSWORD:
            case TYPE_RESET_PASSWORD_ALT:
                ceCode = "120026";
                pageType = "重置密码页";
                break;
            case TYPE_BIND_PHONE:
            case TYPE_BIND_PHONE_ALT:
                ceCode = "120034";
                pageType = "绑定手机号页";
                break;
            case TYPE_CHANGE_PHONE:
            case TYPE_CHANGE_PHONE_ALT:
                ceCode = "120042";
                pageType = "更换手机号页";
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(ceCode) && !TextUtils.isEmpty(pageType)) {
            eventParams.clear();
            eventParams.put(KEY_SE_NAME, "点击获取验证码");
            eventParams.put(KEY_SM_EVENT_CODE, ceCode);
            eventParams.put(KEY_PAGE_TYPE, pageType);
            eventParams.put("clickTabName", "点击获取验证码");
            reportEvent(eventParams);
        }
    }

    /**
     * Shares the 重置密码页 page label with the other reset-page events and differs from them only by
     * code and tab name.
     */
    public static void trackResetPasswordClose() {
        eventParams.clear();
        eventParams.put(KEY_SE_NAME, "点击关闭");
        eventParams.put(KEY_SM_EVENT_CODE, "120031");
        eventParams.put(KEY_PAGE_TYPE, "重置密码页");
        eventParams.put("clickTabName", "关闭");
        reportEvent(eventParams);
    }
}
