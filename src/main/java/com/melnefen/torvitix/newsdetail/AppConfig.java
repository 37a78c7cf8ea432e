/*
 * Static helpers for an Android news-detail screen. They cover screen metrics and size scaling,
 * HTML cleanup and image-URL completion for WebView pages, date parsing and relative-time labels,
 * navigation-bar checks, and intents that install, browse, call, text or pick video. They also
 * build TextView spans, inject WebView fonts and scripts, and handle files. Most methods reach
 * resources and system services through the XSBCoreApplication singleton, so that instance must
 * exist before AppConfig is first touched; the static initializer already calls getCache. The one
 * piece of shared mutable state is mNewsDetailWebPic. getStringToImg clears and refills it, while
 * editorFullImage only appends to it. Both route every image source through ImageUrl, which uses
 * getHost to decide whether to prefix a base address.
 */
package com.melnefen.torvitix.newsdetail;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.melnefen.torvitix.attendance.utils.JavaBase64;
import com.pribevan.utils.FontSwitcher;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings({"deprecation","ResultOfMethodCallIgnored"})
public class AppConfig {
    // Evaluated when the class is initialized, so the first use of any AppConfig member already
    // needs the application instance; the value is the cache directory path with its trailing
    // separator plus the file name.
    public static String mMainAd = getCache()+"mad.dat";//广告缓存文件
    // Image URLs in page order, as completed by ImageUrl. getStringToImg empties it before filling
    // it, while editorFullImage appends, so an index into this list matches the n-th image only
    // for the most recent getStringToImg page.
    public static ArrayList<String> mNewsDetailWebPic = new ArrayList<>();/*新闻详情WebView中图片*/
    public static NotificationManager mNotificationManager;


    // The first call caches the service; later calls return that cached instance and ignore their
    // context argument.
    static public NotificationManager initNotificationManager(Context context) {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }


    // Pixel width from the application's display metrics, which report the usable area rather than
    // the physical panel; getAccurateScreenDpi gives the full size.
    public static int getScreenWidth() {
        Resources resources = XSBCoreApplication.getInstance().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;// 获取屏幕的宽度
    }

    public static int getScreenHeight() {
        Resources resources = XSBCoreApplication.getInstance().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;// 获取屏幕的高度
    }

    // scaledDensity includes the user's font-size setting and no rounding is applied, e.g. 14 sp
    // at a scaledDensity of 3.0 gives 42.0.
    public static float sp2px(Resources resources, float sp) {
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }
    // The added 0.5 makes a caller's int cast round to nearest: 10 dp at density 2.75 gives 27.5 +
    // 0.5 = 28.0, which casts to 28 instead of truncating to 27.
    public static float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    /**
     * 获取屏幕密度
     * @return
     */
    public static float getScreenDensityDpi() {
        // Returns the density scale factor (for example 2.0 or 3.0), not a dots-per-inch count.
        Resources resources = XSBCoreApplication.getInstance().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.density;// 获取屏幕密度
    }

    /**
     * 图片大小根据屏幕适配,图片的宽度根据屏幕适配
     * @param imgHeight
     * @param imgWidth
     * @param imgCorrectWidth
     * @param imgCorrectHeight
     * @return
     */
    public static int[] imgScreenHeightScale(int imgHeight,int imgWidth,int imgCorrectWidth,int imgCorrectHeight){
        // The target height is the screen height divided by the reference width, times the
        // reference height. The image width is then scaled by the same ratio as its height.
        // Example: screen height 1920, reference 1080 by 600 gives 1066.67, so the height is 1066;
        // a 300-high, 400-wide image gets width 400 × 1066.67 / 300 ≈ 1422. The array is {height,
        // width}.
        float scale = (float) getScreenHeight()/imgCorrectWidth*imgCorrectHeight;
        return new int[]{(int)scale,(int)((imgWidth * (scale / imgHeight)))};
    }

    /**
     * 图片大小跟屏幕大小对应适配,图片的宽度根据屏幕适配
     * @param imgHeight
     * @param imgCorrectWidth
     * @return
     */
    public static int imgScreenScale(int imgHeight,int imgCorrectWidth){
        // Scales a height by the ratio of screen width to a reference width, e.g. screen 1080,
        // reference 750, height 200 gives 200 × 1.44 = 288.
        float scale = getScreenWidth()/(float)imgCorrectWidth;
        return (int)(imgHeight*scale);
    }

    /**
     * 按宽度设置View的宽高,高度按比例计算
     * @param view
     * @param imgHeight
     * @param imgWidth
     * @param width
     */
    public static void setViewLayoutViewHeight(View view, int imgHeight, int imgWidth, int width) {
        // A null view is ignored, but a non-null view must already have layout params or the next
        // line throws.
        if (view == null) {
            return;
        }
        view.getLayoutParams().width = width;
        // Height keeps the image aspect ratio and is rounded up. A 400-wide, 300-high image shown
        // 1080 wide gets 300 × 2.7 = 810. imgWidth must be non-zero for a finite ratio.
        view.getLayoutParams().height = (int) Math.ceil(imgHeight * ((double) width / imgWidth));
    }

    /**
     * 判断是否过期
     * @param date
     */
    public static boolean expiredTime(String date,String formatter,String timeFormatter) {
        // Despite the parameter names, formatter and date are both date strings, and timeFormatter
        // is the pattern used to parse them.
        SimpleDateFormat format = new SimpleDateFormat(timeFormatter);
        boolean isEntry = false;
        // Returns true only when the formatter instant is strictly earlier than the date instant.
        // Equal instants give false, and a parse failure on either string also gives false.
        try {
            Date date1 = format.parse(formatter);//后者
            Date date2 = format.parse(date);//前者
            isEntry =  date1.before(date2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return isEntry;
    }

    /**
     * 文件的目录
     *
     * @return
     */
    public static String getCache() {
        // The trailing separator lets callers append a file name directly, as mMainAd does.
        return XSBCoreApplication.getInstance().getCacheDir().getAbsolutePath()+File.separator;
    }

    /**
     * 获取缓存目录,不存在则创建
     * @return
     */
    public static String getDiskCacheDir(){
        // The mkdirs result is ignored. File drops the trailing separator, so unlike getCache the
        // returned path has none.
        File file = new File(getCache());
        if(!file.exists()){
            file.mkdirs();
        }
        return file.toString();
    }

    /**
     * 安装app
     * @param file
     */
    public static void Instanll(File file){
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, which has no task of its own.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = "application/vnd.android.package-archive";
        // The package-archive MIME type makes the system route this VIEW intent to the package
        // installer for the given file.
        intent.setDataAndType(Uri.fromFile(file), type);
        XSBCoreApplication.getInstance().getApplicationContext().startActivity(intent);
    }



    /**
     * 获取软件版本名称
     *
     * @return
     */
    public static String getVersionName() {
        // Falls back to an empty string when the package lookup fails or the info is null.
        PackageManager manager = XSBCoreApplication.getInstance().getPackageManager();
        PackageInfo info = null;
        String versionName = "";
        try {
            info = manager.getPackageInfo(XSBCoreApplication.getInstance().getPackageName(), 0);
            if (info != null) {
                versionName = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 去除html中的script、style及标签
     *
     * @param inputString
     * @return
     */
    public static String Html2Text(String inputString) {
        // Script blocks and style blocks are removed together with their contents before the
        // generic tag strip. Stripping tags first would leave the script and style bodies behind
        // as visible text. Any exception, including the one from a null input, yields an empty
        // string.
        String textStr;
        try {
            Pattern scriptPattern = Pattern.compile("<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>", Pattern.CASE_INSENSITIVE);
            String htmlStr = scriptPattern.matcher(inputString).replaceAll("");
            Pattern stylePattern = Pattern.compile("<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>", Pattern.CASE_INSENSITIVE);
            htmlStr = stylePattern.matcher(htmlStr).replaceAll("");
            Pattern tagPattern = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
            textStr = tagPattern.matcher(htmlStr).replaceAll("");
        } catch (Exception e) {
            System.err.println("Html2Text: " + e.getMessage());
            textStr = "";
        }
        // Collapses runs of spaces to a single space, e.g. "a   b" becomes "a b". It then deletes
        // blank or whitespace-only lines in multiline mode.
        return textStr.replaceAll("[ ]+", " ").replaceAll("(?m)^\\s*$(\\n|\\r\\n)", "");
    }

    /**
     * 答案内容嵌入html页面
     *
     * @param content
     * @return
     */
    public static String getAnswerHtmlString(String content) {
        // Wraps the fragment in a full page with a viewport meta tag, an external stylesheet and
        // inline CSS that caps image width. The content is inserted as is, without escaping.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0\"><link rel=\"stylesheet\" href=\"http://cdn.bootcss.com/bootstrap/3.3.5/css/bootstrap.min.css\"><style type='text/css'>body{font-size:1.6em;background-color:#F2F0F1}\n" +
                ".container {padding-right:13px;padding-left: 13px;}\n" +
                "h3{font-size:1.4em;}\n" +
                "article header{padding-bottom:5px;}\n" +
                "img{max-width:100% !important; height:auto !important}.container>article>content{word-wrap:break-word}</style></head><body><div class=\"container\">"
                + content + "</div></body></html>";
    }

    /**
     * 为html中的图片补全地址并添加点击事件
     */
    public static String getStringToImg(String str) {
        // The list is cleared before the empty check, so even an empty input leaves
        // mNewsDetailWebPic empty.
        AppConfig.mNewsDetailWebPic.clear();
        if (StringUtil.isEmptyString(str)) {
            return "";
        }
        // Only double-quoted src attributes match, and "." does not cross line breaks, so
        // single-quoted sources and tags split over lines are left untouched. Group 2 is the raw
        // source up to the closing quote.
        Pattern compile = Pattern.compile("(<img.*?src=\")(.*?)(\".*?>)");
        Matcher matcher = compile.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String url = ImageUrl(matcher.group(2));
            // The onClick handler calls imageClick on a page object named ttnews, so the WebView
            // must expose an object under that name. The replacement is quoted, so '$' and '\' in
            // URLs are kept literally.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group(1) + url + "\" onClick=\"javascript:ttnews.imageClick('" + url + "')\""));
            // URLs are added in match order, so the position of a URL in the list equals the
            // image's position in the page.
            AppConfig.mNewsDetailWebPic.add(url);
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * 获取html中的图片地址
     */
    public static List<String> getWebViewImgUrl(String str) {
        // Unlike the rewriting methods, this pattern accepts single or double quotes and returns
        // the sources raw, without ImageUrl completion. There is no null check, so a null input
        // throws. At least one character must appear between "<img" and "src" and after the
        // closing quote.
        List<String> list = new ArrayList<>();
        Pattern compile = Pattern.compile("<img.+?src=['\"](.+?)['\"].+?\\/?>");
        Matcher matcher = compile.matcher(str);
        while (matcher.find()) {
            list.add(matcher.group(1));
        }
        return list;
    }

    /**
     * 补全html中的图片地址
     */
    public static String editorFullImage(String str) {
        // Completes image sources like getStringToImg but adds no click handler. It does not clear
        // mNewsDetailWebPic first, so its URLs are appended after any already collected.
        if (StringUtil.isEmptyString(str)) {
            return "";
        }
        Pattern compile = Pattern.compile("(<img.*?src=\")(.*?)(\".*?>)");
        Matcher matcher = compile.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String url = ImageUrl(matcher.group(2));
            // quoteReplacement keeps "$" and "\" in URLs literal instead of treating them as group
            // references.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group(1) + url + "\""));
            AppConfig.mNewsDetailWebPic.add(url);
        }
        matcher.appendTail(sb);
        return sb.toString();
    }


    /**
     * 去除html中的script、style、标签及空白
     *
     * @param htmlStr
     * @return
     */
    public static String deleteStringHtml(String htmlStr) {
        // These patterns are case-sensitive, unlike Html2Text, so an uppercase SCRIPT or STYLE
        // block loses only its tags while its body stays as text.
        if (StringUtil.isEmptyString(htmlStr)) {
            return htmlStr;
        }
        Pattern compile = Pattern.compile("<script[^>]*?>[\\s\\S]*?<\\/script>");
        Matcher matcher = compile.matcher(htmlStr);
        htmlStr = matcher.replaceAll("");
        compile = Pattern.compile("<style[^>]*?>[\\s\\S]*?<\\/style>");
        matcher = compile.matcher(htmlStr);
        htmlStr = matcher.replaceAll("");
        Pattern p = Pattern.compile("<[^>]+>");
        Matcher m = p.matcher(htmlStr);
        htmlStr = m.replaceAll("");
        // The alternation starts with "\s*", so every whitespace character is removed, including
        // spaces between words: "a b" becomes "ab".
        htmlStr = htmlStr.replaceAll("\\s*|\t|\r|\n", "");
        // Removes the literal text "&nbsp" wherever it appears.
        return htmlStr.replaceAll("&nbsp", "");

    }

    /**
     * 去除html标签及换行
     *
     * @param htmlStr
     * @return
     */
    public static String replaceStringHtml(String htmlStr) {
        if (StringUtil.isEmptyString(htmlStr)) {
            return htmlStr;
        }
        // Strips any tag with at least one character inside the brackets. Spaces are kept, while
        // newlines, carriage returns and tabs are removed.
        Pattern p = Pattern.compile("<.+?>");
        Matcher m = p.matcher(htmlStr);
        htmlStr = m.replaceAll("");
        htmlStr = htmlStr.replaceAll("\n|\r|\t", "");
        return htmlStr.replaceAll("&nbsp", "");

    }

    /**
     * 去除UBB标签
     *
     * @param htmlStr
     * @return
     */
    public static String replaceStringUbb(String htmlStr) {
        if (StringUtil.isEmptyString(htmlStr)) {
            return htmlStr;
        }
        // Removes every bracketed token but keeps the text between tokens, e.g. "[b]hi[/b]"
        // becomes "hi". A quote block therefore keeps its quoted text here, unlike in
        // replaceStringUbbAndContent.
        htmlStr = htmlStr.replaceAll("\\[[^\\]]+\\]", "");
        return htmlStr;

    }

    /**
     * 去除UBB的quote引用及其内容
     *
     * @param htmlStr
     * @return
     */
    public static String replaceStringUbbAndContent(String htmlStr) {
        if (StringUtil.isEmptyString(htmlStr)) {
            return htmlStr;
        }
        // The lazy match ends at the first closing tag, and "." does not cross line breaks.
        // "[quote]x[/quote]y" becomes "y", while a quote block spanning lines is left in place.
        htmlStr = htmlStr.replaceAll("\\[quote\\].+?\\[/quote\\]", "");
        return htmlStr;

    }

    /**
     * 将手机号中间部分替换为****
     *
     * @param phone
     * @return
     */
    public static String replacePhone(String phone) {
        // The pattern only confirms that a run of at least 8 digits exists somewhere in the
        // string. The masking itself is positional: characters 0–2 are kept, "****" is inserted
        // and the text resumes at index 7. "13812345678" becomes "138****5678". A null phone
        // throws.
        Pattern p = Pattern.compile("(\\d{3})\\d+(\\d{4})");
        Matcher m = p.matcher(phone);
        if (m.find()) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        }
        return phone;
    }

    /**
     * 数据的base64解码
     * @param code
     * @return
     */
    public static String base64Totring(String code) {
        try {
            // The decoded bytes become a String using the platform default charset. On any
            // decoding failure the input is returned unchanged.
            code = new String(JavaBase64.decode(code));
        } catch (Exception e) {

        }
        return code;
    }

    /**
     * 判断图片url是否包含服务器地址,不包含则补全
     *
     * @param url
     * @return
     */
    public static String ImageUrl(String url) {
        // Null and empty values are returned as they are. Any value without an http or https
        // marker is prefixed with HttpUrlsBase.IMAGE_URL by plain concatenation, so "a/b.jpg"
        // becomes IMAGE_URL + "a/b.jpg".
        if (StringUtil.isEmptyString(url)) {
            return url;
        } else if (!getHost(url)) {
            return HttpUrlsBase.IMAGE_URL + url;
        }
        return url;
    }

    /**
     * 判断url是否包含服务器地址,不包含则补全
     *
     * @param url
     * @return
     */
    public static String fullUrl(String url) {
        // Same rule as ImageUrl, but the prefix is HttpUrlsBase.BASE_URL.
        if (StringUtil.isEmptyString(url)) {
            return url;
        } else if (!getHost(url)) {
            return HttpUrlsBase.BASE_URL + url;
        }
        return url;
    }

    /**
     * 判断url是否包含http://或https://
     *
     * @param str
     * @return
     */
    public static boolean getHost(String str) {
        // The scheme may appear anywhere in the string, not only at the start. A protocol-relative
        // "//host/x.jpg" counts as having no host, so callers prefix it.
        if (StringUtil.isEmptyString(str)) {
            return false;
        } else if (str.contains("http://") || str.contains("https://")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 自适应图片大小
     *
     */
    public static String webViewImgAuto(String desc) {

        // Forces every image to full width with automatic height, removes the body margin and sets
        // a base font size and line height.
        return "<html><head><style type='text/css'>body{margin:0;}img{width:100% !important;height:auto !important}\n" +
                "body,div,td,th{font-size:0.95em;line-height:1.3em;}</style></head><body>" + desc + "</body></html>";
    }

    public static String replaceHtmlStyle(String tag, String attr, String value, String htmlString) {
        // tag and attr are concatenated into the regex without escaping, so they must be free of
        // regex metacharacters. Only double-quoted attribute values are matched. With tag "img",
        // attr "width" and value "100%", the tag <img width="300" src="x"> becomes <img
        // width="100%" src="x">.
        String regex = "(\\<" + tag + ".+?" + attr + "\\=\").+?(\".+?>)";
        Pattern pattern = Pattern.compile(regex);
        Matcher metch = pattern.matcher(htmlString);
        StringBuffer sb = new StringBuffer();
        while (metch.find()) {
            // value goes into appendReplacement unquoted, so any "$" or "\" in it is read as
            // replacement syntax and must be escaped by the caller.
            metch.appendReplacement(sb, metch.group(1) + value + metch.group(2));
        }
        metch.appendTail(sb);
        return sb.toString();
    }

    // Reads the physical display size, including system bars, through getRealMetrics called via
    // reflection. If the call fails, the exception is printed and both entries stay 0.
    public static int[] getAccurateScreenDpi() {
        int[] realSize = new int[2];
        Display display = ((WindowManager) XSBCoreApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Class c;
        try {
            c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            realSize[0] = displayMetrics.widthPixels;
            realSize[1] = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realSize;

    }

    // Returns the physical height minus the usable height, e.g. 2340 − 2210 = 130 px taken by the
    // bottom bar. If getAccurateScreenDpi fails, realHeight is 0 and the result is negative.
    public static int getBottomKeyboardHeight() {
        int[] size = AppConfig.getAccurateScreenDpi();
        int realHeight = size[1];
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) XSBCoreApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return realHeight - (displayMetrics.heightPixels);
    }

    /**
     * 判断View是否在屏幕中可见
     * @param view
     * @return
     */
    public static boolean checkIsVisible(View view) {
        // The rect built from the screen size is only a holder. getLocalVisibleRect overwrites it
        // and returns true when any part of the view is visible.
        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();
        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        if (view.getLocalVisibleRect(rect)) {
            return true;
        }
        return false;
    }

    /**
     * 当前的时间
     * @return
     */
    public static long getNowTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 获取年份
     * @return
     */
    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取月份(+1)
     * @return
     */
    public static int getCurrentMoth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 yields 1 through 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 根据生日计算年龄
     * @param birthday
     * @return
     */
    public static int getAgeByBirthday(String birthday) {
        // The full "yyyy-MM-dd HH:mm:ss" form is tried first. A plain "yyyy-MM-dd" date is the
        // fallback; a string in neither form returns 0.
        Date birthDate = getFormatDate(birthday);
        if (birthDate == null) {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            try {
                birthDate = df.parse(birthday);
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        }
        Calendar cal = Calendar.getInstance();
        // A birth date later than now throws IllegalArgumentException instead of returning a
        // negative age.
        if (cal.getTime().before(birthDate)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDate);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        // The year difference is reduced by one when this year's birthday has not come yet.
        // Example: birth on month 3 day 15, today month 3 day 10, year difference 30: the months
        // are equal and 10 < 15, so the age is 29. An earlier current month also subtracts one.
        int age = yearNow - yearBirth;
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * 获取格式化时间
     * @param str
     * @return
     */
    public static String getFormatTime(String str, String formatStr) {
        // An empty output pattern defaults to "yyyy-MM-dd HH:mm:ss", and an empty input returns
        // "".
        if (StringUtil.isEmptyString(formatStr)) {
            formatStr = "yyyy-MM-dd HH:mm:ss";
        }
        if (StringUtil.isEmptyString(str)) {
            return "";
        }
        DateFormat bf;
        DateFormat df;
        try {
            // The input is an ISO-like value with a literal T. "yyyy-MM-ddTHH:mm:ss" is exactly 19
            // characters, so anything longer, whether milliseconds or a trailing zone letter, is
            // parsed with the milliseconds pattern. A parse failure returns "".
            if (str.length() <= 19) {
                bf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                df = new SimpleDateFormat(formatStr);
            } else {
                bf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                df = new SimpleDateFormat(formatStr);
            }
            Date dtF = bf.parse(str);
            str = df.format(dtF);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return str;
    }

    /**
     * 获取格式化时间
     * @param str
     * @param formatStr 格式
     * @return
     */
    public static String getFormatTime1(String str, String formatStr) {
        // The string is parsed and re-formatted with the same pattern, which normalizes it. The
        // default lenient parsing pads short fields, so a month written "3" comes back as "03",
        // and it rolls over out-of-range values. A parse failure returns "".
        if (StringUtil.isEmptyString(str)) {
            return "";
        }
        DateFormat sdf;
        try {
            sdf = new SimpleDateFormat(formatStr);
            Date dtF = sdf.parse(str);
            str = sdf.format(dtF);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return str;
    }

    /**
     * 获取格式化时间
     * @param str
     * @param formatStr 格式
     * @return
     */
    public static long getFormatTimeMillis(String str, String formatStr) {
        if (StringUtil.isEmptyString(formatStr)) {
            formatStr = "yyyy-MM-dd HH:mm:ss";
        }
        if (StringUtil.isEmptyString(str)) {
            return 0;
        }

        DateFormat df;
        try {
            // A "T" anywhere selects the ISO patterns, chosen by length as in getFormatTime. Any
            // other string is parsed with formatStr. Empty input and parse failures both return 0.
            if (str.contains("T")) {
                if (str.length() <= 19) {
                    df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                } else {
                    df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                }
            } else {
                df = new SimpleDateFormat(formatStr);
            }
            Date dtF = df.parse(str);
            return dtF.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取年月日形式的过去时间或几天前
     * @param str
     * @param formatStr
     * @return
     */
    public static String timeAgo(String str, String formatStr) {
        if (StringUtil.isEmptyString(formatStr)) {
            formatStr = "yyyy-MM-dd HH:mm:ss";
        }
        if (StringUtil.isEmptyString(str)) {
            return "";
        }
        DateFormat df = new SimpleDateFormat(formatStr);
        try {
            Date date = df.parse(str);
            long longTime = date.getTime();
            Date tempDate = new Date();
            long timeDiff = tempDate.getTime() - longTime;
            // The difference is converted to whole seconds before any threshold is checked.
            timeDiff /= 1000;

            long secondsAgo = timeDiff;
            long minutesAgo = Math.abs(secondsAgo / 60);
            long hoursAgo = Math.abs(minutesAgo / 60);
            // Thresholds in seconds: up to 15 gives the "just now" label, under 60 a seconds
            // count, and under 120 the one-minute label. Then minutes under 60 give a minutes
            // count, under 120 the one-hour label, hours under 24 an hours count, and under 48 the
            // one-day label. Otherwise a full year-month-day date is shown. A future time gives a
            // negative difference and lands in the first case. Example: 5400 s is 90 minutes,
            // which gives the one-hour label.
            if (secondsAgo <= 15) {
                return "刚刚";
            }
            if (secondsAgo < 60) {
                return secondsAgo + "秒前";
            }
            if (secondsAgo < 60 * 2) {
                return "1分钟前";
            }
            if (minutesAgo < 60) {
                return minutesAgo + "分钟前";
            }
            if (minutesAgo < 60 * 2) {
                return "1小时前";
            }
            if (hoursAgo < 24) {
                return hoursAgo + "小时前";
            }

            if (hoursAgo < 24 * 2) {
                return "1天前";
            }
            df = new SimpleDateFormat("yyyy年MM月dd日");
            return df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure.
        return "";

    }

    /**
     * 毫秒数转为yyyy-MM-dd HH:mm:ss格式字符串
     * @param milliSecond
     * @return
     */
    public static String getLongTime(long milliSecond) {
        // Zero and negative inputs give an empty string, so the epoch itself is never formatted
        // here.
        if (milliSecond <= 0) {
            return "";
        }
        Date date = new Date(milliSecond);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 获取字符串
     * @param milliSecond
     * @param formatStr
     * @return
     */
    public static String getLongTime(long milliSecond, String formatStr) {
        // Unlike the one-argument overload there is no guard, so 0 formats the epoch in the device
        // time zone.
        Date date = new Date(milliSecond);
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(date);
    }

    /**
     * 当前时间
     * @return
     */
    public static String getNowTime() {
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 当前时间
     * @param formatStr
     * @return
     */
    public static String getNowTime(String formatStr) {
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(date);
    }

    /**
     * 将yyyy-MM-dd HH:mm:ss格式字符串转换为时间
     *
     * @param str
     * @return
     */
    public static Date getFormatDate(String str) {
        // Returns null for empty input and on a parse failure. getAgeByBirthday relies on that
        // null to try its date-only fallback.
        if (StringUtil.isEmptyString(str)) {
            return null;
        }
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dtF = null;
        try {
            dtF = df.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dtF;

    }

    /**
     * 当前时间的毫秒数
     * @return
     */
    public static long getNowTimeMillisDate() {
        Date date = new Date();
        return date.getTime();
    }

    /**
     * 按指定格式获取当前时间
     * @param formatStr
     * @return
     */
    public static String getNowTimeFormat(String formatStr) {
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(date);
    }


    /**
     * 获取服务器时间
     * @return
     */
    public static long getCurrentAndServiewTimeZone() {
        Date date = new Date();
        // Shifts the device clock by the value that SharedPreferencesUtil stores, so the result is
        // only as accurate as that stored value.
        return date.getTime() + SharedPreferencesUtil.getInstance().getTime();
    }


    /**
     * 用系统浏览器打开网址
     */
    public static void startWebView(String url, Context context) {
        // Any failure is silently ignored, including a null URL or the absence of an app that can
        // handle the URI.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }



    /**
     * 字体大小跟着屏幕走
     *
     * @param baseFontSize 基础字号
     * @return
     */
    public static int getFontSize(int baseFontSize) {
        // Scales the size linearly with screen height against 940 px, e.g. base 16 on a 1880 px
        // screen gives 16 × 2 = 32.
        return (int) ((float) baseFontSize * getScreenHeight() / 940);
    }

    /**
     * 根据系统配置判定有没有虚拟按键
     *
     * @return
     */
    public static boolean hasNavBar() {
        // getIdentifier returns 0 when the framework has no such boolean resource, which is
        // reported as no navigation bar.
        int id = XSBCoreApplication.getInstance().getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return XSBCoreApplication.getInstance().getResources().getBoolean(id);
        } else {
            return false;
        }
    }

    /**
     * 根据系统配置及系统属性判定有没有虚拟按键
     *
     * @param context
     * @return
     */
    public static boolean hasNavigationBar(Context context) {
        boolean result = false;
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) XSBCoreApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();
        d.getMetrics(outMetrics);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(TDevice.getDisplayMetrics());
        Resources res = context.getResources();
        // The framework configuration value is the default answer. The system property below can
        // override it.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean configResult = false;
        if (resourceId > 0) {
            configResult = res.getBoolean(resourceId);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // A property value of "1" forces false, "0" forces true, and any other value, or a
            // reflection failure, keeps the configuration answer.
            if ("1".equals(navBarOverride)) {
                result = false;
            } else if ("0".equals(navBarOverride)) {
                result = true;
            } else {
                result = configResult;
            }
        } catch (Exception e) {
            result = configResult;
        }
        // Only when the answer is still false, it becomes the result of hasPermanentMenuKey for
        // this context.
        if (!result) {
            result = ViewConfiguration.get(context).hasPermanentMenuKey();
        }

        return result;
    }


    /**
     * 虚拟键的高度
     * @param context
     * @return int
     *
     */
    public static int getNavigationBarHeight(BaseActivity<?> context) {
        Resources resources = context.getResources();
        // Reads the framework's configured dimension, which exists independently of whether a bar
        // is currently shown. Returns 0 when the resource is absent.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        return (resourceId > 0) ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 虚拟键的高度
     * @return
     */
    public static int getNavigationBarHeight() {
        Resources resources = XSBCoreApplication.getInstance().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        // Same lookup as the overload above, but through the application resources, so it needs no
        // activity.
        return (resourceId > 0) ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 通过MediaMetadataRetriever获取视频第一帧作为缩略图
     *
     * @param videoPath 视频的本地路径
     * @return
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        // Stays null when the path cannot be read or no frame is available. The retriever is
        // released in every case, and a failure while releasing is only printed.
        Bitmap bitmap = null;
        //MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        //的接口，用于从输入的媒体文件中取得帧和元数据；
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据文件路径获取缩略图
            retriever.setDataSource(videoPath);
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 截取路径中的文件名称
     *
     * @param str
     * @return
     */
    public static String getFileName(String str) {
        if (StringUtil.isEmptyString(str)) {
            return "";
        }
        str = str.trim();
        File picFile = new File(str);
        return picFile.getName();
    }

    public static boolean deleteDirectory(String sPath) {
        //如果sPath不以文件分隔符结尾，自动添加文件分隔符
        final String separator = File.separator;
        // The separator is appended so the path always names a directory. A null sPath throws
        // here.
        if (!sPath.endsWith(separator)) {
            sPath = sPath + separator;
        }
        File dirFile = new File(sPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // listFiles returns null on an I/O error, which is reported as a failed delete.
        if (files == null) {
            return false;
        }
        // Files are deleted directly and subdirectories by recursion. The first failure stops the
        // loop, so later entries and the directory itself stay in place.
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = files[i].delete();
                if (!flag) {
                    break;
                }
            } //删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            return false;
        }

        //删除当前目录
        return dirFile.delete();
    }

    /**
     * 分割集合
     *
     * @param list      待分割的list
     * @param groupSize 每组的元素个数
     * @return 分割后的集合
     */
    public static <T> List<List<T>> splitList(List<T> list, int groupSize) {
        int size = list.size();
        // 计算可以分成多少组
        int num = (size + groupSize - 1) / groupSize;
        List<List<T>> newList = new ArrayList<List<T>>();
        for (int i = 0; i < num; i++) {
            List<T> list1 = new ArrayList<T>();
            for (int k = 0; k < size; k++) {
                // (k + groupSize) / groupSize equals i + 1 exactly when k / groupSize equals i, so
                // item k goes to group i. Each group scans from index 0 and stops at its last
                // index. Size 7 and group size 3 give [0,1,2], [3,4,5], [6].
                if ((k + groupSize) / groupSize == i + 1) {
                    list1.add(list.get(k));
                }
                if ((k + 1) == (i + 1) * groupSize) {
                    break;
                }
            }
            newList.add(list1);
        }
        return newList;
    }

    public static void setJpushTags() {
    }


    public static String formatStringZero(String str) {
        if (StringUtil.isEmptyString(str)) {
            return "";
        } else if (str.indexOf(".") > 0) {
            str = str.replaceAll("0+?$", "");//去掉多余的0
            str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
            return str;
        } else {
            return str;
        }
    }

    /**
     * 判断指定Activity是否在运行任务的底部
     *
     * @param context
     * @param className
     * @return
     */
    public static boolean isActivityRunning(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With a limit of 1 the list holds at most the most recent task, and its base (root)
        // activity class name is compared with className.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        if (runningTasks != null && runningTasks.size() > 0) {
            for (int i = 0; i < runningTasks.size(); i++) {
                if (className.equals(runningTasks.get(i).baseActivity.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置指定区间的字体大小和颜色
     *
     * @param context
     * @param str
     * @param textColor
     * @param start
     * @param end
     * @param ResId 字体大小资源
     * @return Spannable
     */
    public static Spannable textViewColorAndBold(Context context, String str, int textColor, int start, int end, int ResId) {
        Spannable spanText = new SpannableString(str);
        // The size comes from a dimension resource in pixels, hence dip = false, and textColor is
        // a color resource id rather than a color value. Despite the method name, no bold style is
        // applied.
        int titleFont = context.getResources().getDimensionPixelOffset(ResId);
        // SPAN_EXCLUSIVE_INCLUSIVE extends the span over text later inserted at its end. start and
        // end must lie within the string, or setSpan throws.
        spanText.setSpan(new AbsoluteSizeSpan(titleFont, false), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(textColor)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanText;

    }

    /**
     * 将字符串改为颜色字体
     */
    public static SpannableStringBuilder textViewColor(Context context, String msg, int color, int start, int end) {
        SpannableStringBuilder style = new SpannableStringBuilder(msg);
        // color is a resource id and is resolved through the context's resources.
        ForegroundColorSpan text_cColor = new ForegroundColorSpan(context.getResources().getColor(color));
        style.setSpan(text_cColor, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder textViewBold(Context context, String msg, int color, int start, int end) {
        SpannableStringBuilder style = new SpannableStringBuilder(msg);
        // The bold and color spans cover the same range with the same end-inclusive flag.
        StyleSpan styles = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan text_cColor = new ForegroundColorSpan(context.getResources().getColor(color));
        style.setSpan(text_cColor, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(styles, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    /**
     * 给TextView 添加中划线
     *
     * @param view
     */
    public static void setTextViewCenterLine(TextView view) {
        view.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces the paint's whole flag set, so any other flag set earlier, such as
        // underline, is cleared, and only anti-aliasing and strike-through remain.
        view.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //抗锯齿加中划线
    }

    public static void startTypeActivity(int nidTpo, String nType, Context activity, boolean isRedBackgroud) {

    }

    /**
     * 按屏幕密度缩放字号
     * @param textSizeData
     * @return
     */
    public static int textFontSize(int textSizeData){
       // Multiplies by the density factor, e.g. 14 at density 3.0 gives 42.
       return (int) (textSizeData*getScreenDensityDpi());
    }


    /**
     * 电话
     * @param context
     * @param phone
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_CALL dials immediately instead of opening the dialer, which requires the
        // CALL_PHONE permission at run time.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * 短信
     * @param phone
     * @param msg
     * @param context
     */
    public static void sendMessageInfo(String phone,String msg,Context context){
        // The smsto URI together with the sms_body extra opens a messaging app with the recipient
        // and text filled in.
        Uri uri = Uri.parse("smsto:"+phone);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body",msg);
        context.startActivity(intent);
    }

    /**
     * 选择视频
     * @param activity
     */
    public static void chooseVideo(Activity activity) {
        Intent intent = new Intent();
        intent.setType("video/mp4;audio/*");
        intent.setAction(Intent.ACTION_PICK);
        // The result comes back to the activity's onActivityResult under request code 1004, so the
        // activity must check for that code.
        activity.startActivityForResult(intent, 1004);
    }


    public static void HideKeyboard(View v) {

        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hiding uses the application window token of the view and is skipped when the input
        // method reports itself inactive.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }

    }


    /**
     * 设置WebView内容的字体
     *
     */
    public static String setWebViewTypeFace(Context context,String desc){
        if(StringUtil.isEmptyString(desc)){
            return desc;
        }
        String font_url="MyCustomFont";
        String backName=FontSwitcher.getInstance(context.getApplicationContext()).getCurrentFontName();
        String typeface;
        // Chooses between two bundled asset fonts depending on whether FontSwitcher maps the
        // current font name to a non-empty file entry. Both choices declare the same family name,
        // so the body rule stays the same.
        if(StringUtil.isEmptyString(FontSwitcher.getInstance(context.getApplicationContext()).getFontFileMap().get(backName))){
            typeface="<style>@font-face { font-family: '"+font_url+"';src: url('file:///android_asset/FZBiaoYS_GBK.ttf');} body{font-family:\""+font_url+"\";}</style></head>";
        }else{
            typeface="<style>@font-face { font-family: '"+font_url+"';src: url('file:///android_asset/FZBiaoYS_GBK_YS.ttf');} body{font-family:\""+font_url+"\";}</style></head>";
        }
        // replaceAll swaps every closing head tag for the style block. Because that block ends
        // with its own closing head tag, a page with no head gets one prepended before the
        // content.
        if(desc.contains("</head>")){
            desc=desc.replaceAll("</head>",typeface);
        }else{
            desc=typeface+desc;
        }
        return desc;
    }

    /**
     * webview 嵌入js
     * @param
     */
    public static String webViewAddJavaScript() {
        // s0 completes the "document.body.style." statement inside load_night. s7 and s3 hold the
        // same span query, and only s7 is used.
        String s0 = "backgroundColor='#222222'";
        String s1 = "document.body.style.opacity ='0.5';";
        String s3 = "var spans=document.getElementsByTagName('span');";
        String s4 = "var strongs=document.getElementsByTagName('strong');";
        String s5 = "for(var i=0;i<spans.length;i++)";
        String s6 = "for(var i=0;i<strongs.length;i++)";
        String s7 = "var spans=document.getElementsByTagName('span');";
        String sFun = "function textsize";

        // Defines three page functions that native code calls after the page loads. load_night
        // darkens the background, halves the body opacity and greys the spans and the first child
        // of each strong element. load_day restores those values. textsize(size) sets both the
        // font size and the line height of every span to size px.
        return "<script type=\"text/javascript\"> function load_night()" +
                "{document.body.style." + s0 + ";" +
                s1 + "" +
                s7 + "" +
                s5 + "{spans[i].style.color='#7F7E7E';}" +
                s4 + "" +
                s6 + "{strongs[i].firstChild.style.color='#7F7E7E';}}" +
                "function load_day(){document.body.style.backgroundColor='#ffffff';" +
                "document.body.style.opacity ='1';" +
                s7 + "" +
                s5 + "{spans[i].style.color='#3D3D3D';}" +
                s4 + "" +
                s6 + "{strongs[i].firstChild.style.color='#3D3D3D';}} " +
                sFun + "(size){var ps=document.getElementsByTagName('span');" +
                "for(var i=0;i<ps.length;i++)" +
                "{ps[i].style.fontSize=size+'px';" +
                "ps[i].style.lineHeight=size+'px'}}" +
                "</script>";
    }
}
