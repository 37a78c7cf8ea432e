/*
 * Sends a short-wave content event about an article through the Analytics builder. It does so only
 * when shortWaveConfig exists with reporting enabled and the event key is non-empty; otherwise the
 * call does nothing. reportEvent and trackEvent simply call postEvent with the same arguments.
 */
package cn.torvavel.news.analytics;

import android.text.TextUtils;

/**
 * 短波统计：稿件的内容事件（comeIn、leave、praise、comment、forward、playVideo）；
 * 短波上报开启时经 Analytics 分发到已启用的通道
 */
public class AnalyticsProxy {

    /**
     * @param eventKey  事件名称
     * @param articleId 稿件 id
     * @param mlfId     稿件的 mlf_id
     * @param url       稿件地址（或播放地址）
     * @param comment   评论内容，非评论事件为 null
     * @param extra     附加信息（调用方均传 null）
     */
    public static void postEvent(String eventKey, String articleId, String mlfId, String url, String comment, String extra) {
        AnalyticsManager.ShortWaveConfig config = AnalyticsManager.shortWaveConfig;
        // initGs never sets shortWaveConfig, so until it is assigned directly every event is
        // dropped here without notice.
        if (config == null || !config.isReportEnabled() || TextUtils.isEmpty(eventKey)) {
            return;
        }
        Analytics.AnalyticsBuilder builder = Analytics.createBuilder(AnalyticsManager.getApplication(), eventKey, null, false)
                .setObjectId(articleId)
                .setSelfObjectId(mlfId)
                .setUrl(url);
        // Only comment events carry text; null leaves the builder's comment unset.
        if (comment != null) {
            builder.setComment(comment);
        }
        builder.build().send();
    }

    public static void reportEvent(String eventKey, String articleId, String mlfId, String url, String comment, String extra) {
        postEvent(eventKey, articleId, mlfId, url, comment, extra);
    }

    public static void trackEvent(String eventKey, String articleId, String mlfId, String url, String comment, String extra) {
        postEvent(eventKey, articleId, mlfId, url, comment, extra);
    }
}
