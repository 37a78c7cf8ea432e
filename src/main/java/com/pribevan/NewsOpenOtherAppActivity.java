/*
 * Web page activity that loads a decoded URL from its intent and, when a second jump URL is also
 * present, asks the user through a tips dialog before opening that URL in another app. getWebUrl
 * supplies the page address to BaseWebActivity, and initView adds the dialog after the base setup
 * has run. Both URLs arrive percent-encoded in intent extras stored under the two key constants.
 */
package com.pribevan;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorvivan.dialog.OpenOtherAppTipsDialog;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.web.BaseWebActivity;
import com.pribevan.web.BaseWebPresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 新闻打开别的App页面
 */
public class NewsOpenOtherAppActivity extends BaseWebActivity {
    /**
     * Extra key for the page URL; the value is expected to be percent-encoded, and getWebUrl
     * decodes it.
     */
    public static final String currentUrlKey = "currentUrlKey";
    public static final String jumpUrlUrlKey = "jumpUrlKey";

    @Override
    public String getWebUrl() {
        String currentUrl = JumpUtils.getString(currentUrlKey, getIntent());
        try {
            return URLDecoder.decode(currentUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 decoding is unsupported, in which case the raw extra is used.
        return currentUrl;
    }

    @Override
    public void initView(BaseWebPresenter basePresenter) {
        // Base setup runs first, so the page is in place beneath the dialog.
        super.initView(basePresenter);
        String jumpUrl = JumpUtils.getString(jumpUrlUrlKey, getIntent());
        // Without a jump URL no dialog is shown, and the activity is just a web page.
        if (!TextUtils.isEmpty(jumpUrl)) {
            OpenOtherAppTipsDialog reLoginComfirmDialog = new OpenOtherAppTipsDialog(this, () -> {
                try {
                    // RESULT_OK is set only after startActivity returns, so a failed launch shows
                    // a toast and leaves any earlier result in place.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URLDecoder.decode(jumpUrl, "UTF-8"))));
                    Intent intent = new Intent();
                    intent.putExtra("msg", "确定");
                    setResult(RESULT_OK, intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(this, "无法打开该链接，请检查是否已安装相关应用");
                    e.fillInStackTrace();
                } catch (Exception e) {
                    ToastUtils.show(this, "无法打开该链接");
                    e.printStackTrace();
                }
                return null;
            }, () -> {
                Intent intent = new Intent();
                intent.putExtra("msg", "取消");
                setResult(RESULT_CANCELED, intent);
                return null;
            }, (DialogInterface dialogInterface) -> {
                Intent intent = new Intent();
                intent.putExtra("msg", "取消");
                setResult(RESULT_CANCELED, intent);
                return null;
            });
            reLoginComfirmDialog.show();
        }
    }
}
