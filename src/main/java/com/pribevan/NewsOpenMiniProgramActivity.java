/*
 * Shows a confirmation dialog and, on confirm, sends the user either to a WeChat mini program
 * through the OpenSDK or to an external app through an ACTION_VIEW URL, then closes. initView
 * picks the target from the intent data string and builds the dialog. The dialog's three callbacks
 * each set the activity result, and its dismiss listener finishes the activity. Confirm then calls
 * dealJumpType, which reads its parameters from the intent extras through JumpUtils and, for the
 * mini program target, hands them to jump.
 */
package com.pribevan;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorvivan.dialog.OpenOtherAppTipsDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_news.R;

import java.net.URLDecoder;

/**
 * 描述 打开别的App（微信小程序，支付宝）
 */
public class NewsOpenMiniProgramActivity extends BaseActivity {
    public static final int TYPE_TO_WECHAT = 1;//打开微信小程序
    public static final int TYPE_TO_ZHI_FU_BAO = 2;//打开支付宝
    /**
     * Chosen once in initView; it stays on the mini program unless the intent data string contains
     * the marker resource string.
     */
    private int jumpTo = TYPE_TO_WECHAT;

    @Override
    public void initView(IBasePresenter presenter) {
        LogUtils.log("---------------NewsOpenMiniProgramActivity--打开小程序-------->");
        String oriUrl = (getIntent().getDataString());
        // A null data string keeps the default, so an intent that carries only extras goes to the
        // mini program.
        if (oriUrl != null && oriUrl.contains(getString(R.string.news_openMiniProgramNewsOpenMiniProgramActivityToZhiFuBao))) {
            jumpTo = TYPE_TO_ZHI_FU_BAO;
        }

        OpenOtherAppTipsDialog openOtherAppTipsDialog = new OpenOtherAppTipsDialog(this, () -> {
            Intent intent = new Intent();
            intent.putExtra("msg", "确定");
            // The result is set before the jump is attempted, so the caller still sees RESULT_OK
            // if the jump then fails.
            setResult(RESULT_OK, intent);
            dealJumpType();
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
        // Confirm, cancel and dismissal all lead here, so the activity closes whichever way the
        // dialog ends.
        openOtherAppTipsDialog.setDismissListener((DialogInterface dialogInterface) -> {
            finish();
        });
        openOtherAppTipsDialog.show();

    }

    /**
     * 处理跳转类型
     */
    private void dealJumpType() {
        // Reads the target's parameters from the intent, tries the launch, reports launch
        // failures, and finishes the activity whichever branch ran.
        switch (jumpTo) {
            case TYPE_TO_WECHAT:
                // 打开微信小程序
                String originalId = JumpUtils.getString("originalId", getIntent());
                String path = JumpUtils.getString("path", getIntent());
                String appId = JumpUtils.getString("appId", getIntent());
                try {
                    // Only paths containing a percent sign are decoded, e.g. pages%2Findex becomes
                    // pages/index; plain paths pass through unchanged.
                    if (!TextUtils.isEmpty(path) && path.contains("%")) {
                        path = URLDecoder.decode(path, "UTF-8");
                    }
                    jump(originalId, path, appId);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(this, "无法打开该链接，请检查是否已安装相关应用");
                    e.fillInStackTrace();
                } catch (Exception e) {
                    e.fillInStackTrace();
                    // Any other failure, such as a malformed escape thrown by decode, retries the
                    // launch without a path.
                    jump(originalId, null, appId);
                }
                break;
            case TYPE_TO_ZHI_FU_BAO:
                // 跳转支付宝
                try {
                    // The url extra goes to Uri.parse exactly as stored; this branch does no
                    // decoding.
                    String url = JumpUtils.getString("url", getIntent());
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(this, "无法打开该链接，请检查是否已安装相关应用");
                    e.fillInStackTrace();
                } catch (Exception e) {
                    LogUtils.log("---------------NewsOpenMiniProgramActivity--打开支付宝小程序失败！-------->");
                    e.fillInStackTrace();
                }
                break;
        }
        finish();
    }

    /**
     * 调起跳转微信小程序。
     *
     * @param userName 小程序原始id
     * @param path     小程序页面路径
     * @param appId    为空时使用默认appId
     */
    public void jump(String userName, String path, String appId) {
        //调起微信小程序
        if (TextUtils.isEmpty(appId)) {
            // An empty appId falls back to the resource default; if userName is empty nothing is
            // sent, so a missing originalId makes confirm do nothing beyond finishing.
            appId = getString(R.string.news_openMiniProgramAppId);
        }
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(appId)) {
            IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            if (!TextUtils.isEmpty(path)) {
                req.path = path;           //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            }
            req.miniprogramType = 0;// 正式版
            // Hands the request to the WeChat client; the boolean return value is not checked.
            api.sendReq(req);
        }
    }

}
