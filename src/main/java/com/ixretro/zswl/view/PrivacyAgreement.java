/*
 * showPrivacyAgreement reads the terms text and shows it in one of two DialogUtil dialogs. With
 * askToAgree false, the dialog only shows the text, and both callbacks do nothing. With askToAgree
 * true, onOKClick may finish the activity, while onCancleClick stores the preference as false and
 * then calls didAgree. getShowPrivacyAgreement reads that preference and returns true when it was
 * never set.
 */
package com.ixretro.zswl.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;

import com.alex.utils.DialogUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The user agreement and privacy terms (assets/PrivacyAgreement.txt). Until the user agrees, it
 * is shown on start; agreeing is remembered ("AppOption" / "PrivacyAgreement" = false) and told to
 * the callback; refusing closes the app when {@code exitOnRefuse}.
 */
public class PrivacyAgreement {
    public interface PrivacyAgreementCallback {
        void didAgree();
    }

    public boolean getShowPrivacyAgreement(Context context) {
        return context.getSharedPreferences("AppOption", Context.MODE_PRIVATE).getBoolean("PrivacyAgreement", true);
    }

    public void setShowPrivacyAgreement(Context context, boolean show) {
        SharedPreferences.Editor e = context.getSharedPreferences("AppOption", Context.MODE_PRIVATE).edit();
        e.putBoolean("PrivacyAgreement", show);
        // commit writes synchronously, so the choice is stored before this method returns.
        e.commit();
    }

    public void showPrivacyAgreement(final Activity activity, final boolean exitOnRefuse, final boolean askToAgree,
                                     final PrivacyAgreementCallback callback) {
        String text = readAgreement(activity);
        if (!askToAgree) {
            DialogUtil.confirmDialog(activity, "用户协议&隐私条款", text, "确定", "关闭", new DialogUtil.ConfirmDialog() {
                @Override
                public void onOKClick(Bundle params) {
                }

                @Override
                public void onCancleClick() {
                }
            }).setTitleBarGravity(Gravity.CENTER).show();
            return;
        }
        DialogUtil.agreeDialog(activity, "用户协议&隐私条款", text, "不同意", "同意", new DialogUtil.ConfirmDialog() {
            @Override
            public void onOKClick(Bundle params) {
                // The activity is finished only when exitOnRefuse is set.
                if (exitOnRefuse) activity.finish();
            }

            @Override
            public void onCancleClick() {
                // Stored before the callback, so the saved state already reads as agreed when
                // didAgree runs.
                setShowPrivacyAgreement(activity, false);
                if (callback != null) callback.didAgree();
            }
        }).setButton1TextColor(Color.BLACK).setButton2TextColor(Color.RED).setTitleBarGravity(Gravity.CENTER).show();
    }

    /**
     * Reads the asset line by line and ends each line with a newline. On any error, including a
     * missing file, a fixed notice is appended after whatever was already read, so a missing file
     * yields the notice instead of nothing.
     */
    static String readAgreement(Context context) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(context.getAssets().open("PrivacyAgreement.txt"), "UTF-8"))) {
            String line;
            while ((line = r.readLine()) != null) sb.append(line).append("\n");
        } catch (Exception e) {
            sb.append("请阅读并同意《用户协议》和《隐私政策》后使用本应用。");
        }
        return sb.toString();
    }
}
