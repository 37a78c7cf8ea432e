/*
 * Static helpers for a daily time-window check, date and duration formatting, relative-time and
 * count abbreviation with Chinese units, permission checks delegated to PermissionsUtils, and
 * rewriting of relative media URLs in HTML against a fixed image host. Helpers that need a Context
 * or resources reach it through XSBCoreApplication.getInstance(), so they work only once that
 * application instance exists. The URL rewriters form a chain: fixVideoUrls runs fixImageUrls,
 * rewrites video src values, then calls fixVideoPosters, which ends with fixAudioUrls, so one call
 * covers all four attribute kinds.
 */
package com.melnefen.torvitix.attendance.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tormenix.xsb_permissions.PermissionsUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    public static final int APP_ID = 1002608;

    /**
     * 字节转16进制
     */
    private static String toHexByte(int integer){
        // Keeps only the low 8 bits and left-pads to two upper-case hex digits, e.g. 10 gives a
        // and then 0A, and 300 is masked to 44 and gives 2C.
        StringBuilder sb = new StringBuilder();
        sb.append(Integer.toHexString(integer&0xff));
        while (sb.length() < 2){
            sb.insert(0, "0");
        }
        return sb.toString().toUpperCase();
    }


    /**
     * 是否在时间范围内
     * @param beginHour 开始时
     * @param beginMin 开始分
     * @param endHour 结束时
     * @param endMin 结束分
     * @return true=在范围内,false=不在范围内,
     */
    public static boolean isInTimeRange(int beginHour,int beginMin,int endHour,int endMin){
        // All three Time values start from the same instant, so they share today's date and its
        // seconds; only hour and minute are replaced on begin and end, and both bounds are
        // inclusive.
        long now = System.currentTimeMillis();

        Time nowTime = new Time();
        nowTime.set(now );

        Time beginTime = new Time();
        beginTime.set(now );
        beginTime.hour=beginHour;
        beginTime.minute=beginMin;

        Time endTime = new Time();
        endTime.set(now);
        endTime.hour=endHour;
        endTime.minute=endMin;


        // A begin strictly before end is a window within one day.
        if(beginTime.before(endTime)){
            return !nowTime.before(beginTime) && !nowTime.after(endTime);
        }else{
            //跨天：开始时间移到前一天
            beginTime.set(beginTime.toMillis(true)-24*60*60*1000);
            // This half covers the part after midnight: for 22:00 to 06:00 at 02:00, begin becomes
            // yesterday 22:00 and 02:00 lies between it and today's 06:00, so the result is true.
            boolean result=!nowTime.before(beginTime) && !nowTime.after(endTime);
            if(result)
                return true;

            // Otherwise begin goes back to today and only the evening part is checked: at 23:00
            // the result is true, at 12:00 false. Equal begin and end also reach this branch and
            // then match every time of day.
            beginTime.set(beginTime.toMillis(true)+24*60*60*1000);
            return !nowTime.before(beginTime);

        }
    }


    /**
     * 是否是数字
     */
    public static boolean isNumeric(String s){
        // Null or empty is rejected first; the pattern allows an optional sign then any number of
        // digits, so a lone + or - also passes.
        if(TextUtils.isEmpty(s))
            return false;
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(s).matches();
    }


    /**
     * Picks the label by comparing calendar fields of now and the given time, not elapsed
     * milliseconds; a null time fails on unboxing inside the try and yields an empty string.
     */
    public static String formatSmartTime(Long time) {
        String retTime = "";
        String[] weekDays = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

        int now_day, now_month, now_year;
        int modify_day, modify_month, modify_year;

        try {
            Calendar now_calendar = Calendar.getInstance();
            Calendar modify_calendar = Calendar.getInstance();
            modify_calendar.setTimeInMillis(time);
            now_year = now_calendar.get(Calendar.YEAR);
            modify_year = modify_calendar.get(Calendar.YEAR);
            if (now_year == modify_year) {
                now_month = now_calendar.get(Calendar.MONTH);    // 注意，月份以0开始
                modify_month = modify_calendar.get(Calendar.MONTH);
                if (now_month == modify_month) {
                    now_day = now_calendar.get(Calendar.DAY_OF_MONTH);
                    modify_day = modify_calendar.get(Calendar.DAY_OF_MONTH);

                    // 昨天几点几分
                    // 星期几 几点几分
                    // 查找发布日期在具体哪一个日期区间
                    switch (now_day - modify_day) {
                        case 0:// 今天
                            retTime = formatTime(time, "HH:mm");
                            break;

                        case 1:// 昨天
                            retTime = "昨天 " + formatTime(time, "HH:mm");
                            break;

                        case 2:// 两天以前
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            // DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 indexes
                            // weekDays, which starts at 星期日.
                            int week = modify_calendar.get(Calendar.DAY_OF_WEEK) - 1;
                            String weekDay = weekDays[week];
                            retTime = weekDay + " " + formatTime(time, "HH:mm");
                            break;

                        default:// 一星期以前
                            retTime = formatTime(time, "M月d日 HH:mm");
                            break;
                    }
                } else {
                    retTime = formatTime(time, "M月d日 HH:mm");
                }

            } else {
                retTime = formatTime(time, "yyyy年M月d日 HH:mm");
            }
        } catch (Exception e) {
            Log.e("getTimeString", e.getMessage());
        }
        return retTime;
    }

    public static void saveBitmap(Bitmap bitmap, String filePath) {
        // A null bitmap writes nothing; otherwise the file is created or overwritten as JPEG at
        // quality 100 whatever the path's extension, the finally closes the stream even if
        // compress throws, and any exception is printed and swallowed.
        if (bitmap != null) {
            try {
                File f = new File(filePath);
                FileOutputStream fos = new FileOutputStream(f);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按宽度缩放视频
     */
    public static void scaleViewByWidth(View view, int videoWidth, int videoHeight, int viewWidth) {
        if (view == null) {
            return;
        }
        // Height keeps the video's aspect ratio and rounds up: a 1920x1080 video at viewWidth 360
        // gives 1080 * 0.1875 = 202.5, so 203. The view must already have layout params, and
        // videoWidth must not be zero.
        view.getLayoutParams().width = viewWidth;
        view.getLayoutParams().height = (int) Math.ceil(videoHeight * ((double) viewWidth / videoWidth));
    }

    public static String formatDuration(int duration) {
        StringBuffer buffer = new StringBuffer();
        Formatter formatter = new Formatter(buffer, Locale.getDefault());

        // duration is in seconds: 3725 gives 1:02:05 with hours unpadded, and 125 gives 02:05
        // because zero hours are left out.
        int seconds = duration % 60;
        int minutes = (duration / 60) % 60;
        int hours = duration / 3600;

        buffer.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }


    public static String formatRelativeDate(String date, String format, boolean isCompare) {
        // An empty format falls back to the default pattern, and every T in the input becomes a
        // space so a T-separated date and time fits that pattern.
        format = TextUtils.isEmpty(format) ? "yyyy-MM-dd HH:mm:ss" : format;
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        date = date.replaceAll("T", " ");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            Date old = simpleDateFormat.parse(date);
            long wgOld = old.getTime();
            Date now = new Date();
            long wgNow = now.getTime();
            // diagTime is elapsed whole seconds; a future date makes it negative, which the first
            // check turns into 刚刚.
            long diagTime = (wgNow - wgOld) / 1000;
            long minute = diagTime / 60;
            long hour = Math.abs(minute / 60);
            if (diagTime <= 15) {// 15秒内
                return "刚刚";
            } else if (diagTime < 60) {
                return diagTime + "秒前";
            } else if (diagTime >= 60 && diagTime < 120L) {
                return "1分钟前";
            } else if (diagTime >= 120L &&/*2分钟*/ diagTime < 60 * 60 * 1) {
                return minute + "分钟前";
            } else if (diagTime >= 60 * 60 * 1 && diagTime < 60 * 60 * 2) {//大于1小时不足2小时
                return "1小时前";
            } else if (diagTime >= 60 * 60 * 2 && diagTime < 60 * 60 * 24) {//大于2小时不足24小时
                // hour is truncated, so 7199 seconds still reads 1小时前 in the branch above and 7200
                // gives 2小时前.
                return hour + "小时前";
            } else if (!isCompare) {
                return new SimpleDateFormat(format).format(old);
            } else {
                // day is at least 1 here; months count as 30 days and years as 12 such months, so
                // 400 days gives month 13 and year 1, 1年前, while 180 to 389 days all read 半年前.
                long day = hour / 24;
                if (day >= 0 && day < 30) {// 30天内
                    return day + "天前";
                } else {
                    long month = day / 30;
                    if (month >= 0 && month < 6) {
                        return month + "个月前";
                    } else if (month >= 6 && month <= 12) {
                        return "半年前";
                    } else {
                        long year = month / 12;
                        if (year >= 1) {
                            return year + "年前";
                        }
                    }
                }
            }
        } catch (ParseException e) {
            // An unparseable date is printed and falls through to the empty string.
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 相对地址补全为图片域名下的地址
     */
    public static String toAbsoluteUrl(String url){
        // Anything without an http or https scheme is treated as a path and appended to the host
        // with no separator, so /a.jpg becomes the host followed by /a.jpg.
        if(!isHttpUrl(url)){
            return "https://img.media.example"+url;
        }
        return url;
    }

    /**
     * 大江号稿件封面(face)作列表图 list_pic: 补全为图片域名下的地址
     */
    public static String toListPic(String face) {
        // An empty or null face returns null instead of a bare host.
        return TextUtils.isEmpty(face) ? null : toAbsoluteUrl(face);
    }
    /**
     * 权限申请模块
     *
     * @param context     当前Activity
     * @param browContext 当前Fragment
     * @param tip         提示信息
     * @param requestCode 请求码
     * @param permission  申请的权限
     * @return 是否拥有权限
     */
    public static boolean requestPermissions(Activity context, Fragment browContext, String tip, int requestCode, String... permission) {
        // Either the Activity or the Fragment may be null, as the two overloads below pass; the
        // result is whatever PermissionsUtils reports.
        return PermissionsUtils.checkAndRequestCore(context, browContext, tip, requestCode, permission);
    }

    /**
     * 权限申请模块
     *
     * @param context     当前context
     * @param tip         提示信息
     * @param requestCode 请求码
     * @param permission  申请的权限
     * @return 是否拥有权限
     */
    public static boolean requestPermissions(Activity context, String tip, int requestCode, String... permission) {
        return requestPermissions(context,null,tip, requestCode, permission);
    }

    /**
     * 权限申请模块
     *
     * @param context     当前Fragment
     * @param tip         提示信息
     * @param requestCode 请求码
     * @param permission  申请的权限
     * @return 是否拥有权限
     */
    public static boolean requestPermissions(Fragment context, String tip, int requestCode, String... permission) {
        return requestPermissions(null,context,tip, requestCode, permission);
    }

    /**
     * 是否有权限
     *
     * @param context    当前context
     * @param permission 申请的权限
     * @return 是否拥有权限
     */
    public static boolean hasPermissions(Activity context, String... permission) {
        // No requested permissions counts as granted, and this is checked before the null context,
        // so a null context with no permissions still returns true.
        if(permission==null||permission.length==0)
            return true;

        if (context == null) {
            return false;
        }

        // Each granted permission is removed from a copy of the adapted list; duplicates are
        // removed one per loop pass, so the result is true only when every entry is granted.
        String[] application = PermissionsUtils.adaptPermissions(permission);
        ArrayList<String> permissions = new ArrayList<>(application.length);
        permissions.addAll(Arrays.asList(application));
        for (String per : application) {
            int result = PermissionsUtils.getPermissionStatus(context, per);
            if (result == PackageManager.PERMISSION_GRANTED) {
                //已经获得权限
                permissions.remove(per);
            }
        }
        return permissions.isEmpty();
    }

    /**
     * 格式化日期
     *
     * @param date    日期
     * @param pattern 格式化文本
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }

    /**
     * 剔除HTML标签
     */
    public static String stripHtml(String content) {
        // Script and style blocks go first together with their content, because the generic tag
        // pattern would otherwise drop only their tags and leave their code as text; matching is
        // case-sensitive and only the &nbsp; entity is removed.
        if (TextUtils.isEmpty(content)) return content;
        // <script>标签
        content = content.replaceAll("<script[^>]*?>[\\s\\S]*?<\\/script>", "");
        // <style>标签
        content = content.replaceAll("<style[^>]*?>[\\s\\S]*?<\\/style>", "");
        // 移除HTML标签
        content = content.replaceAll("<[^>]+>", "");
        // 移除空格
        content = content.replaceAll("&nbsp;", "");
        return content;
    }


  public static String formatCount(String count, Boolean inexact) {
    StringBuffer buffer = new StringBuffer();
    // Non-numeric input gives 0 before any BigDecimal is built.
    if (!isNumeric(count)) return "0";
    if(inexact==null) inexact=false;
    BigDecimal oneThousand = new BigDecimal("1000");
    BigDecimal oneTenThousand = new BigDecimal("10000");
    BigDecimal oneHundredMillion = new BigDecimal("100000000");
    BigDecimal countBd = new BigDecimal(count);
      String unit = "", dotNumString = "";
    // With inexact set the value is only capped: 1000 and above read 999+, anything smaller is
    // returned as the caller's string unchanged.
    if (inexact) {
        //最多显示999+
        if(countBd.compareTo(oneThousand)==0||countBd.compareTo(oneThousand)==1){
            return "999+";
        }else{
            return count;
        }
    }else{
        if (countBd.compareTo(oneTenThousand) == -1) {//10000以内
            dotNumString = countBd.toString();
        } else if ((countBd.compareTo(oneTenThousand) == 0 && countBd.compareTo(oneTenThousand) == 1) || countBd.compareTo(oneHundredMillion) == -1) {//10000以上，1亿以内
            dotNumString = countBd.divide(oneTenThousand).toString();
            unit = "万";
        } else if (countBd.compareTo(oneHundredMillion) == 0 || countBd.compareTo(oneHundredMillion) == 1) {//1亿以上
            dotNumString = countBd.divide(oneHundredMillion).toString();
            unit = "亿";
        }

        if (!"".equals(dotNumString)) {
            int dotIndex = dotNumString.indexOf(".");
            if (dotIndex == -1) {
                buffer.append(dotNumString);
                buffer.append(unit);
            } else {
                // Keeps one decimal digit by truncating, not rounding: 12345 gives 1.2345 and so
                // 1.2万, 10500 gives 1.05 whose first decimal is 0 and so 1万, and 150000000 gives
                // 1.5亿.
                String xiaoshuwei = dotNumString.substring(dotIndex + 1, dotIndex + 2);
                if (!xiaoshuwei.equals("0")) {
                    String xiaoshuweihouBfin = dotNumString.substring(0, dotIndex + 1 + 1);
                    buffer.append(xiaoshuweihouBfin);
                    buffer.append(unit);
                } else {
                    String zhengshu = dotNumString.substring(0, dotIndex);
                    buffer.append(zhengshu);
                    buffer.append(unit);
                }
            }
        }

    }

    if (buffer.length() == 0) return "0";
    return buffer.toString();
  }

  /**
   * @param inexact 最多显示999+
   * @param dotNum  长度(小数点后几位)
   */
  public static String formatCountWithDecimals(String count, Boolean inexact, int dotNum) {
    StringBuffer buffer = new StringBuffer();
    if (!isNumeric(count)) return "0";
    if (inexact == null) inexact = false;
    BigDecimal oneThousand = new BigDecimal("1000");
    BigDecimal oneTenThousand = new BigDecimal("10000");
    BigDecimal oneHundredMillion = new BigDecimal("100000000");
    BigDecimal countBd = new BigDecimal(count);
    String unit = "", dotNumString = "";
    if (inexact) {
      //最多显示999+
      if (countBd.compareTo(oneThousand) == 0 || countBd.compareTo(oneThousand) == 1) {
        return "999+";
      } else {
        return count;
      }
    } else {
      if (countBd.compareTo(oneTenThousand) == -1) {//10000以内
        dotNumString = countBd.toString();
      } else if ((countBd.compareTo(oneTenThousand) == 0 && countBd.compareTo(oneTenThousand) == 1) || countBd.compareTo(oneHundredMillion) == -1) {//10000以上，1亿以内
        dotNumString = countBd.divide(oneTenThousand).toString();
        unit = "万";
      } else if (countBd.compareTo(oneHundredMillion) == 0 || countBd.compareTo(oneHundredMillion) == 1) {//1亿以上
        dotNumString = countBd.divide(oneHundredMillion).toString();
        unit = "亿";
      }

      if (!"".equals(dotNumString)) {
        int dotIndex = dotNumString.indexOf(".");//取小数点后几位
        if (dotIndex == -1) {
          buffer.append(dotNumString);
          buffer.append(unit);
        } else {
          try {
            // Reads the dotNum-th digit after the point and, when it is not 0, keeps the quotient
            // up to it: 12345 with dotNum 2 gives 1.2345 and so 1.23万. With dotNum 1 both branches
            // behave as in formatCount.
            String xiaoshuwei = dotNumString.substring(dotIndex + dotNum, dotIndex + 1 + dotNum);
            if (!xiaoshuwei.equals("0")) {
              String xiaoshuweihouBfin = dotNumString.substring(0, dotIndex + 1 + dotNum);
              buffer.append(xiaoshuweihouBfin);
              buffer.append(unit);
            } else {
              String zhengshu = dotNumString.substring(0, dotIndex - 1 + dotNum);
              buffer.append(zhengshu);
              buffer.append(unit);
            }
          } catch (Exception e) {//取不到
            buffer.append(dotNumString);
            buffer.append(unit);
          }

        }
      }
    }

    if (buffer.length() == 0) return "0";
    return buffer.toString();
  }

    public static String getUserAgent() {
        // The trailing space lets getWebViewUserAgent append its token directly; the version part
        // is empty if the package lookup failed.
        String version = "torvitix/" + getAppVersionName() + " Android/" + Build.VERSION.RELEASE + " ";
        return version;
    }

    /**
     * 按格式输出当前时间
     */
    public static String formatNow(String pattern) {
        //获取当前时间
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }

    /**
     * rgb转16进制
     */
    public static String getColorHex(int colorRes) {
        // Resolves the colour resource against the application context and drops alpha, so an
        // opaque pure red gives #FF0000.
        int rgb = ContextCompat.getColor(XSBCoreApplication.getInstance(), colorRes);
        String hr = toHexByte(Color.red(rgb));
        String hg = toHexByte(Color.green(rgb));
        String hb = toHexByte(Color.blue(rgb));
        return "#" + hr + hg + hb;
    }

    public static boolean isHttpUrl(String url){
        if(TextUtils.isEmpty(url)){
            return false;
        }
        // Looks for the scheme anywhere in the string, not only at its start.
        return url.contains("http://")||url.contains("https://");
    }

    public static String formatTimestamp(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }


    /**
     * 格式化时间戳
     *
     * @param timeStamp 时间戳,毫秒
     */
    public static String formatTimestamp(long timeStamp, String pattern) {
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }

    public static int getScreenHeight() {
        return XSBCoreApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return XSBCoreApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }


    public static int getStatusBarHeight() {
        // 38 px is the fallback used when neither lookup yields a value or either one throws.
        int statusHeight = 38;
        try {
            // First asks for the framework dimen by name; a missing id or a zero size falls
            // through to the reflection lookup.
            int resourceId = XSBCoreApplication.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusHeight = XSBCoreApplication.getInstance().getResources().getDimensionPixelSize(resourceId);
                if (statusHeight > 0) return statusHeight;
            }
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object obj = clazz.newInstance();
            // The field holds a resource id, which is then resolved to pixels.
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(obj).toString());
            statusHeight = XSBCoreApplication.getInstance().getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
            statusHeight = 38;
        }
        return statusHeight;
    }

    /**
     * 格式化时间戳
     *
     * @param timeStamp 时间戳,毫秒
     * @param pattern   格式化文本
     */
    public static String formatTime(long timeStamp, String pattern) {
        return formatDate(new Date(timeStamp), pattern);
    }




    public static String getQueryParameter2(String key, String url) {
        // Only an empty url becomes an empty string; a missing key gives null from
        // Uri.getQueryParameter.
        if (TextUtils.isEmpty(url)) return "";
        return Uri.parse(url).getQueryParameter(key);
    }


    /**
     * 获取应用的版本名称(versionName)
     *
     * @return 如"1.0.1"
     */
    public static String getAppVersionName() {
        PackageManager pm = XSBCoreApplication.getInstance().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // A failed lookup of the app's own package is printed and leaves the name empty.
            packageInfo = pm.getPackageInfo(XSBCoreApplication.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = "";
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
        }
        return versionName;
    }

    public static String getWebViewUserAgent() {
        String version = getUserAgent() + "ttwebview ";
        return version;
    }

    public static String fixAudioUrls(String content) {
        if (TextUtils.isEmpty(content)) return "";
        // Group 1 keeps the tag up to src=" and group 2 is the value, which must contain no
        // whitespace; quoteReplacement stops a dollar sign or backslash in a URL from being read
        // as a group reference by appendReplacement.
        String pattern = "(<audio[^>]+src=\")(\\S+)\"";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(content);

        StringBuffer result = new StringBuffer();
        while (m.find()) {
            String src = m.group(2);
            src = AppUtils.toAbsoluteUrl(src);
            m.appendReplacement(result, Matcher.quoteReplacement(m.group(1) + src + "\""));
        }
        m.appendTail(result);
        return result.toString();
    }

    public static String fixImageUrls(String content) {
        if (TextUtils.isEmpty(content)) return "";
        // Non-greedy groups take each img tag's src value and keep the rest of the tag in group 3;
        // since . does not match line breaks, a tag split across lines is left as it is.
        String pattern = "(<img.*?src=\")(.*?)(\".*?>)";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(content);

        StringBuffer result = new StringBuffer();
        while (m.find()) {
            String src = m.group(2);
            src = AppUtils.toAbsoluteUrl(src);
            m.appendReplacement(result, Matcher.quoteReplacement(m.group(1) + src + "\"" + m.group(3)));
        }
        m.appendTail(result);
        return result.toString();
    }

    public static String fixVideoUrls(String content) {
        if (TextUtils.isEmpty(content)) return "";
        // Images are rewritten first, then video src here, then posters and audio through
        // fixVideoPosters, so callers get every kind from this one call.
        content = fixImageUrls(content);

        String pattern = "(<video[^>]+src=\")(\\S+)\"";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(content);

        StringBuffer result = new StringBuffer();
        while (m.find()) {
            String src = m.group(2);
            src = AppUtils.toAbsoluteUrl(src);
            m.appendReplacement(result, Matcher.quoteReplacement(m.group(1) + src + "\""));
        }
        m.appendTail(result);
        return fixVideoPosters(result.toString());
    }

    public static String fixVideoPosters(String content) {
        if (TextUtils.isEmpty(content)) return "";
        // The same replacement as for video src, applied to the poster attribute; returning
        // through fixAudioUrls finishes the chain.
        String pattern = "(<video[^>]+poster=\")(\\S+)\"";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(content);

        StringBuffer result = new StringBuffer();
        while (m.find()) {
            String src = m.group(2);
            src = AppUtils.toAbsoluteUrl(src);
            m.appendReplacement(result, Matcher.quoteReplacement(m.group(1) + src + "\""));
        }
        m.appendTail(result);
        return fixAudioUrls(result.toString());
    }
}
