/*
 * Handles a click on an ad in the detail illustration list. It looks up the AdResult in the
 * activity's mAdsList whose model id matches, opens that ad's target, and reports a click event.
 */
package com.pribevan.xsb_news.activity;

import android.text.TextUtils;

import com.ads.adscore.manager.AdsHelper;
import com.ads.adscore.model.AdsData;
import com.ads.adscore.model.AdsEvent;
import com.pribevan.hz_ads.model.AdResult;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_news.adapter.NewsDetailIllustrationAdapter;

class NewsDetailActivityClosure implements NewsDetailIllustrationAdapter.AdsClickListener{
        final NewsDetailActivity<?> activity;

        NewsDetailActivityClosure(NewsDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdsClick(String id) {
            for (int i = 0; i < activity.mAdsList.size(); i++) {
                AdResult ad = activity.mAdsList.get(i);
                // Ids are compared as strings, and the loop stops at the first match.
                if(TextUtils.equals(id,String.valueOf(ad.getAdsModel().getId()))){
                    AdsData adsData = ad.getAdsData();
                    String url = adsData.getClickUrl();
                    String deeplink = adsData.getDeeplink();
                    // When the ad has neither a click URL nor a deeplink, nothing opens and no
                    // click event is reported.
                    if (TextUtils.isEmpty(url) && TextUtils.isEmpty(deeplink)) {
                        break;
                    } else if (TextUtils.isEmpty(deeplink)) {
                        JumpUtils.activityJump(activity, url);
                    } else {
                        AdsHelper.getInstance().adsJump(activity, url, deeplink);
                    }
                    // Tracking is reported only after a jump has been made, and only when tracking
                    // data is present.
                    if (adsData.getTracking() != null) {
                        AdsHelper.getInstance().upAdsEvent(AdsEvent.CLICK.name(), adsData.getTracking());
                    }
                    break;
                }
            }

        }
    }
