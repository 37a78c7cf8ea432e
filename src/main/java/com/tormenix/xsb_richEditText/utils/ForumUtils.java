/*
 * Static helpers for forum display: relative and absolute Chinese date strings, hh:mm:ss
 * durations, and counts shortened with 万 and 亿. It also converts drawables to bitmaps, reads
 * clipboard text and changes view visibility on the main thread. The date formatters are static
 * instances shared by every caller.
 */
package com.tormenix.xsb_richEditText.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * Utils
 */

public class ForumUtils {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("H:mm", Locale.CHINA);
    public static final SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("M月d日 H:mm", Locale.CHINA);
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("y年M月d日", Locale.CHINA);
    public static final SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("y-M-d H:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("y-M-d H:mm", Locale.CHINA);
    /**
     * 小时分秒
     */
    public static final SimpleDateFormat timeSecondFormat = new SimpleDateFormat("H:mm:ss", Locale.CHINA);

    /**
     * 格式化发帖时间
     * 1.一分钟内-“刚刚”
     * 2.小于1小时-显示"x分钟前"
     * 3.今天-显示"今天 x:x"
     * 4.昨天-显示"昨天 x:x"；今年的更早时间--显示"x月x日 x:x"；跨年-显示"x年x月x日"
     */

    public static String formatRelativeTime(long time) {
        //时间
        if (time == 0) {
            // Zero means no time, and callers get null rather than a string.
            return null;
        }
        long n = new Date().getTime() - time;
        Calendar now = Calendar.getInstance();
        //获取当前日期
        int nowYday = now.get(Calendar.DAY_OF_YEAR);
        int nowYear = now.get(Calendar.YEAR);
        // The same Calendar is reused for the input time, so today's day and year must be read
        // before this line.
        now.setTimeInMillis(time);
        //获取入参时间
        int thenYday = now.get(Calendar.DAY_OF_YEAR);
        int thenYear = now.get(Calendar.YEAR);
        // A future time gives a negative difference and lands in the first branch; in the minutes
        // branch integer division floors, so 150000 ms gives 2分钟前.
        if (n <= 1000 * 60) {
            //刚刚
            return "刚刚";
        } else if (n <= 1000 * 60 * 60) {
            //xx分钟前
            return String.format(Locale.CHINA, "%d分钟前", Math.round(n / (1000 * 60)));
        } else if (nowYday == thenYday && nowYear == thenYear) {
            //今天
            return String.format("今天 %s", timeFormat.format(time));
        } else if ((nowYday - thenYday == 1 && nowYear == thenYear)
                || (nowYear - thenYear == 1 && nowYday == 1 && thenYday == now.getActualMaximum(Calendar.DAY_OF_YEAR))) {
            //昨天
            return String.format("昨天 %s", timeFormat.format(time));
        } else {
            // The "yesterday" check also covers the last day of the previous year seen on 1 January.
            if (nowYear == thenYear) {
                //在今年
                return monthDayTimeFormat.format(time);
            } else {
                //非今年
                return dateFormat.format(time);
            }
        }
    }

    public static String formatDate(long time) {
        return dateFormat.format(time);
    }



    /**
     * A null collection counts as empty.
     */
    public static boolean isCollectionEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }

    /**
     * 格式化为时分秒
     *
     * @param duration
     * @return
     */
    public static String formatDuration(long duration) {
        if (duration <= 0) {
            return "00:00:00";
        }
        // Example: 3725000 ms gives 3725 s, hour 1, minute 2, second 5 and "01:02:05"; hours above
        // 99 print all their digits.
        long second = duration / 1000;
        long hour = second / 3600;
        long minute = (second - hour * 3600) / 60;
        long realSenconds = (second - hour * 3600 - minute * 60);
        StringBuilder sb = new StringBuilder();
        sb.append(hour < 10 ? "0" + hour : hour).append(":");
        sb.append(minute < 10 ? "0" + minute : minute).append(":");
        sb.append(realSenconds < 10 ? "0" + realSenconds : realSenconds);
        return sb.toString();
    }

    /**
     * 格式化数字
     *
     * @param number
     * @return
     */
    public static String formatCount(final long number) {
        // Below 10000 the number is shown as is; up to 100000 it is shown in 万 with one decimal
        // unless exact; below 100000000 in whole 万, so 256789 gives 25万; up to 1000000000 in 亿
        // with one decimal unless exact; above that in whole 亿.
        if (number < 10000) {
            return String.valueOf(number);
        } else if (number <= 100000) {
            /**10万>=x>=1万*/
            if (number % 10000 == 0) {
                return String.format(Locale.CHINA, "%d万", number / 10000);
            } else {
                // 12345 gives formatDecimal(12345, 10000) = "1.2", so "1.2万", while an exact 20000
                // took the branch above and gave "2万".
                return String.format(Locale.CHINA, "%s万", formatDecimal(number, 10000));
            }
        } else if (number < 100000000) {
            /**1亿>x>10万*/
            return String.format(Locale.CHINA, "%d万", number / 10000);
        } else if (number <= 1000000000) {
            /**10亿>=x>=1亿*/
            if (number % 100000000 == 0) {
                return String.format(Locale.CHINA, "%d亿", number / 100000000);
            } else {
                return String.format(Locale.CHINA, "%s亿", formatDecimal(number, 100000000));
            }
        } else {
            /**X>10亿*/
            return String.format(Locale.CHINA, "%d亿", number / 100000000);
        }
    }

    public static String formatCountWithPlus(final long number) {
        if (number < 10000) {
            return String.valueOf(number);
        } else {
            // Only shortened counts get the plus, so 12345 gives "1.2万+" while 9999 stays "9999".
            return formatCount(number) + "+";
        }
    }


    /**
     * 格式化数字
     *
     * @param number
     * @param radix
     * @return
     */
    public static String formatDecimal(float number, float radix) {
        String text = String.valueOf(number / radix);
        if (text.contains(".")) {
            // Keeps one digit after the point by cutting rather than rounding, so 1.99 becomes
            // "1.9".
            text = text.substring(0, text.indexOf(".") + 2);
        }
        return text;
    }

    @SuppressWarnings("unchecked")
    public static <V> WeakReference<V> newWeakReference(V obj) {
        return new WeakReference<>(obj);
    }


    /**
     * Drawable 转 Bitmap
     *
     * @param drawable
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // A BitmapDrawable that holds a bitmap is answered with that bitmap directly, without
            // drawing.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            // Drawables that report no intrinsic size are drawn into a 1x1 bitmap.
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);

        // Bounds set to the canvas size make the drawable fill the bitmap; this also replaces the
        // drawable's previous bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }



    /**
     * 获取剪切板文字
     *
     * @param context
     * @return
     */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Returns null when there is no clipboard service, no clip, or a clip with no items.
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip() == null || clipboard.getPrimaryClip().getItemCount() <= 0) {
            return null;
        }
        // An item without text gives null content.
        CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
        String content = text == null ? null : text.toString();

        // Empty text is also reported as null, so callers only need to check for null.
        return !TextUtils.isEmpty(content) ? content : null;
    }


    @SuppressWarnings("unchecked")
    public static <T extends View> T setViewVisibility(final T view, final int visibility) {
        // On the main thread the change is applied at once; otherwise it is posted and happens
        // later, after this method has already returned the view.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Skips the call when the view already has the requested visibility.
            if (view != null && view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        } else {
            // The Handler is bound to the main Looper, so the change is applied on the main thread.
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

   
}
