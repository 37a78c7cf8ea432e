/*
 * Static helpers for the news screens. They format counts, durations and relative times as Chinese
 * display strings, read parameters out of URLs, and build and launch navigation intents. The
 * helpers share no mutable state, apart from the static SimpleDateFormat fields that several of
 * the time methods reuse. Some helpers read app-wide state from the XSBCoreApplication singleton:
 * the login flag, resources and tag values. For those calls, that application instance must
 * already exist.
 */
package com.pribevan.xsb_news_common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class NewsCommonUtils {
    public static final String COMMUNITY_VIDEO_COVER_URI_KEY = "COMMUNITY_VIDEO_COVER_URI_KEY";
    public static final String COMMUNITY_VIDEO_URI_KEY = "COMMUNITY_VIDEO_URI_KEY";
    public static final String COMMUNITY_VIDEO_URI_SHOW_RIGHT_KEY = "COMMUNITY_VIDEO_URI_SHOW_RIGHT_KEY";
    public static final String COMMUNITY_VIDEO_URI_SHOW_LEFT_KEY = "COMMUNITY_VIDEO_URI_SHOW_LEFT_KEY";
    public static final String TO_PreviewVideoActivityNewsBeanKey = "toPreviewVideoActivityNewsBeanKey";
    /**
     * Holds no state. Every member is static and independent, so callers need no set-up order
     * beyond the application singleton used by some methods.
     */
    public static final String vrKey = "vr";
    /**
     * Shared formatters using the Chinese locale. The single-letter patterns such as "H" and "M"
     * print without zero padding, so 9:05 prints as "9:05".
     */
    public static final SimpleDateFormat simpleDateFormat_HHmm = new SimpleDateFormat("H:mm", Locale.CHINA);
    public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M月d日 H:mm", Locale.CHINA);
    public static final SimpleDateFormat simpleDateFormat_ymd = new SimpleDateFormat("y年M月d日", Locale.CHINA);
    public static final SimpleDateFormat simpleDateFormat_ymdHHmmSS = new SimpleDateFormat("y-M-d H:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat simpleDateFormat_ymdHHmm = new SimpleDateFormat("y-M-d H:mm", Locale.CHINA);
    public static final SimpleDateFormat simpleDateFormat_HHmmSS = new SimpleDateFormat("H:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat simpleDateFormat_YMD = new SimpleDateFormat("y-MM-dd", Locale.CHINA);
    /**
     * Unlike the other patterns, "hh" is the 12-hour clock (01–12), with no AM/PM marker.
     */
    public static final SimpleDateFormat format_HHmmSS = new SimpleDateFormat("hh:mm:ss", Locale.CHINA);

    /**
     * Only wraps the argument, so a holder can refer to it without keeping it from being
     * collected.
     */
    public static <V> WeakReference<V> getWeakReference(V t) {
        return new WeakReference<>(t);
    }

    /**
     * 增加view的点击区域 默认扩大(left: 50 top: 70 right: 50 bottom: 40)
     *
     * @param view
     */
    public static void addTouchDelegate(final View view) {
        // Uses the default margins in pixels, not dp.
        addTouchDelegate(view, new Rect(50, 70, 50, 40));
    }

    /**
     * 增加view的点击区域
     *
     * @param view
     */
    public static void addTouchDelegate(final View view, Rect bounds) {
        // A null or all-zero rect falls back to the default. Each side is the extra pixels added on
        // that side, not a position.
        Rect mBounds = (null == bounds || bounds.equals(new Rect())) ? new Rect(50, 70, 50, 40) : bounds;
        // The view must already be attached and its parent must be a View, or this cast fails.
        final View parent = (View) view.getParent();
        // Posting to the parent defers the work until after the pending layout pass. At that point
        // the hit rect holds the view's laid-out bounds, given in the parent's coordinates.
        parent.post(() -> {
            final Rect rect = new Rect();
            view.getHitRect(rect);
            LogUtils.logDebugLong("before modify ==>" + rect.flattenToString());
            // Growing each side outward: a 100×100 hit rect at (0,0) with the default margins
            // becomes left -50, top -70, right 150, bottom 140.
            rect.top -= mBounds.top;
            rect.left -= mBounds.left;
            rect.right += mBounds.right;
            rect.bottom += mBounds.bottom;
            LogUtils.logDebugLong("after modify ==>" + rect.flattenToString());
            // A parent holds a single TouchDelegate, so calling this for a second child of the
            // same parent replaces the first one's enlarged area.
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }

    /**
     * Returns the login state as it was when called. When logged out, it also opens the login
     * route with requestCode, so the caller can act on the result.
     */
    public static boolean checkLogin(Context mContext, int requestCode) {
        boolean is_login = XSBCoreApplication.getInstance().isLogin();
        if (!is_login) {
            JumpUtils.activityJump(mContext, R.string.loginregister_login_path, requestCode);
        }
        return is_login;
    }


    /**
     * Parses the "y-M-d H:mm:ss" form to epoch milliseconds. Text that does not parse gives 0.
     */
    public static long getTimeByYMD(String mDateTime) {
        long time = 0;
        try {
            Date date = simpleDateFormat_ymdHHmmSS.parse(mDateTime);
            if (date != null) {
                time = date.getTime();
            }
        } catch (ParseException e) {

        }
        return time;
    }

    /**
     * 跳转到预览视频页面
     */
    public static void toPreviewVideoActivity(Object activity, String url, View imgCover, NewsBean newsBean) {
        // Delegates to the full method with requestCode -1, so the activity starts without a
        // result, and coverVisible -1.
        toPreviewVideoActivity(activity, url, imgCover, newsBean, null);
    }


    /**
     * 跳转到预览视频页面
     */
    public static void toPreviewVideoActivity(Object activity, String url, View imgCover, String videoUri) {
        // Same as the NewsBean variant, but it passes only a video URI and no bean.
        toPreviewVideoActivity(activity, url, imgCover, null, videoUri);
    }

    /**
     * 跳转到预览视频页面
     */
    public static void toPreviewVideoActivity(Object activity, String url, View imgCover, NewsBean newsBean, String videoUri) {
        toPreviewVideoActivity(activity, url, imgCover, newsBean, videoUri, -1, -1);
    }

    /**
     * 跳转到预览视频页面
     */
    public static void toPreviewVideoActivity(Object activity, String url, View imgCover, String videoUri, int coverVisible) {
        // The only short overload that sets coverVisible. It still starts without a result,
        // because requestCode is -1.
        toPreviewVideoActivity(activity, url, imgCover, null, videoUri, -1, coverVisible);
    }

    /***
     * 跳转到视频播放页面
     * @param activity 执行跳转的页面对象 (Fragment 或 Activity)
     * @param url 跳转路由
     * @param imgCover 共享元素动画的封面View
     * @param newsBean NewsBean 实体类 非必填
     * @param videoUri 视频地址 非必填
     * @param requestCode -1 时直接跳转, 否则以 startActivityForResult 跳转
     * @param coverVisible 写入 {@link #COMMUNITY_VIDEO_URI_SHOW_RIGHT_KEY} 的值
     */
    public static void toPreviewVideoActivity(Object activity, String url, View imgCover, NewsBean newsBean, String videoUri,
                                              int requestCode, int coverVisible) {
        // The route may not resolve. In that case queryIntent yields null and nothing is launched.
        Intent intent = JumpUtils.queryIntent(imgCover.getContext(), url);
        if (null != intent) {
            // The cover view's context must be an Activity for this cast. The view is paired with
            // the shared-element name from R.string.share_photo, which the target screen must use
            // for the transition.
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) imgCover.getContext(), imgCover, imgCover.getResources().getString(R.string.share_photo));
            if (null != newsBean) {
                intent.putExtra(TO_PreviewVideoActivityNewsBeanKey, newsBean);
            }
            if (!TextUtils.isEmpty(videoUri)) {
                intent.putExtra(COMMUNITY_VIDEO_URI_KEY, videoUri);
            }
            // Always written, so a caller that gives no value passes -1.
            intent.putExtra(COMMUNITY_VIDEO_URI_SHOW_RIGHT_KEY, coverVisible);
            if (requestCode == -1) {
                // When the caller is neither a Fragment nor an Activity, the intent is built but
                // never started.
                if (activity instanceof Fragment) {
                    ((Fragment) activity).startActivity(intent, optionsCompat.toBundle());
                } else if (activity instanceof Activity) {
                    ((Activity) activity).startActivity(intent, optionsCompat.toBundle());
                }
            } else {
                if (activity instanceof Fragment) {
                    ((Fragment) activity).startActivityForResult(intent, requestCode, optionsCompat.toBundle());
                } else if (activity instanceof Activity) {
                    ((Activity) activity).startActivityForResult(intent, requestCode, optionsCompat.toBundle());
                }
            }
        }
    }


    /**
     * On the main thread the change is made at once. From any other thread it is posted to the
     * main looper, so the view handed back may not yet show the new visibility. The setter is
     * skipped when the value already matches.
     */
    public static <T extends View> T setVisibility(T view, final int visibility) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (view != null && view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (view != null && view.getVisibility() != visibility) {
                        view.setVisibility(visibility);
                    }
                }
            });
        }
        return view;
    }

    /**
     * Builds the arguments and target route for opening a news item. The bean always goes into the
     * bundle under "news_bean". The route starts as the bean's url and is rewritten only when that
     * url is non-empty. The bean itself must not be null.
     */
    public static Pair<Bundle, String> getNewsJump(NewsBean newsBean) {
        Bundle args = new Bundle();
        String url = newsBean.url;
        args.putParcelable("news_bean", newsBean);
        if (!TextUtils.isEmpty(newsBean.url)) {
            Uri mUri = Uri.parse(newsBean.url);
            // List type 108 and doc type 9 both take the vertical-video route from getVrPath, with
            // list_type checked first.
            if (newsBean.list_type == 108) {
                url = getVrPath(mUri, newsBean);
            } else {
                switch (newsBean.doc_type) {
                    case 9:
                        url = getVrPath(mUri, newsBean);
                        break;
                    case 3:
                    case 7:
                        // For doc types 3 and 7, the web_link replaces the route only when the app
                        // config reports isDJNews and a link is present. Otherwise the original
                        // url is kept.
                        if (!TextUtils.isEmpty(newsBean.web_link) && AppBaseConfigUtils.getInstance().isDJNews()) {
                            url = newsBean.web_link;
                        }
                        break;
                }
            }
        }
        return new Pair<>(args, url);
    }

    public static String getVrPath(Uri mUri, NewsBean newsBean) {
        String videoVrPath = XSBCoreApplication.getInstance().getString(R.string.news_type_NewsDetailVerticalVideoViewPagerActivity_Path);
        String keyWord = mUri.getPath();
        if (!TextUtils.isEmpty(keyWord)) {
            return newsBean.url.replace(keyWord, videoVrPath);
        }
        return "";
    }

    public static boolean isDiFangHao(NewsBean newsBean) {
        // A plain prefix test on category_code. Null or empty codes give false.
        return !TextUtils.isEmpty(newsBean.category_code) && newsBean.category_code.startsWith("difanghao");
    }


    /****
     * 相除后保留1位小数（截断，不四舍五入）
     * @param dividend 被除数
     * @param divisor 除数
     * @return 结果字符串
     */
    public static String getNum(float dividend, float divisor) {
        // The digit after the point is cut, not rounded. For example, 12345/10000 = 1.2345, which
        // becomes "1.2", and 19999/10000 = 1.9999, which becomes "1.9".
        String result = String.valueOf(dividend / divisor);
        if (result.contains(".")) {
            result = result.substring(0, result.indexOf(".") + 2);
        }
        return result;
    }

    /**
     * Values of 10000 and above get a trailing "+". For example, 12345 becomes "1.2万+".
     */
    public static String parserLongNumGenera(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return parserLongNum(num) + "+";
    }

    /**
     * Below 10000 the raw number is used. Up to 100000 it shows one truncated decimal in 万 (12345
     * → "1.2万", 20000 → "2万"). Below 100000000 it uses whole 万 (123456 → "12万"). Up to 1000000000
     * it shows one decimal in 亿 (150000000 → "1.5亿"). Above that it uses whole 亿.
     */
    public static String parserLongNum(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        } else if (num <= 100000) {
            // An exact multiple skips the decimal, so 100000 gives "10万" rather than "10.0万".
            if (num % 10000 == 0) {
                return String.format(Locale.CHINA, "%d万", num / 10000);
            }
            return String.format(Locale.CHINA, "%s万", getNum(num, 10000));
        } else if (num < 100000000) {
            return String.format(Locale.CHINA, "%d万", num / 10000);
        } else if (num <= 1000000000) {
            if (num % 100000000 == 0) {
                return String.format(Locale.CHINA, "%d亿", num / 100000000);
            }
            return String.format(Locale.CHINA, "%s亿", NewsCommonUtils.getNum(num, 100000000));
        } else {
            return String.format(Locale.CHINA, "%d亿", num / 100000000);
        }
    }

    /**
     * 判断列表是否为空
     *
     * @param list 列表
     * @return true or false
     */
    public static boolean isListEmpty(Collection list) {
        // Null and an empty collection are treated alike.
        return list == null || list.size() == 0;
    }

    /**
     * 获取网页连接中的 readTime 参数（读秒时间）
     *
     * @param targetUrl 网页连接
     * @return <pre>
     * 连接为空、不透明或参数不存在 -> 0
     * 参数为空 -> -1
     * 参数无法解析 -> -1
     * 参数小于等于零 -> -1
     * </pre>
     */
    public static int getReadCountdownFromUrl(String targetUrl) {
        // The return values have three meanings. 0 means no readTime parameter at all, so the
        // configured default policy applies. -1 means the parameter is present but unusable, so no
        // countdown is shown. A positive value is the countdown in seconds.
        if (targetUrl == null) {
            return 0;
        }
        Uri uri;
        // Uri would otherwise treat everything after "#" as the fragment and cut it from the
        // query.
        if (targetUrl.contains("#")) {
            //把 # 转义，使其后的内容保留在查询参数中
            targetUrl = targetUrl.replaceAll("#", "%23");
            uri = Uri.parse(targetUrl);
        } else {
            uri = Uri.parse(targetUrl);
        }
        // getQueryParameter throws on opaque URIs such as "mailto:x", so they return early.
        if (uri.isOpaque()) {
            return 0;
        }
        String readTime = uri.getQueryParameter("readTime");
        if (readTime == null) {
            return 0;
        }
        //非正常格式类型不给读秒
        if (TextUtils.equals("", readTime.trim())) {
            return -1;
        }

        int timeValue;
        try {
            // The untrimmed value is parsed. " 5" therefore fails and yields -1, even though the
            // blank check above trims.
            timeValue = Integer.parseInt(readTime);
        } catch (Exception e) {
            return -1;
        }
        if (timeValue <= 0) {
            return -1;
        }
        return timeValue;
    }

    /**
     * 是否展示读秒
     *
     * @param readCountdownTime 指定的读秒时间 <0 不展示读秒
     * @return 是否展示读秒
     */
    public static boolean isShowReadCountdown(int readCountdownTime) {
        // Mirrors the codes from getReadCountdownFromUrl. A negative value means never show, a
        // positive value means always show, and 0 defers to the app-wide flag.
        if (readCountdownTime < 0) {
            return false;
        }
        //大于0，直接展示读秒
        if (readCountdownTime > 0) {
            return true;
        }
        //配置默认策略 true or false
        return Objects.equals(XSBCoreApplication.getInstance().getTag(R.id.news_enable_read_countdown_id, false), Boolean.TRUE);
    }

    /**
     * 获取默认读秒时间策略
     *
     * @param readCountdownTime 指定时间
     * @return 策略
     */
    public static int getDefaultReadCountdownTime(int readCountdownTime) {
        // A positive value from the URL wins. Both a negative value and a disabled default give 0.
        if (readCountdownTime > 0) {
            return readCountdownTime;
        }
        if (readCountdownTime < 0) {
            return 0;
        }
        if (!isShowReadCountdown(readCountdownTime)) {
            return 0;
        }
        Object tagTime = XSBCoreApplication.getInstance().getTag(R.id.news_default_read_countdown_id, false);
        // The configured default must be stored as an Integer. Other types, or values of zero or
        // below, give 0. For example, a tag of 15 with the flag on gives 15.
        if (tagTime instanceof Integer) {
            int configValue = (int) tagTime;
            return configValue <= 0 ? 0 : configValue;
        }
        return 0;
    }


    /*****
     * 视频大小
     * @param url
     * @return 字节
     */
    public static long getVideoSizeBytes(String url) {
        // Reads the "fsize" query parameter. For example, "...?fsize=2048" gives 2048. A missing,
        // empty or non-numeric value gives 0.
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        String fsize = Uri.parse(url).getQueryParameter("fsize");
        if (TextUtils.isEmpty(fsize)) {
            return 0;
        }
        try {
            return Long.parseLong(fsize);
        } catch (Exception e) {

        }
        return 0;
    }

    /******
     * 视频时长的显示 HH:MM:SS
     * @param duration 时长（秒）
     * @return 00:00:00
     */
    public static String displayByHHMMSS(long duration) {
        // Input is in seconds. For example, 3725 gives h=1, m=(3725-3600)/60=2 and
        // s=3725-120-3600=5, which prints "01:02:05". Hours are not capped at 24.
        if (duration <= 0) {
            return "00:00:00";
        }
        long h = duration / 3600;
        long m = (duration - h * 3600) / 60;
        long s = duration - 60 * m - 3600 * h;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                h, m, s);
    }

    /**
     * 把毫秒转换成：01:20:30这种形式
     *
     * @param timeMs
     * @return 时分秒形式
     */
    public static String millisToStringShort(long timeMs) {
        if (timeMs <= 0) {
            return "00:00:00";
        }
        // Works in whole seconds, so the milliseconds are dropped. For example, 4830000 ms gives
        // 4830 s, which is 1 h, 20 min and 30 s, printed as "01:20:30".
        long seconds = timeMs / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds - 3600 * hours) / 60;
        seconds = seconds - 3600 * hours - 60 * minutes;

        return (hours < 10 ? "0" + hours : hours)
                + ":" + (minutes < 10 ? "0" + minutes : minutes)
                + ":" + (seconds < 10 ? "0" + seconds : seconds);
    }

    /****
     * 动态时间格式
     * @param timeMillis 毫秒
     * @return format ->小时前，天前,月前，年前
     */
    public static String customTimeFormat(long timeMillis) {
        if (timeMillis <= 0) {
            return "未知时间";
        }
        // The absolute difference makes future times read like past ones. A time 90 minutes ahead
        // still gives "1小时前".
        long delay = Math.abs(System.currentTimeMillis() - timeMillis);
        if (delay < 60 * 1000) {
            return "刚刚";
        } else if (delay < 60 * 60 * 1000) {
            return delay / (60 * 1000) + "分钟前";
        } else if (delay < 24 * 60 * 60 * 1000) {
            return delay / (60 * 60 * 1000) + "小时前";
        } else if (delay < 30 * 24 * 60 * 60 * 1000L) {
            return delay / (24 * 60 * 60 * 1000) + "天前";
        } else if (delay < 6 * 30 * 24 * 60 * 60 * 1000L) {
            return delay / (30 * 24 * 60 * 60 * 1000L) + "个月前";
        } else if (delay < 12 * 30 * 24 * 60 * 60 * 1000L) {
            return "半年前";
        } else {
            return delay / (12 * 30 * 24 * 60 * 60 * 1000L) + "年前";
        }
    }

    /****
     * y年M月d日
     * @param ms
     * @return
     */
    public static String displayTimeByMS_YMD(long ms) {
        // The long is formatted directly as epoch milliseconds.
        return simpleDateFormat_ymd.format(ms);
    }

    /**
     * Input is in seconds. For example, 5 gives "00:05" and 75 gives "01:15". Minutes are not
     * capped at 60, so 3725 gives "62:05".
     */
    public static String getStringForTime(long timeS) {
        if (timeS < 60) {
            return "00:" + (timeS < 10 ? "0" + timeS : timeS);
        }
        int minutes = (int) (timeS / 60);
        int seconds = (int) (timeS - minutes * 60);
        return String.format(Locale.getDefault(), "%02d:%02d",
                minutes, seconds);
    }

    /***
     * 把 yyyy-MM-dd HH:mm:ss 转成相对时间（刚刚、分钟前、小时前、天前、周前），30天以上显示 yyyy-MM-dd
     * @param ms
     * @return
     */
    public static String picDate(String ms) {
        // A string that fails to parse leaves mDate at the current time, so it reads as "刚刚". A
        // time in the future gives an empty string.
        long time = System.currentTimeMillis();
        long mDate = time;
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(ms);
            if (date != null) {
                mDate = date.getTime();
            }
        } catch (Exception e) {

        }

        long dy = time - mDate;
        if ((dy) < 0) {
            return "";
        }
        final long days = TimeUnit.MILLISECONDS.toDays(dy);
        if (days >= 30) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(mDate));
        } else if (days >= 7) {
            return (days / 7) + "周前";
        } else if (days >= 1L) {
            return days + "天前";
        } else {
            final long hours = TimeUnit.MILLISECONDS.toHours(dy);
            if (hours >= 1L) {
                return hours + "小时前";
            } else {
                final long minutes = TimeUnit.MILLISECONDS.toMinutes(dy);
                if (minutes >= 1L) {
                    return minutes + "分钟前";
                } else {
                    return "刚刚";
                }
            }
        }
    }

    /**
     * Non-positive input gives null rather than text. Times in the future get "后" and past times
     * get "前". Anything 48 hours or more away falls back to the y-MM-dd date.
     */
    public static String newTimeFormat(long timeMs) {
        if (timeMs <= 0) {
            return null;
        }
        long delay = new Date().getTime() - timeMs;
        long d = Math.abs(delay);
        if (d < 60 * 1000) {
            // Float division followed by floor truncates. For example, 59999 ms gives "59秒前".
            int second = (int) Math.floor(1f * d / 1000);
            return second + "秒" + (delay <= 0 ? "后" : "前");
        }
        if (d < 60 * 60 * 1000) {
            int minute = (int) Math.floor(1f * d / (60 * 1000));
            return minute + "分钟" + (delay <= 0 ? "后" : "前");
        }
        // The hour band runs to 48 hours, so 30 hours ago reads "30小时前" rather than a date.
        if (d < 48 * 60 * 60 * 1000) {
            int hour = (int) Math.floor(1f * d / (60 * 60 * 1000));
            return hour + "小时" + (delay <= 0 ? "后" : "前");
        }
        return simpleDateFormat_YMD.format(timeMs);
    }


    public static String displayTimeByMS(long ms) {
        // Only exactly 0 gives null. Other values, including negative ones, are formatted.
        if (ms == 0) {
            return null;
        }
        long delay = new Date().getTime() - ms;

        // The calendar is read twice. The first read, before setTimeInMillis, captures today, and
        // the second captures the target's year and day-of-year, which the branches below compare.
        Calendar mCalendar = Calendar.getInstance(); //得到日历
        int nowYear = mCalendar.get(Calendar.YEAR);
        int nowD = mCalendar.get(Calendar.DAY_OF_YEAR);
        int currentYear = nowYear;
        int currentD = nowD;

        mCalendar.setTimeInMillis(ms);
        currentYear = mCalendar.get(Calendar.YEAR);
        currentD = mCalendar.get(Calendar.DAY_OF_YEAR);

        // Future times give a negative delay, which passes the first test and reads "刚刚".
        if (delay <= 60 * 1000) {
            return "刚刚";
        } else if (delay <= 60 * 60 * 1000) {
            long minute = delay / (60 * 1000);
            return String.format(Locale.CHINA, "%d分钟前", Math.round(minute));
        } else if (nowD == currentD && nowYear == currentYear) {
            return String.format("今天 %s", simpleDateFormat_HHmm.format(ms));
        } else if (nowD - currentD == 1 && nowYear == currentYear) {
            return String.format("昨天 %s", simpleDateFormat_HHmm.format(ms));
        } else if (nowYear == currentYear) {
            return simpleDateFormat.format(ms);
        } else {
            return simpleDateFormat_ymd.format(ms);
        }
    }

    /***
     * y-M-d H:mm
     * @param ms
     * @return
     */
    public static String displayTimeByMS_YMDHHMM(long ms) {
        return simpleDateFormat_ymdHHmm.format(ms);
    }

    /***
     * y-M-d H:mm:ss
     * @param ms
     * @return
     */
    public static String displayTimeByMS_YMDHHMMSS(long ms) {
        return simpleDateFormat_ymdHHmmSS.format(ms);
    }

    public static int dp2px(float dpValue) {
        // The result is truncated toward zero by the cast. At density 2.75, 10dp is 27.5px, which
        // becomes 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, XSBCoreApplication.getInstance().getResources().getDisplayMetrics());
    }

}
