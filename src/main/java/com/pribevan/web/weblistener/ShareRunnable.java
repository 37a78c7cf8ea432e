/*
 * Runs a share request described by JSON against the owner's current activity: it either writes
 * the share info into the activity's share bean or opens the share panel, depending on setShare.
 * Nothing runs when the activity is null, finishing or destroyed. Results are reported to the page
 * through the owner's loadJS, and share-panel outcomes are reported through ShareResultListener.
 */
package com.pribevan.web.weblistener;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.web.BaseWebActivity;
import com.pribevan.web.MapHelper;
import com.pribevan.web.bean.Zjrb_cp_show_share;
import com.pribevan.xsb_news.activity.NewsDetailWebActivity;
import com.pribevan.xsb_news.bean.NewsDetailBean;

class ShareRunnable implements Runnable {
    final NewsJavaScriptObjectInterface owner;
    final String json;
    /**
     * True means store the share info only; false means show the share panel. ShareResultListener
     * reads this flag to decide whether to report results.
     */
    final boolean setShare;

    ShareRunnable(NewsJavaScriptObjectInterface owner, String json, boolean setShare) {
        this.owner = owner;
        this.json = json;
        this.setShare = setShare;
    }

    @Override
    public void run() {
        Activity mActivity = owner.getActivity();
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed())
            try {
                Zjrb_cp_show_share shareInfo = JSON.parseObject(json, Zjrb_cp_show_share.class);
                // Only BaseWebActivity is handled here; setShareBean(true) runs before the fields
                // are copied, and set_share reports "1" only if a share bean then exists.
                if (setShare) {//设置分享信息
                    if (mActivity instanceof BaseWebActivity) {
                        ((BaseWebActivity) mActivity).setShareBean(true);
                        if (((BaseWebActivity) mActivity).shareBean != null) {
                            ((BaseWebActivity) mActivity).shareBean.title = shareInfo.title;
                            ((BaseWebActivity) mActivity).shareBean.message = shareInfo.shareSummary;
                            ((BaseWebActivity) mActivity).shareBean.link = shareInfo.link;
                            ((BaseWebActivity) mActivity).shareBean.imgUrl = shareInfo.imgUrl;
                            // When isShareCard is 1, the image URL is also used as the card share
                            // URL.
                            if (((BaseWebActivity) mActivity).isShareCard == 1) {
                                ((BaseWebActivity) mActivity).shareBean.cardShareUrl = shareInfo.imgUrl;
                            }
                        }
                        owner.loadJS("set_share", MapHelper.create().put("success", ((BaseWebActivity) mActivity).shareBean != null ? "1" : "0").build());
                    }
                } else {//弹出分享面板
                    // An empty link shows a toast and sends no result to the page.
                    if (TextUtils.isEmpty(shareInfo.getShareBean().link))
                        ToastUtils.showToast(mActivity, "参数错误");
                    else {
                        // The news detail bean is passed only when the activity is a
                        // NewsDetailWebActivity; otherwise null is passed.
                        NewsDetailBean bean = mActivity instanceof NewsDetailWebActivity ? ((NewsDetailWebActivity) mActivity).getBean() : null;
                        ShareUtils.showShareDialogWithListener(mActivity, shareInfo.getShareBean(), bean, new ShareResultListener(this));
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or applying the share info, including a null parse
                // result, reports "fail" with shareTo "share".
                owner.loadJS("get_share_result",
                        MapHelper.create().put("result", "fail").put("shareTo", "share")
                                .put("allow_alert", "0").build());
            }
    }
}
