/*
 * Builds and shows the user-agreement dialog and handles its two buttons. The convenience
 * overloads chain down to buildAgreementDialog. createDialog passes cancelable false, a null agree
 * listener, isJudgeAgree true, a null disagree listener and a null agreementLis. In non-cancelable
 * mode the answer goes into the static agreed flag, and dismissing without agreeing finishes the
 * host activity. In cancelable mode, agreeing stores a preference so later judged calls return
 * null. A first disagree may show a toast; the next one moves to FirstOpenAppWebActivity. The two
 * 《…》 segments of the text become links that open SettingWebActivity.
 */
package com.pribevan.xsb.loginregister.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.activity.FirstOpenAppWebActivity;
import com.pribevan.xsb.settings.activity.SettingWebActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class DialogUtil {
    /**
     * Preference key read with a default of true, so the dialog shows until a cancelable-mode
     * agree writes false.
     */
    public static final String SHOW_AGREEMENT_DIALOG_KEY = "showAgreementDialogKey";
    //隐私协议 点击同意
    private static boolean agreed;

    /**
     * Read by the dismiss listener to decide whether the non-cancelable host activity must finish.
     */
    static boolean isAgreed() {
        return agreed;
    }

    /**
     * 创建用户协议对话框
     *
     * @param activity 当前activity
     * @return 对话框
     */
    public static XSBDialog createDialog(final Activity activity) {
        // Still judges the stored preference, so it can return null; callers must check before
        // using the dialog.
        return createDialogWithCancel(activity, false);
    }

    /**
     * 创建用户协议对话框
     *
     * @param activity     当前activity
     * @param cancelable   是否为可进入基础版的流程
     * @return 对话框
     */
    @SuppressWarnings("SameParameterValue")
    public static XSBDialog createDialogWithCancel(final Activity activity, boolean cancelable) {
        return createDialogWithListener(activity, cancelable, null);
    }

    /**
     * 创建用户协议对话框
     *
     * @param activity     当前activity
     * @param cancelable   是否为可进入基础版的流程
     * @param clickListner 隐私协议 点击同意回调
     * @return 对话框
     */
    @SuppressWarnings("SameParameterValue")
    public static XSBDialog createDialogWithListener(final Activity activity, final boolean cancelable, final View.OnClickListener clickListner) {
        return createDialogWithFlags(activity, cancelable, clickListner, true);
    }

    /**
     * 创建用户协议对话框
     *
     * @param activity       当前activity
     * @param cancelable     是否为可进入基础版的流程
     * @param clickListner   隐私协议 点击同意回调
     * @param disagreeClickListner 点击不同意回调
     * @param isJudgeAgree   是否需要判断用户协议
     * @return 对话框
     */
    @SuppressWarnings("SameParameterValue")
    public static XSBDialog createDialogWithListeners(final Activity activity, final boolean cancelable, final View.OnClickListener clickListner, final View.OnClickListener disagreeClickListner, final boolean isJudgeAgree) {
        return buildAgreementDialog(activity, cancelable, clickListner,disagreeClickListner, isJudgeAgree,null);
    }

    /**
     * Called after either button's mode-specific handling, but not when a confirm is blocked by an
     * unchecked checkbox.
     */
    public interface ShowAgreementDialogClickListener {
        /**
         * @param isAgreed true:点击同意按钮； false：点击不同意按钮
         */
        void onAgreementClick(boolean isAgreed);
    }

    /*** 创建用户协议对话框
     *
     * @param activity
     * @param cancelable
     * @param agreeClickListener 点击同意相应
     * @param disagreeClickListener 点击不同意响应
     * @param isJudgeAgree   是否需要判断用户协议
     * @param agreementLis AgreementLis 点击之后响应
     * @return
     */
    public static XSBDialog buildAgreementDialog(final Activity activity, final boolean cancelable, final View.OnClickListener agreeClickListener, final View.OnClickListener disagreeClickListener, final boolean isJudgeAgree, final ShowAgreementDialogClickListener agreementLis) {
        final XSBDialog xsbDialog;
        final boolean showAgreementDialog = SPUtil.get().getBoolean(SHOW_AGREEMENT_DIALOG_KEY, true);
        // The null return happens only when the caller asks for the check and a cancelable-mode
        // agree was stored earlier.
        if (isJudgeAgree && !showAgreementDialog) {
            return null;//已同意过用户协议, 不再展示弹窗, 直接返回
        }

        //隐私协议 初始状态为未同意
        if (!cancelable) {
            agreed = false;
        }
        String cancelText = cancelable ? "不同意(进入基础版)" : "不同意";
        xsbDialog = XSBDialog.buildDialog(activity, null, null, cancelText, "同意并继续")
                .setContentLayoutRes(R.layout.loginregister_dialog_agreement)
                .setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                    @Override
                    @SuppressLint("StringFormatInvalid")
                    public void onClick(XSBDialog dialog, boolean confirm) {
                        CheckBox cb_agree = dialog.findViewById(R.id.cb_agree);
                        // A confirm with the checkbox present but unchecked only shakes the row
                        // and returns, with no dismissal and no callbacks. A missing checkbox, or
                        // the disagree button, skips this block.
                        if (confirm && cb_agree != null && !cb_agree.isChecked()) {
                            LinearLayout ll_agree = dialog.findViewById(R.id.ll_agree);
                            if (ll_agree != null) {
                                // Horizontal shake between -5 and +5 pixels; CycleInterpolator(6)
                                // repeats it six times within 500 ms, about 83 ms per cycle.
                                TranslateAnimation translateX = new TranslateAnimation(-5, 5, 0, 0);
                                translateX.setInterpolator(new CycleInterpolator(6));
                                translateX.setDuration(500);
                                ll_agree.startAnimation(translateX);
                            }
                            return;
                        }


                        if (!cancelable) {
                            // Set before dismiss so the dismiss listener sees the final answer;
                            // either button closes the dialog in this mode.
                            agreed = confirm;
                            dialog.dismiss();
                        } else {//基础版来源此方法
                            if (confirm) {
                                //点击同意
                                if (agreeClickListener != null)
                                    agreeClickListener.onClick(null);
                                // Written after the agree listener runs; later judged calls skip
                                // the dialog entirely.
                                SPUtil.get().put(SHOW_AGREEMENT_DIALOG_KEY, false);//不在展示弹窗
                                dialog.dismiss();
                            } else {//不同意提示
                                // 点击不同意
                                if (disagreeClickListener != null)
                                    disagreeClickListener.onClick(null);
                                // The application-wide tag marks that the toast was already shown.
                                // With non-empty text, the first disagree shows the toast and sets
                                // the tag. The second disagree clears the tag, dismisses the
                                // dialog and opens FirstOpenAppWebActivity. Empty text goes
                                // straight to that page.
                                Object isMainActivityShowAgreementDialogToast = XSBCoreApplication.getInstance().getTag(R.id.isMainActivityShowAgreementDialogToast);//不同意用户协议 是否已弹过toast
                                String isMainActivityShowAgreementDialogToastText = activity.getString(R.string.isMainActivityShowAgreementDialogToastText);//不同意用户协议 toast文案
                                if (TextUtils.isEmpty(isMainActivityShowAgreementDialogToastText) || isMainActivityShowAgreementDialogToast != null) {//没有toast文案或已弹过toast, 进入FirstOpenAppWebActivity页面
                                    XSBCoreApplication.getInstance().setTag(R.id.isMainActivityShowAgreementDialogToast, null);
                                    dialog.dismiss();
                                    try {
                                        // When the host already is FirstOpenAppWebActivity, the
                                        // dialog is only dismissed and nothing is started or
                                        // finished.
                                        if (!(activity instanceof FirstOpenAppWebActivity)) {
                                            Intent intent = new Intent();
                                            intent.setClass(activity, FirstOpenAppWebActivity.class);
                                            activity.startActivity(intent);
                                            activity.finish();
                                        }
                                    } catch (Exception ignored) {
                                    }
                                } else if (isMainActivityShowAgreementDialogToast == null) {//有toast文案 并且没弹过toast, 先弹出toast
                                    // The toast text is a format string that takes the app name as
                                    // its argument.
                                    String str = String.format(isMainActivityShowAgreementDialogToastText, activity.getString(R.string.app_name));
                                    ToastUtils.showToast(activity, str);
                                    XSBCoreApplication.getInstance().setTag(R.id.isMainActivityShowAgreementDialogToast, true);
                                }
                            }
                        }
                        // Runs for both buttons and in both modes, after the dismissal or
                        // navigation above.
                        if (agreementLis != null)
                            agreementLis.onAgreementClick(confirm);
                    }


                });
        xsbDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only the non-cancelable mode finishes the activity; in cancelable mode dismissal
                // leaves it running.
                if (!cancelable && !DialogUtil.isAgreed()) activity.finish();
            }
        });
        xsbDialog.setCanceledOnTouchOutside(false);
        xsbDialog.showOptionalFullScreen(true);
        String appName = activity.getString(R.string.app_name);
        // The agreement text is formatted with the app name passed twice.
        String s = String.format(activity.getString(R.string.loginregister_agreement), appName, appName);
        SpannableString spSpannableStringBuilder = new SpannableString(s);
        // The first span runs from the first 《 through the first 》; +1 is needed because the end
        // is exclusive. For "x《A》y《B》" this gives 1..4, and the lastIndexOf span gives 5..8. The
        // text must contain these brackets, or the indices are -1 and setSpan throws.
        spSpannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("load_type", 0);//0：服务协议
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(activity, SettingWebActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Underline removed; the link colour comes from the separate ForegroundColorSpan
                // over the same range.
                ds.setUnderlineText(false);
            }
        }, s.indexOf("《"), s.indexOf("》") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spSpannableStringBuilder.setSpan(new ForegroundColorSpan(AppBaseConfigUtils.getInstance().getAppThemeColor()), s.indexOf("《"), s.indexOf("》") + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spSpannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("load_type", 1);//1:隐私协议
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(activity, SettingWebActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, s.lastIndexOf("《"), s.lastIndexOf("》") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spSpannableStringBuilder.setSpan(new ForegroundColorSpan(AppBaseConfigUtils.getInstance().getAppThemeColor()), s.lastIndexOf("《"), s.lastIndexOf("》") + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tv_tips = xsbDialog.findViewById(R.id.tv_tips);
        tv_tips.setText(spSpannableStringBuilder);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        tv_tips.setMovementMethod(LinkMovementMethod.getInstance());
        // The back key cannot cancel the dialog, so it closes only through a button.
        xsbDialog.setCancelable(false);
        xsbDialog.setCanceledOnTouchOutside(false);
        return xsbDialog;
    }

    @SuppressWarnings("SameParameterValue")
    public static XSBDialog createDialogWithFlags(final Activity activity, final boolean cancelable, final View.OnClickListener clickListner, boolean isJudgeAgree) {
        // Supplies a null disagree listener; buildAgreementDialog then gets a null agreementLis.
        return createDialogWithListeners(activity,cancelable,clickListner,null,isJudgeAgree);


    }

}
