package com.melnefen.torvitix.newsdetail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.melnefen.torvitix.attendance.utils.AppUtils;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.activity.video.DjhChannelVideoPlayerActivity;
import com.melnefen.torvitix.djh.bean.AdvertListBean;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.djh.bean.LiteTopicBean;
import com.melnefen.torvitix.djh.bean.video.VideoBean;
import com.pribevan.mvp.bean.LocationBean;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.MyDeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The channel module's app-wide helpers: screen size, counts and times as the lists show them,
 * ad clicks, the detail page's html, the web pages' app info. The image-url, date and html helpers
 * it shares with AppConfig are AppConfig's.
 */
public class AppconfigBase extends AppConfig {

    /** The flavour the ad and news list hosts are keyed by (ADS + FLAVOR, NEWS_V4 + FLAVOR + "-" + type). */
    private static final String FLAVOR = "TORVITIX";

    public static String getFLAVOR() {
        return FLAVOR;
    }

    /** The flavour as the web pages of this app carry it in their URLs (compared ignoring case). */
    public static String getFlover() {
        return FLAVOR;
    }

    public static String getAppName() {
        Context context = XSBCoreApplication.getInstance();
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /** The activity the app returns to when a pushed screen is closed on its own. */
    public static String getAppClassMain() {
        return "com.pribevan.xsb_main.MainActivity";
    }

    public static String getImei() {
        return MyDeviceInfo.getDeviceId();
    }

    /** The app's token in front of the WebView's user agent. */
    public static String getAppInfo() {
        return AppUtils.getUserAgent();
    }

    public static String getWebViewAppinfo() {
        return getAppInfo();
    }

    /** What a page gets from ttnews.getInfo(): app, os, device and the signed-in user (null when signed out). */
    public static String getJavaToWebViewInfo() {
        JSONObject info = new JSONObject();
        try {
            JSONObject app = new JSONObject();
            app.put("key", XSBCoreApplication.getInstance().getString(R.string.app_type));
            app.put("version", AppConfig.getVersionName());
            info.put("app", app);
            JSONObject os = new JSONObject();
            os.put("name", "Android");
            os.put("version", Build.VERSION.RELEASE);
            info.put("os", os);
            info.put("imei", getImei());
            SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
            if (sp.getIsLogin()) {
                JSONObject user = new JSONObject();
                user.put("id", sp.getUserId());
                user.put("nick", sp.getUserNick());
                user.put("face", sp.getUserFace());
                user.put("token", sp.getToken());
                info.put("user", user);
            } else {
                info.put("user", JSONObject.NULL);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    /** {width, height} of the screen in pixels. */
    public static int[] getScreenWidthHeight() {
        DisplayMetrics dm = XSBCoreApplication.getInstance().getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getBrightnessMax() {
        return 255;
    }

    /** The system's screen brightness (0..255); 125 when the setting can't be read. */
    public static float getSystemBrightness() {
        try {
            return Settings.System.getInt(XSBCoreApplication.getInstance().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return 125;
        }
    }

    /** The value of one query parameter of a URL ("w" and "h" of an image), "" when it has none. */
    public static String getUrlVaule(String key, String url) {
        if (StringUtil.isEmptyString(url) || StringUtil.isEmptyString(key)) {
            return "";
        }
        Matcher matcher = Pattern.compile("[?&]" + Pattern.quote(key) + "=([^&#]*)").matcher(url);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** Whole digits only, with an optional sign. */
    public static boolean isInteger(String str) {
        if (StringUtil.isEmptyString(str)) {
            return false;
        }
        return Pattern.compile("^[-+]?\\d+$").matcher(str).matches();
    }

    /** A count as the lists show it: under 10000 as is, then 万 / 亿 with one decimal; inexact caps at 999+. */
    public static String formatNum(String count, boolean inexact) {
        return AppUtils.formatCount(count, inexact);
    }

    public static String formatNum(String count, boolean inexact, int dotNum) {
        return AppUtils.formatCountWithDecimals(count, inexact, dotNum);
    }

    public static String formatNum(long count, boolean inexact, int dotNum) {
        return formatNum(String.valueOf(count), inexact, dotNum);
    }

    public static String numFormatView(int count) {
        return formatNum(String.valueOf(count), false);
    }

    /** Seconds as mm:ss, or h:mm:ss from an hour on. */
    public static String stringForTime(int seconds) {
        return AppUtils.formatDuration(seconds);
    }

    /** An app picture's full address (a path on the image host completed like ImageUrl). */
    public static String AppImageUrl(String url) {
        return ImageUrl(url);
    }

    public static String urlToHttps(String url) {
        if (url != null && url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        }
        return url;
    }

    /** A time (in the given pattern) as "刚刚", "n分钟前", ...; with isCompare off, a day or more prints it in the pattern again. */
    public static String timeAgo(String date, String format, boolean isCompare) {
        return AppUtils.formatRelativeDate(date, format, isCompare);
    }

    /** The time of a date string in the given pattern, in milliseconds; 0 when it doesn't parse. */
    public static long getTimeDate(String date, String format) {
        try {
            Date parsed = new SimpleDateFormat(format).parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The weekday of a time in milliseconds: 星期日 .. 星期六. */
    public static String getWeekOfDate(long time) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** {year, month (1..12), day of month} of a time in milliseconds. */
    public static int[] getCurrentYearMothDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /** Whether a countdown of this many seconds ends within the current day's span (under 24 hours). */
    public static boolean DayisCurrent(long seconds) {
        return seconds < 24 * 60 * 60;
    }

    /** " | IP属地：city" after a detail's time line; "" without a city. */
    public static String getIpLocaton(String separator, LocationBean location) {
        if (location == null || StringUtil.isEmptyString(location.getCity())) {
            return "";
        }
        return (separator == null ? "  |  " : separator) + "IP属地：" + location.getCity();
    }

    /** Drops the ads that are out of their validity (start/end in seconds; an end of 0 never expires). */
    public static void advertRemove(List<AppAdvertBean> adverts) {
        if (adverts == null) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        Iterator<AppAdvertBean> iterator = adverts.iterator();
        while (iterator.hasNext()) {
            AppAdvertBean bean = iterator.next();
            AdvertValidity validity = bean == null ? null : bean.getValidity();
            if (bean == null || (validity != null && (now < validity.getStart() || (validity.getEnd() > 0 && now > validity.getEnd())))) {
                iterator.remove();
            }
        }
    }

    public static void advertStartActivity(AdvertListBean bean, Context context) {
        if (bean != null) {
            AdvertgoChannel(bean.getType(), bean.getParam(), context);
        }
    }

    /**
     * Opens what an ad (or a tag) points at: type (AppAdvertEnum's index) says what param is: a web
     * address, an article id, a video id, or an app route.
     */
    public static void AdvertgoChannel(int type, String param, Context context) {
        if (context == null || StringUtil.isEmptyString(param)) {
            return;
        }
        Intent intent = new Intent();
        switch (AppAdvertEnum.getEnum(type)) {
            case Web:
                if (!webviewJumpActivity(context, param)) {
                    intent.putExtra("id", param);
                    intent.setClass(context, MelneFenNlWebActivity.class);
                    context.startActivity(intent);
                }
                break;
            case TopicArticle:
                if (isInteger(param)) {
                    intent.putExtra("id", Integer.parseInt(param));
                    intent.setClass(context, HeadLineNewsDetailActivty.class);
                    context.startActivity(intent);
                }
                break;
            case Selfie:
            case SelfieNews:
            case TopicVideo:
                if (isInteger(param)) {
                    intent.putExtra("id", Integer.parseInt(param));
                    intent.setClass(context, DjhChannelVideoPlayerActivity.class);
                    context.startActivity(intent);
                }
                break;
            default:
                if (param.startsWith("http://") || param.startsWith("https://")) {
                    if (!webviewJumpActivity(context, param)) {
                        intent.putExtra("id", param);
                        intent.setClass(context, MelneFenNlWebActivity.class);
                        context.startActivity(intent);
                    }
                } else {
                    JumpUtils.activityJump(context, param);
                }
                break;
        }
    }

    /**
     * Opens an app screen for a web address that stands for one (a channel-account article, a
     * homepage, ...). True when it did; false leaves the address to the web page.
     */
    public static boolean webviewJumpActivity(Context context, String url) {
        if (StringUtil.isEmptyString(url)) {
            return false;
        }
        String path = JumpUtils.extractDJPath(url);
        if (path == null || path.equals(url)) {
            return false;
        }
        JumpUtils.activityJump(context, path);
        return true;
    }

    /** Hands alipays:// and weixin:// addresses to the wallet apps. */
    public static void goAlipayWachat(String url, Activity activity) {
        if (url == null || !(url.startsWith("alipays:") || url.startsWith("alipay") || url.startsWith("weixin://"))) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未安装相应的客户端", Toast.LENGTH_SHORT).show();
        }
    }

    public static void copy(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
        }
    }

    /** Whether a text holds html tags. */
    public static boolean stringHaveHtml(String str) {
        if (StringUtil.isEmptyString(str)) {
            return false;
        }
        return Pattern.compile("<[a-zA-Z]+[^>]*>").matcher(str).find();
    }

    /** A body of a channel-account article as a whole page that fits the screen. */
    public static String headLineHtml(String content) {
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
                + "<style>body{margin:0;padding:0 16px;word-wrap:break-word;}img,video{max-width:100%;height:auto;}</style>"
                + "</head><body>" + content + "</body></html>";
    }

    /** Puts css or script into a page's head (in front of the page when it has none). */
    public static String injectCss(String html, String css) {
        if (html == null || StringUtil.isEmptyString(css)) {
            return html;
        }
        int head = html.indexOf("</head>");
        if (head >= 0) {
            return html.substring(0, head) + css + html.substring(head);
        }
        return css + html;
    }

    /** Completes relative video and poster addresses of a page. */
    public static String htmlVideoFullUrl(String html) {
        if (StringUtil.isEmptyString(html)) {
            return html;
        }
        Matcher matcher = Pattern.compile("<(?:video|source)[^>]*>").matcher(html);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, Matcher.quoteReplacement(videoTagFullUrl(matcher.group())));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /** Completes every src and poster address inside one video or source tag. */
    private static String videoTagFullUrl(String tag) {
        Matcher matcher = Pattern.compile("(\\s(?:src|poster)=\")(.*?)(\")").matcher(tag);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group(1) + ImageUrl(matcher.group(2)) + matcher.group(3)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /** Gives each image its address as data-src too, where the lazy-load script takes it from. */
    public static String takeImgSrc(String html) {
        if (StringUtil.isEmptyString(html)) {
            return html;
        }
        Matcher matcher = Pattern.compile("<img(?![^>]*data-src)([^>]*?)\\ssrc=\"(.*?)\"").matcher(html);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, Matcher.quoteReplacement("<img" + matcher.group(1) + " data-src=\"" + matcher.group(2) + "\" src=\"" + matcher.group(2) + "\""));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /** A text with its topics (#title) in front, marked in the topic colour. */
    public static SpannableString SpannableTopicText(Context context, String content, List<LiteTopicBean> topics) {
        StringBuilder text = new StringBuilder();
        if (topics != null) {
            for (LiteTopicBean topic : topics) {
                text.append('#').append(topic.getTitle()).append(' ');
            }
        }
        int topicsEnd = text.length();
        text.append(content == null ? "" : content);
        SpannableString spannable = new SpannableString(text.toString());
        if (topicsEnd > 0) {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.freely_list_topic_click_txt_color)),
                    0, topicsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** A list item of a channel account's video as the video player takes it ("item_data"). */
    public static VideoBean getVideoBean(ColunmNewsListBean item) {
        VideoBean videoBean = new VideoBean();
        videoBean.setId(item.getId());
        videoBean.setType(item.getType());
        videoBean.setTitle(item.getTitle());
        videoBean.setFace(item.getFace_2());
        videoBean.setVideo(item.getFace_3());
        videoBean.setCommentCount(item.getCommentCount());
        videoBean.setShare(item.getShare());
        videoBean.setShareCount(item.getShareCount());
        videoBean.setExtend(item.getExtend());
        videoBean.setCircle(item.getCircle());
        videoBean.setEnable_content(StringUtil.isEmptyString(item.getContent()) ? 0 : 1);
        return videoBean;
    }
}
