/*
 * Static helpers shared by the news screens. They cover view visibility and title-bar layout
 * driven by digits in a link's "gaze_control" parameter, error pages on a LoadingView, a
 * login-gated video-pick flow, URI-to-path resolution, saving images into the media store, QR
 * reading from a tapped image, and number, size and colour formatting. The video flow runs in
 * steps: startVideoSelection opens login or the media picker, and the caller passes each activity
 * result to handleVideoSelection, which may restart the flow, open a preview or return a path.
 * Saving goes from saveImage or saveImageToAlbum to a random-named file in the app's "pictures"
 * folder, then through notifyMediaStore, which falls back to scanMediaFile. State that lasts
 * across calls lives outside the class: the SelectionSpec instance, a SharedPreferences file per
 * cache key, and the "video_length_limit" setting.
 */
package com.pribevan.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.router.Router;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.network.BaseTask;
import com.google.zxing.Result;
import com.tormenix.xsb_permissions.PermissionsUtils;
import com.pribevan.commone.i.IAnimationIng;
import com.pribevan.commone.i.IAnimationView;
import com.pribevan.mvp.news_title.NewsTitleView;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.scanner.utils.QrBarToolUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.dialog.XSBBottomDialog;
import com.pribevan.web.bean.Zjrb_cp_select_media;
import com.pribevan.xsb_core_net.XSBBaseTask;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_news.NewsPicSavedListener;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_news_common.i.XSBCloneable;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_statistics.SWBuilder;
import com.pribevan.xsb_statistics.SWUtil;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.xsb.imagepicker.MimeType;
import com.selrovel.xsb.imagepicker.entity.Album;
import com.selrovel.xsb.imagepicker.entity.Item;
import com.selrovel.xsb.imagepicker.entity.SelectionSpec;
import com.selrovel.xsb.imagepicker.ui.AlbumPreviewFromUriActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Registers a receiver that only this app can send to: RECEIVER_NOT_EXPORTED from API 33;
     * below it that flag is ignored, so the app's signature permission, declared in the manifest,
     * guards the receiver.
     */
    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }
    public static final int CODE_1001 = 1001;
    public static final int CODE_10090 = 10090;
    public static final int CODE_1002 = 1002;
    /**
     * CODE_NOT_FOUND, CODE_CHANNEL_CLOSED, CODE_NO_SUBORDINATE, CODE_NO_DATA,
     * CODE_LOCATION_FAILED, CODE_INVALID_ADDRESS, CODE_LIVE_OFFLINE and CODE_EMPTY_DATA are
     * errorCode values that the private showLoadingError switches on, each choosing its own image,
     * text and reload button.
     */
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_CHANNEL_CLOSED = 506;// 频道未开通
    public static final int CODE_NO_SUBORDINATE = 507;
    public static final int CODE_NO_DATA = 508;
    public static final int CODE_LOCATION_FAILED = 600;// 定位失败
    /**
     * Request code used by saveImage and saveImageToAlbum when they ask for storage permission, so
     * the grant result comes back under it.
     */
    public static final int REQUEST_PERMISSION_STORAGE = 700;
    public static final int CODE_800 = 800;
    public static final int CODE_INVALID_ADDRESS = 804;// 无效地址
    public static final int CODE_LIVE_OFFLINE = 904;// 直播下架
    public static final int CODE_EMPTY_DATA = 1004;
    public static final String CHANNEL_NOT_OPEN_MESSAGE = "该频道暂未开通，敬请期待";
    /**
     * saveImage treats a url starting with this prefix as inline PNG data and writes the decoded
     * payload itself instead of loading it through Glide.
     */
    public static final String PNG_BASE64_PREFIX = "data:image/png;base64,";
    public static final int CODE_100901 = 100901;
    /**
     * handleVideoSelection branches on these three codes: 5001 for the picker or preview result,
     * 701 for a system video-pick result, and 6001 for the login page that may come before the
     * picker.
     */
    public static final int REQUEST_SELECT_MEDIA = 5001;//选择媒体文件
    public static final int REQUEST_PICK_VIDEO = 701;
    public static final int REQUEST_LOGIN = 6001;//登录码
    public static final int DEFAULT_VIDEO_LENGTH_LIMIT = 60;

    /**
     * Only XSBBaseTask instances have a cache key, so any other task gives null. The key names
     * both the SharedPreferences file and the entry inside it, and the stored JSON is parsed with
     * fastjson into the task's declared return type. A missing or empty entry, or one that fails
     * to parse, gives null.
     */
    public static <T> RT<T> getCache(BaseTask<RT<T>> baseTask) {
        if (!(baseTask instanceof XSBBaseTask)) return null;
        String cacheKey = ((XSBBaseTask) baseTask).getCacheKey();
        Type returnType = baseTask.getReturnType();
        SharedPreferences sharedPreferences = XSBCoreApplication.getInstance().getSharedPreferences(cacheKey, Context.MODE_PRIVATE);
        String cachedJson = sharedPreferences.getString(cacheKey, null);
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                return JSON.parseObject(cachedJson, returnType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sizes the child view_titleBg to cover the status bar plus the title bar: the status bar
     * height plus the xsb_view_title_view_height dimension, cut to int, plus 3 px. For example, a
     * 72 px status bar and a 144.0 px dimension give 219 px. The return value is the child, not
     * the argument, and is null when the child is missing or the argument is null.
     */
    public static View adjustTitleBgHeight(final View view) {
        if (view == null) return view;
        final View view_titleBg = view.findViewById(R.id.view_titleBg);
        if (view_titleBg != null) {
            ViewGroup.LayoutParams params = view_titleBg.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = (int) (StatusBarUtils.getStatusBarHeight(view.getContext()) + view.getContext().getResources().getDimension(R.dimen.xsb_view_title_view_height)) + 3;
            view_titleBg.setLayoutParams(params);
        }
        return view_titleBg;
    }

    /**
     * 路径有问号并且路径不存在，则剪掉问号以及后面的字符串
     *
     * @param url
     * @return
     */
    public static String stripQueryIfFileMissing(String url) {
        // new File(null) throws, so url must not be null. Only the text before the first '?' is
        // kept, so a missing "/data/x.mp4?t=3" becomes "/data/x.mp4". A file that exists keeps its
        // query, because the whole string already names a real file.
        String newUrl = url;
        boolean exist = new File(newUrl).exists();
        if (!exist) {
            if (newUrl.contains("?")) {
                String[] split = newUrl.split("\\?");
                newUrl = split[0];
            }
        }
        return newUrl;
    }

    /**
     * 设置view 不同的显示状态
     *
     * @param view       view
     * @param visibility 显示状态
     * @return
     */
    public static <T extends View> T setVisibilityIfChanged(T view, int visibility) {
        // A null view is returned as null with no effect, and setVisibility is called only when
        // the state actually differs.
        if (view != null && view.getVisibility() != visibility)
            view.setVisibility(visibility);
        return view;
    }

    /**
     * The short form the callers use: {@link #setVisibilityIfChanged}.
     */
    public static <T extends View> T setVisibility(T view, int visibility) {
        return setVisibilityIfChanged(view, visibility);
    }

    /**
     * 获取 gaze_control 多字符控制的整数数字
     *
     * @param linkUrl        链接地址
     * @param cIndexFromLeft 读取字符的下标
     * @return 返回值0,1,2...9
     */
    public static int getGazeControlDigit(String linkUrl, int cIndexFromLeft) {
        // Each character of the gaze_control value is one digit flag: for "…?gaze_control=20",
        // index 0 gives 2 and index 1 gives 0. '#' is escaped to %23 first, so Uri.parse keeps it
        // inside the query instead of starting a fragment that would cut the value off. A null
        // url, an opaque URI such as "mailto:x", a missing or empty parameter, or an index past
        // the end gives 1. A negative index throws inside the try and also gives 1. A non-digit
        // character gives its offset from '0', e.g. 'a' gives 49.
        if (linkUrl == null) return 1;
        Uri uri;
        uri = linkUrl.contains("#") ? Uri.parse(linkUrl.replaceAll("#", "%23")) : Uri.parse(linkUrl);
        if (uri.isOpaque()) return 1;
        String gaze_controls = uri.getQueryParameter("gaze_control");
        if (TextUtils.isEmpty(gaze_controls)) return 1;
        try {
            char[] chars = gaze_controls.toCharArray();
            if (cIndexFromLeft < chars.length) {
                return chars[cIndexFromLeft] - '0';
            } else {
                return 1;
            }
        } catch (Exception e) {
            return 1;
        }

    }

    /**
     * 设置view 不同的显示状态
     *
     * @param view       view
     * @param visibility 显示状态
     * @return
     */
    public static <T extends View> T setVisibilityAnimated(final T view, final int visibility, int anim_showID, int anim_closeID) {
        // Showing sets the new state before the show animation starts, so the animation is drawn
        // on a visible view. Hiding leaves the view as it is until the hide animation ends and
        // only then applies the new state. An animation id of 0 means no animation for that
        // direction, and a view already in the requested state is left alone.
        if (view == null) return null;
        if (view != null && view.getVisibility() != visibility) {
            if (visibility == View.VISIBLE) {
                view.setVisibility(visibility);
                if (anim_showID != 0)
                    AnimUtils.startShowAnim(view.getContext(), view, anim_showID);
            } else {
                if (anim_closeID != 0) {
                    AnimUtils.startHideAnim(view.getContext(), view, anim_closeID, new IAnimationView() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Until this callback runs, the view still reports its old visibility,
                            // so a call made during the hide animation compares against that old
                            // state.
                            view.setVisibility(visibility);
                        }
                    });
                } else {
                    view.setVisibility(visibility);
                }
            }
        }
        return view;
    }

    /**
     * 获取 gaze_statusBar 多字符控制的整数数字
     *
     * @param linkUrl        链接地址
     * @param cIndexFromLeft 读取字符的下标
     * @return 返回值0,1,2...9
     */
    public static int getGazeStatusBarDigit(String linkUrl, int cIndexFromLeft) {
        // Reads the gaze_statusBar parameter the same way getGazeControlDigit reads gaze_control.
        // Every fallback gives 0 here (opaque URI, missing value, index out of range, exception);
        // only a null url gives 1.
        if (linkUrl == null) return 1;
        Uri uri;
        uri = linkUrl.contains("#") ? Uri.parse(linkUrl.replaceAll("#", "%23")) : Uri.parse(linkUrl);
        if (uri.isOpaque()) return 0;
        String gaze_controls = uri.getQueryParameter("gaze_statusBar");
        if (TextUtils.isEmpty(gaze_controls)) return 0;
        try {
            char[] chars = gaze_controls.toCharArray();
            if (cIndexFromLeft < chars.length) {
                return chars[cIndexFromLeft] - '0';
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Slides the view by animating its bottom margin between 0 (shown) and minus its layout height
     * (hidden). It acts only when the margin sits exactly at the opposite end. With height 120, a
     * hide needs margin 0 and animates to -120, and a show needs -120 and animates to 0. Any other
     * margin, including one partway through an animation, and any view without margin layout
     * params returns false without calling the listener.
     */
    public static boolean animateBottomSlide(View view, IAnimationIng listener, boolean isShow) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            int oldMrg = marginLayoutParams.bottomMargin;// 底部边距
            int newMrg;
            if (isShow && oldMrg == 0 - layoutParams.height) {
                newMrg = 0;
                AnimUtils.animateMargin(view, 4, oldMrg, newMrg, 170L, listener);
                return true;
            } else if (!isShow && oldMrg == 0) {
                newMrg = 0 - layoutParams.height;
                AnimUtils.animateMargin(view, 4, oldMrg, newMrg, 170L, listener);
                return true;
            }
        }
        return false;
    }


    /**
     * 指定字符串中必须加红的字
     */
    public static SpannableString highlightChars(int desc, String sourceString, char[] highlightChars) {
        // desc is the colour int given to each ForegroundColorSpan. Every occurrence of every
        // listed character gets its own span, so "a.b.c" with {'.'} gets spans at positions 1 and
        // 3. A null or empty array returns the text with no spans.
        SpannableString sp = new SpannableString(sourceString);
        char[] highlightCharArr = highlightChars;

        if (highlightCharArr != null && highlightCharArr.length > 0) {
            int len = highlightCharArr.length;
            for (int i = 0; i < len; i++) {
                char highlightChar = highlightCharArr[i];
                // Each character is quoted before compiling, so characters such as '.', '*' or '('
                // match only themselves.
                Matcher matcher = Pattern.compile(Pattern.quote(String.valueOf(highlightChar))).matcher(sp);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    sp.setSpan(new ForegroundColorSpan(desc), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return sp;
    }

    /**
     * Handles the activity result of one step of the video-pick flow and returns a path only when
     * the flow has ended. REQUEST_LOGIN restarts the flow if login succeeded and returns null.
     * REQUEST_PICK_VIDEO with a readable row opens the preview under REQUEST_SELECT_MEDIA and
     * returns null, because the path comes with that later result. Otherwise the path is the first
     * selected path, or else the resolved URI. data must be non-null for every code except
     * REQUEST_LOGIN, and either the activity or the fragment must be given.
     */
    public static String handleVideoSelection(int videoLengthLimit, Intent data, int requestCode, Activity hotAtivity, Fragment fragment) {
        boolean isLogin = XSBCoreApplication.getInstance().isLogin();
        String path = null;
        if (requestCode == REQUEST_LOGIN) {
            if (isLogin) {
                startVideoSelection(videoLengthLimit, hotAtivity, fragment);
            }
            return null;//登录成功，重新执选择流程
        }
        Uri selectedUri = data.getData();
        // hotAtivity, when given, must be a FragmentActivity or this cast throws; when it is null,
        // the fragment's activity supplies the context.
        Context context = (FragmentActivity) hotAtivity;
        if (context == null) {
            context = fragment.getActivity();
        }
        boolean isPickVideo = requestCode == REQUEST_PICK_VIDEO;
        if (isPickVideo && selectedUri != null) {
            // When no Item can be built from the row, the preview is skipped and control falls
            // through to the path lookup after this block, still using data's URI.
            Cursor cursor = context.getContentResolver().query(selectedUri, null, null, null, null);
            Item item = null;
            if (cursor != null) {
                // Item is built from the first row. An empty cursor leaves item null.
                if (cursor.moveToFirst())
                    item = Item.fromCursor(cursor);
                cursor.close();
            }
            String absolutePath = getFilePathFromUri(context, selectedUri);//绝对路径
            path = absolutePath;
            // A null path from getFilePathFromUri becomes an empty File here, so the parent lookup
            // below cannot throw.
            File file = new File(absolutePath == null ? "" : absolutePath);
            // A null or parentless path from getFilePathFromUri gives an empty directory. The album
            // is built only to carry the directory into the preview.
            String defaultDir = file.getParentFile() == null ? "" : file.getParentFile().getPath();
            Album album = new Album("0", defaultDir, "", 1L);//伪album
            if (item != null) {
                // These settings go to the shared SelectionSpec instance rather than into the
                // intent: video only, one item, a 1 s minimum, and a maximum of videoLengthLimit,
                // or 60 s when that is 0 or negative.
                SelectionSpec selectionSpec = SelectionSpec.getInstance();
                selectionSpec.mimeTypeSet = MimeType.ofVideo();
                selectionSpec.mediaTypeExclusive = false;
                selectionSpec.showSingleMediaType = false;
                selectionSpec.spanCount = 4;
                selectionSpec.countable = true;
                selectionSpec.maxSelectable = 1;//max select 1
                selectionSpec.minVideoTime = 1;//min video time 1s
                selectionSpec.maxVideoTime = videoLengthLimit > 0 ? videoLengthLimit : 60;

                Intent previewIntent = new Intent(context, AlbumPreviewFromUriActivity.class); //要打开的界面
                previewIntent.putExtra("extra_album", album);
                previewIntent.putExtra("extra_item", item);
                previewIntent.putExtra("extra_result_original_enable", false); //原图标志位
                // The result returns under REQUEST_SELECT_MEDIA to the fragment when one is given,
                // otherwise to the activity.
                if (fragment != null)
                    fragment.startActivityForResult(previewIntent, REQUEST_SELECT_MEDIA);
                else
                    hotAtivity.startActivityForResult(previewIntent, REQUEST_SELECT_MEDIA);
                return null;
            }
        }
        // A picker or preview result carries the chosen paths in this list, and only the first one
        // is used. When the list is missing or empty, for example after a REQUEST_PICK_VIDEO whose
        // row built no Item, the URI is resolved again and overwrites the earlier path.
        List<String> stringArrayListExtra = data.getStringArrayListExtra("extra_result_selection_path");

        if (isEmpty(stringArrayListExtra)) {
            if (selectedUri != null) {
                path = getFilePathFromUri(context, selectedUri);
            }
        } else {
            path = stringArrayListExtra.get(0);
        }
        // An empty or null path only triggers a toast; the caller still receives that value and
        // must check it.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showToast(hotAtivity == null ? fragment.getActivity() : hotAtivity, "没有解析到视频地址");
        }
        return path;
    }

    /**
     * Counts beans whose id_2 is non-empty. A null list, null entries and empty ids add nothing,
     * so a null list gives 0.
     */
    public static int countBeansWithId(List<NewsBean> list) {
        int countWithIdNotEmpty = 0;
        if (!isEmpty(list)) {
            for (NewsBean newsBean : list) {
                if (newsBean != null) {
                    if (!TextUtils.isEmpty(newsBean.id_2)) {
                        countWithIdNotEmpty++;
                    }
                }
            }
        }
        return countWithIdNotEmpty;
    }

    /**
     * Runs the same flow with the limit read from the "video_length_limit" setting, or 60 when
     * that setting is unset.
     */
    public static String handleVideoSelection(Intent data, int requestCode, Activity hotAtivity, Fragment fragment) {
        return handleVideoSelection(SPUtil.get().getInt("video_length_limit", 60), data, requestCode, hotAtivity, fragment);
    }

    /**
     * A null collection counts as size 0.
     */
    public static int sizeOf(Collection c) {
        return (c == null ? 0 : c.size());
    }

    /**
     * 计数显示: inUnits 时 1万 及以上写成 "1.2万"、"35万"、"1.5亿" (一位小数, 截断), 否则原样
     */
    public static String formatCount(long count, boolean inUnits) {
        // Values under 10 000, or any value when inUnits is false, are printed as they are. From
        // 100 000 000 up, the unit switches to 亿. tenths is the count in tenths of a unit,
        // truncated. 15 000 gives 15, so "1.5万". 20 000 gives 20 with a zero tenth, so "2万". 123
        // 456 gives 123 but shows "12万", because values of ten units or more drop the decimal.
        if (!inUnits || count < 10000) {
            return String.valueOf(count);
        }
        long unit = count < 100000000L ? 10000L : 100000000L;
        String name = unit == 10000L ? "万" : "亿";
        long tenths = count * 10 / unit;
        return (tenths % 10 == 0 || count / unit >= 10 ? String.valueOf(count / unit) : (tenths / 10) + "." + (tenths % 10)) + name;
    }

    /**
     * 未登录时跳转登录，已登录时打开视频选择页
     */
    public static void startVideoSelection(int videoLengthLimit, Activity hotAtivity, Fragment fragment) {
        // The login page opens under REQUEST_LOGIN so that its result, passed to
        // handleVideoSelection, calls this method again once the user is logged in. For login the
        // fragment is preferred when given, while openMediaPicker below prefers the activity.
        if (!XSBCoreApplication.getInstance().isLogin()) {
            if (fragment != null)
                JumpUtils.activityJump(fragment, R.string.loginregister_login_path, REQUEST_LOGIN);
            else
                JumpUtils.activityJump(hotAtivity, R.string.loginregister_login_path, REQUEST_LOGIN);
            return;
        }
        // The request asks for one editable video from 1 s up to the limit, or 60 s when the limit
        // is 0 or negative. openMediaPicker parses the count and duration strings back into ints.
        Zjrb_cp_select_media media = new Zjrb_cp_select_media();
        media.count = "1";
        media.type = "video";
        media.isedit = "1";
        media.minDuration = "1";
        media.maxDuration = String.valueOf(videoLengthLimit > 0 ? videoLengthLimit : 60);
        openMediaPicker(media, hotAtivity, fragment, REQUEST_SELECT_MEDIA);
    }

    /**
     * 不足两位的数字前补0
     */
    public static String padTwoDigits(int value) {
        // 7 gives "07" and 12 gives "12".
        if (value <= 9) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    public static void startVideoSelectionWithDefaultLimit(Activity hotAtivity, Fragment fragment) {
        // The limit is read in seconds, with 60 when the setting has never been written.
        int videoLengthLimit = SPUtil.get().getInt("video_length_limit", 60);//秒
        startVideoSelection(videoLengthLimit, hotAtivity, fragment);
    }

    /**
     * Returns the whole asset as one UTF-8 string. An asset that cannot be opened, or an empty
     * one, gives null.
     */
    public static String getAsset(Context context, String path) {
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(path);
            return readStreamToString(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 显示加载错误页
     *
     * @param loadingView 错误页布局资源
     * @param status      错误码
     */
    public static void showLoadingError(LoadingView loadingView, int status) {
        // Passes no message, so codes whose text comes from errorMsg show no text.
        showLoadingError(loadingView, null, status);
    }

    /**
     * 获取应用在外部存储中的目录路径
     *
     * @param context 上下文
     * @return 返回包名对应文件夹的路径
     */
    public static String getAppMediaPath(Context context) {
        // Passing null makes getAppSubDirInExternal name the folder after the package.
        return getAppSubDirInExternal(context, null);
    }

    /**
     * 显示加载错误页
     *
     * @param loadingView 错误页布局资源
     * @param errorMsg    错误信息
     * @param errorCode   错误码
     */
    public static void showLoadingError(final LoadingView loadingView, String errorMsg, int errorCode) {
        // Shows the error image; errorMsg is used only by the codes that take their text from it.
        showLoadingError(loadingView, errorMsg, errorCode, true);
    }

    /**
     * The app's folder of that name in external storage (see getAppSubDirInExternal).
     */
    public static File getExternalSubDir(Context context, String subRootDirName) {
        return new File(getAppSubDirInExternal(context, subRootDirName));
    }

    /**
     * The app's media folder ("media" under getAppSubDirInExternal), ending in a separator so a
     * file name can be appended.
     */
    public static String getAppMediaDir(Context context) {
        return getAppSubDirInExternal(context, "media") + File.separator;
    }

    /**
     * Returns the absolute path, without a trailing separator, of the external files dir plus
     * subRootDirName, or plus the package name when that is empty, and creates the folder when it
     * is absent. When external storage is not mounted or the folder cannot be created, it returns
     * the internal files directory itself, not a subfolder of it, so different subfolder names
     * then share one place. For example, "pictures" on mounted storage gives the external files
     * dir plus "/pictures".
     */
    public static String getAppSubDirInExternal(Context context, String subRootDirName) {
        String mediaRootDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File exRootDir = context.getExternalFilesDir(null);
            String dir;
            if (!TextUtils.isEmpty(subRootDirName)) {
                dir = subRootDirName;
            } else {
                dir = context.getPackageName();
            }

            File subRootDir = new File(exRootDir, dir);
            boolean subExists = true;
            if (!subRootDir.exists())
                subExists = subRootDir.mkdirs();
            if (subExists)
                mediaRootDir = subRootDir.getAbsolutePath();
            else
                mediaRootDir = context.getFilesDir().getAbsolutePath();
        } else {
            mediaRootDir = context.getFilesDir().getAbsolutePath();
        }
        return mediaRootDir;
    }

    /**
     * 显示加载错误页
     *
     * @param loadingView 错误页布局资源
     * @param errorMsg    错误信息
     * @param errorCode   错误码
     * @param showImage   是否显示图标
     */
    public static void showLoadingError(final LoadingView loadingView, String errorMsg, int errorCode, boolean showImage) {
        // Passes showImage through and leaves useMessage off.
        showLoadingError(loadingView, errorMsg, errorCode, showImage, false);
    }

    /** Like showLoadingError, but a non-empty errorMsg replaces the text the code would show (no network still wins). */
    public static void showLoadingErrorWithMessage(final LoadingView loadingView, String errorMsg, int errorCode) {
        showLoadingError(loadingView, errorMsg, errorCode, true, true);
    }

    /**
     * Chooses the image, text and reload label for the code, then shows the view. Having no
     * network overrides every code with the network image and text. errorMsg becomes the text only
     * for CODE_EMPTY_DATA, -1, 50010, 50011 and -2, or for any code when useMessage is set and the
     * network is up. Unknown codes get the generic retry text. For example, CODE_LIVE_OFFLINE with
     * a network gives the 404 image, the delisted text and no reload button. When showImage is
     * false, 0 is passed as the image id.
     */
    private static void showLoadingError(final LoadingView loadingView, String errorMsg, int errorCode, boolean showImage, boolean useMessage) {
        if (loadingView == null) return;
        loadingView.setBackgroundColor(loadingView.getResources().getColor(R.color.color_normal_bg));
        int errorImageResId = 0;
        String errorText = null;
        String reloadText = "重新加载";
        boolean showReload = true;
        if (!NetUtils.isNetworkAvailable(loadingView.getContext())) {
            errorImageResId = R.mipmap.default_page_network;
            errorText = "网络连不上，请检查网络设置";
        } else {
            switch (errorCode) {
                case CODE_NOT_FOUND:
                // CODE_LIVE_OFFLINE shares the 404 image with CODE_NOT_FOUND but gets its own text
                // and no reload button.
                case CODE_LIVE_OFFLINE:
                    errorImageResId = R.mipmap.default_page_404;
                    if (errorCode == CODE_LIVE_OFFLINE) {
                        showReload = false;
                        errorText = "直播已下架，看看别的吧";
                    } else
                        errorText = "糟糕！页面被外星人劫走了";
                    break;
                case CODE_INVALID_ADDRESS:
                    showReload = false;
                    errorImageResId = R.mipmap.default_page_404;
                    errorText = "地址无效";
                    break;
                case CODE_EMPTY_DATA:
                    showReload = false;
                    errorImageResId = R.mipmap.default_page_empty_data;
                    errorText = errorMsg;
                    break;
                case -1:
                    showReload = false;
                    errorImageResId = R.mipmap.defaultpage_not_opening;
                    errorText = errorMsg;
                    break;
                case CODE_CHANNEL_CLOSED:
                    showReload = false;
                    errorText = CHANNEL_NOT_OPEN_MESSAGE;
                    errorImageResId = R.mipmap.defaultpage_not_opening;
                    break;
                case CODE_NO_SUBORDINATE:
                    errorText = loadingView.getContext().getResources().getString(R.string.empty_Subordinate_Text);
                    errorImageResId = R.mipmap.defaultpage_not_opening;
                    reloadText = "点我选择";
                    break;
                case CODE_NO_DATA:
                    errorText = "没有发现数据~";
                    errorImageResId = R.mipmap.defaultpage_not_opening;
                    reloadText = "点击重试";
                    break;
                case CODE_LOCATION_FAILED:// 定位失败
                    errorText = "定位失败";
                    errorImageResId = R.mipmap.defaultpage_load;
                    reloadText = "点我选择城市";
                    break;
                case 50010:
                    errorImageResId = R.mipmap.defaultpage_load;
                    errorText = errorMsg;
                    reloadText = "点我选择城市";
                    break;
                case 50011:
                    errorImageResId = R.mipmap.defaultpage_not_opening;
                    errorText = errorMsg;
                    reloadText = "点我选择城市";
                    break;
                case -2:// 暂无评论
                    errorImageResId = R.mipmap.default_page_empty_comment;
                    errorText = errorMsg;
                    showReload = false;
                    break;
                case 10086:// 过载保护
                    errorImageResId = R.mipmap.defaultpage_load;
                    // This text comes from the core-net module's own string resources, which is
                    // why that module's R is fully qualified here.
                    errorText = XSBCoreApplication.getInstance().getString(com.pribevan.xsb_core_net.R.string.xsb_core_net_toCrowded);
                    break;
                default:
                    //连接超时、解析json异常、网络异常都提示“网络不通畅”
                    errorImageResId = R.mipmap.defaultpage_load;
                    errorText = "网络突然不通畅了，再试一下吧";
                    break;
            }
        }
        if (useMessage && !TextUtils.isEmpty(errorMsg) && NetUtils.isNetworkAvailable(loadingView.getContext()))
            errorText = errorMsg;
        setVisibilityIfChanged(loadingView, View.VISIBLE);
        loadingView.setReloadText(reloadText).stopLoadingError(showImage ? errorImageResId : 0, errorText, showReload);
    }


    /**
     * 动态申请权限（有fragment）
     *
     * @param fragment   显示fragment
     * @param activity   显示Activity
     * @param explain    权限说明语
     * @param requestKey 动态请求标识
     * @param matchRes   请求权限
     * @return true 有权限；false 申请权限
     */
    public static boolean requestPermissions(Activity activity, Fragment fragment, String explain, int requestKey, String... matchRes) {
        // The two wrappers below pass null for whichever host they do not have.
        return PermissionsUtils.checkAndRequestCore(activity, fragment, explain, requestKey, matchRes);
    }

    /**
     * 动态申请权限（有Activity）
     *
     * @param activity   显示Activity
     * @param explain    权限说明语
     * @param requestKey 动态请求标识
     * @param matchRes   请求权限
     * @return true 有权限；false 申请权限
     */
    public static boolean requestActivityPermissions(Activity activity, String explain, int requestKey, String... matchRes) {
        return requestPermissions(activity, null, explain, requestKey, matchRes);
    }

    /**
     * 动态申请权限（有fragment）
     *
     * @param fragment   显示fragment
     * @param explain    权限说明语
     * @param requestKey 动态请求标识
     * @param matchRes   请求权限
     * @return true 有权限；false 申请权限
     */
    public static boolean requestFragmentPermissions(Fragment fragment, String explain, int requestKey, String... matchRes) {
        return requestPermissions(null, fragment, explain, requestKey, matchRes);
    }

    /**
     * Reads two gaze_control digits: index 1 equal to 2 hides the whole title view, and index 0
     * equal to 0 hides its extra right button. A link without the parameter reads 1 for both, so
     * both show when an icon is given. A non-positive iconresid hides the extra button whatever
     * the digit says. With "gaze_control=12" and an icon, the button is set up but the title view
     * itself is gone.
     */
    public static void setTitleRightIcon(String homeRecommendDetailUrl, NewsTitleView view, int iconresid) {
        if (view != null) {
            if (getGazeControlDigit(homeRecommendDetailUrl, 1) == 2) {
                Utils.setVisibilityIfChanged(view, View.GONE);
            } else {
                Utils.setVisibilityIfChanged(view, View.VISIBLE);
            }
            Utils.setVisibilityIfChanged(view.getTitle_layout_right_extra(),
                    getGazeControlDigit(homeRecommendDetailUrl, 0) == 0
                            ? View.GONE : View.VISIBLE);
            if (iconresid > 0)
                view.getTitle_layout_right_extra().setImageResource(iconresid);
            else
                Utils.setVisibilityIfChanged(view.getTitle_layout_right_extra(), View.GONE);
        }
    }


    /**
     * Digit index 1 of gaze_control equal to 2 hides the status-bar spacer, the divider, the
     * content row and the background together. Any other value, including the default 1 when the
     * parameter is missing, shows all four.
     */
    public static void setTitleBarVisibility(String currentUrl, TitleView titleView, ViewGroup titleBarLayout) {
        int statusBarDigit = Utils.getGazeControlDigit(currentUrl, 1);
        if (titleView != null) {
            if (statusBarDigit == 2) {
                Utils.setVisibilityIfChanged(titleView.getView_statusBar(), View.GONE);
                Utils.setVisibilityIfChanged(titleView.getView_line(), View.GONE);
                Utils.setVisibilityIfChanged(titleView.getRl_content(), View.GONE);
                Utils.setVisibilityIfChanged(titleView.getView_titleBg(false), View.GONE);
            } else {
                Utils.setVisibilityIfChanged(titleView.getView_statusBar(), View.VISIBLE);
                Utils.setVisibilityIfChanged(titleView.getView_line(), View.VISIBLE);
                Utils.setVisibilityIfChanged(titleView.getRl_content(), View.VISIBLE);
                Utils.setVisibilityIfChanged(titleView.getView_titleBg(false), View.VISIBLE);
            }
        }

    }

    /**
     * 将json 转换为 对象 或 字符串
     */
    public static Object convertToJsonObject(String dataitem) {
        // Returns the fastjson object when dataitem parses, otherwise dataitem unchanged, so
        // callers must check the runtime type of the result.
        Object obj = dataitem;
        try {
            obj = JSON.parseObject(dataitem);
        } catch (Exception e) {
        }
        return obj;
    }

    /**
     * 判断集合是否为空
     */
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.size() == 0;
    }

    /**
     * 根据URI获取文件路径
     *
     * @param context
     * @param uri
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        // With canReturnUri set, a URI that has no scheme comes back as its full string rather
        // than only its path.
        return getPathFromUri(context, uri, true);
    }

    /**
     * 根据URI获取文件路径
     *
     * @param context
     * @param uri
     * @param canReturnUri
     * @return
     */
    public static String getPathFromUri(Context context, Uri uri, boolean canReturnUri) {
        // A URI without a scheme is treated as a path already. With a scheme, resolveDocumentPath
        // looks up the path, and any exception there, such as a non-numeric downloads id, gives
        // null.
        if (uri == null)
            return null;
        if (TextUtils.isEmpty(uri.getScheme())) {
            if (canReturnUri) {
                return uri.toString();
            } else {
                return uri.getPath();
            }
        } else {
            try {
                return resolveDocumentPath(context, uri);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * 根据URI获取文件路径
     *
     * @param context
     * @param uri
     * @return
     */
    @SuppressLint("NewApi")
    private static String resolveDocumentPath(Context context, Uri uri) {
        // Handles three kinds of URI: a document URI from the media or downloads provider, a
        // content URI whose provider has a _data column, and a file URI. Document URIs from other
        // providers, and any other scheme, give null.
        String pathFolder = null;
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // MediaProvider
            // DownloadsProvider
            String docId = DocumentsContract.getDocumentId(uri);
            // Any type other than "video" or "audio", including "image", falls back to the images
            // table.
            if (isMediaDocument(uri)) {
                String[] split = docId.split(":");
                // Media document ids look like "type:id". The type picks the video, audio or
                // images table, and the part after the colon is the id.
                String id = split[1];
                Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(split[0]))
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                else if ("audio".equals(split[0]))
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

                // _ID has the same column name in the video, audio and images tables, so the
                // Images constant works as the selection for each of them.
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                pathFolder = queryDataColumn(context, mediaUri, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                // Downloads document ids are parsed as a long and appended to the public downloads
                // URI; a non-numeric id throws here.
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));

                pathFolder = queryDataColumn(context, contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            pathFolder = queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            pathFolder = uri.getPath();
        }
        return pathFolder;
    }

    /**
     * Shows a bottom sheet for a tapped image with two rows: position 0 loads the image as a
     * bitmap and tries to read a QR code from it, and position 1 saves it. The dialog is dismissed
     * before either action starts.
     */
    public static void showImageActionDialog(final Context context, final String currentImageUrl,
                                             final NewsDetailPresenter newsDetailPresenter, final NewsDetailBean newsBean, final NewsPicSavedListener newsPicSavedListener) {
        XSBBottomDialog.show(context, new XSBBottomDialog.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String item, int position, XSBBottomDialog XSBBottomDialog) {
                XSBBottomDialog.dismiss();
                if (position == 0) {
                    GlideApp.with(context).asBitmap().load(currentImageUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Result result = decodeQrCode(resource);
                                    if (result != null && !TextUtils.isEmpty(result.getText())) {
                                        String content = result.getText();
                                        // A leading byte-order mark triggers the clean-up, and
                                        // replace then removes every U+FEFF in the text, not only
                                        // the first one.
                                        if (content.startsWith("\ufeff")) {
                                            content = content.replace("\ufeff", "");
                                        }
                                        // 以/开头的是Router 路由路径
                                        boolean isRouterPath = content.startsWith("/");
                                        // Text starting with "/" goes to Router as a path and
                                        // anything else through Router.to. When Router reports
                                        // that it cannot open either, the raw text is shown on the
                                        // scanner result page instead.
                                        boolean jumpFailed = isRouterPath ? !Router.with(context).toPath(content) : !Router.with(context).to(content);
                                        if (jumpFailed) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("ScannerResultActivityKey", content);
                                            JumpUtils.activityJump(context, R.string.ScannerResultActivityPath, bundle);
                                        }
                                    } else {
                                        ToastUtils.showToast(context, "未识别到二维码");
                                    }

                                }
                            });

                } else if (position == 1) {
                    // saveImage returns true once permission is granted, before a remote image is
                    // written, so this event is logged whether or not the save later succeeds.
                    if (saveImage(context, currentImageUrl, newsPicSavedListener)) {
                        if (newsDetailPresenter != null)
                            newsDetailPresenter.onEvent("保存按钮", "A0025", "PictureRelatedOperation", "图集详情页", newsBean, null, null, "图片保存", null, null);
                    }
                }
            }
        }, new String[]{"识别图中二维码", "保存图片"});
    }

    public static Object placeholderNeverUsed() {
        return null;
    }

    public static Result decodeQrCode(Bitmap bitmap) {
        return QrBarToolUtils.decodeBitmap(bitmap);
    }

    /**
     * 通过其他方式获取本地路径<br>
     */
    private static String queryFilePathSimple(Context context, Uri uri) {
        return queryDataColumn(context, uri, null, null);
    }

    /**
     * 打开图片选择器，并提供拍照入口
     *
     * @return 拍照保存的文件 Uri，无权限时为 null
     */
    @TargetApi(16)
    public static Uri startPickImageOrCapture(Context context, int requestCode, int permissionRequestCode) {
        // Only an Activity context asks for camera and storage permission and starts the chooser.
        // With any other context no screen opens, but the capture URI is still returned. The
        // caller keeps the returned URI, because it is where the camera app was told to write the
        // photo. null means permission was not yet granted; that grant result arrives under
        // permissionRequestCode.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
            if (!requestActivityPermissions(activity,
                    XSBCoreApplication.getInstance().getString(R.string.permissions_camera_explain), permissionRequestCode,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                return null;
            }
        }
        String separator = File.separator;
        // The target is the shared Pictures folder on external storage, not the app's own folder,
        // and the folder is not created here.
        String dir = String.valueOf(Environment.getExternalStorageDirectory()) + separator + Environment.DIRECTORY_PICTURES + separator;
        // HH is a 24-hour clock, so each second of a day gives a distinct file name.
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        Uri uri = Uri.fromFile(new File(dir + fileName));
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*;video/*");
        Intent chooserIntent = Intent.createChooser(pickIntent, "选择图片");
        // The pick intent is the chooser's main entry, and the capture intent is offered beside it
        // through EXTRA_INITIAL_INTENTS.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        if (activity != null) {
            activity.startActivityForResult(chooserIntent, requestCode);
        }
        return uri;
    }

    /**
     * The "\\A" delimiter matches only at the start of input, so next() returns the whole stream
     * as one token; an empty stream leaves result null.
     */
    private static String readStreamToString(InputStream inputStream) {
        String result = null;
        try {
            Scanner scanner = new Scanner(inputStream, "UTF-8").useDelimiter("\\A");
            if (scanner.hasNext()) result = scanner.next();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A document URI is a media document when its authority is the system media documents
     * provider.
     */
    private static boolean isMediaDocument(Uri uri) {
        return ("com.android.providers.media.documents".equals(uri
                .getAuthority()));
    }

    /**
     * A document URI is a downloads document when its authority is the system downloads documents
     * provider.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * 从数据库获取图片路径
     *
     * @param context       Context
     * @param uri           Uri
     * @param selection     String
     * @param selectionArgs String[]
     * @return Path
     */
    private static String queryDataColumn(Context context, Uri uri, String selection,
                                          String[] selectionArgs) {
        // Reads the _data column of the first matching row. No row, a provider without that
        // column, or any query error gives null, and the cursor is closed on every path.
        Cursor cursor = null;
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Estimates the scroll offset as the first visible position times that row's height, minus its
     * top. Position 3 with 200 px rows and top -50 gives 650. The figure is exact only when every
     * row above has that same height. The list needs a LinearLayoutManager and at least one
     * visible row.
     */
    public static int getScrollY(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItem);
        return firstVisibleItem * firstVisibleItemView.getHeight() - firstVisibleItemView.getTop();
    }

    /**
     * Joins tab ids with commas: ids a, b and c give "a,b,c", a single tab gives its id alone, and
     * a null or empty list gives null.
     */
    public static String getChildrenStr(List<NewsTab> channelList) {
        int size = sizeOf(channelList);
        if (size > 0) {
            StringBuilder builder = new StringBuilder(channelList.get(0).id);
            if (size > 1)
                builder.append(",");
            for (int i = 1; i < size - 1; i++) {
                builder.append(channelList.get(i).id);
                builder.append(",");
            }
            if (size > 1)
                builder.append(channelList.get(size - 1).id);
            return builder.toString();
        }
        return null;
    }

    public static long getVideoFileSize(String filePath) {
        return NewsCommonUtils.getVideoSizeBytes(filePath);
    }

    public static <V> WeakReference<V> weakRef(V value) {
        return new WeakReference<>(value);
    }

    public static boolean hasAtLeast20(Collection collection) {
        return sizeAtLeast(collection, 20);
    }

    /**
     * A null collection counts as too small, so the result is false.
     */
    public static boolean sizeAtLeast(Collection collection, int size) {
        return collection != null && collection.size() >= size;
    }

    public static boolean hasAtLeast5(Collection collection) {
        return sizeAtLeast(collection, 5);
    }

    /**
     * Hides the soft keyboard through the currently focused view; with no focused view nothing
     * happens.
     */
    public static void hideKeyBoard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to a new UUID-named file in the app's "pictures"
     * folder, then registers it with the media store. context must be an Activity, because the
     * permission request casts it. Returns false when the bitmap is null, permission is not yet
     * granted, or no new file was created; every one of those except the permission case reports
     * failure to the listener. A write error after the file exists still returns true and reaches
     * only the listener.
     */
    public static boolean saveImageToAlbum(final Context context, final Bitmap bitmap,
                                           final NewsPicSavedListener listener) {
        // Listener callbacks are posted to the main thread, so this may run on a worker thread.
        // When the listener is null, no callback is made on any path.
        if (bitmap == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifySaveFailed(listener);
                }
            });
            return false;
        }
        final String ex_permission_explain = XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain);
        boolean hasPermission = requestActivityPermissions((Activity) context, ex_permission_explain, REQUEST_PERMISSION_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasPermission) {
            return false;
        }
        // Dashes are stripped from the UUID, so the name is 32 hex characters plus ".jpg".
        String fileName = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        File tempFile = new File(getAppSubDirInExternal(context, "pictures"), fileName);
        // Stays false unless this call created the file, so a file that already existed is treated
        // as a failure below.
        boolean isExistFile = false;
        if (!tempFile.exists())//文件不存在时新建
            try {
                isExistFile = tempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        notifySaveFailedOnIoError(listener);
                    }
                });
                return false;
            }
        if (isExistFile) {
            OutputStream outS = null;
            try {
                outS = new FileOutputStream(tempFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outS);
                outS.flush();
                // The media store is told about the file only after the flush, so on Android 10
                // and later the copy it makes holds the full image.
                notifyMediaStore(context, tempFile, fileName);
                if (listener != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            notifySaveSucceeded(listener);
                        }
                    });
                }
            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        notifySaveFailedOnException(listener);
                    }
                });
            } finally {
                if (outS != null)
                    try {
                        outS.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifySaveFailedOnNoFile(listener);
                }
            });
            return false;
        }
        return true;
    }

    public static boolean saveImage(Context context, String url, NewsPicSavedListener listener) {
        return saveImage(context, url, listener, true);
    }

    /**
     * A "data:image/png;base64," url is decoded and written at once as a new .png. Any other url
     * is loaded by Glide as a file and passed to UtilsClosure4 along with the same url, listener
     * and toast flag. The return value is true whenever permission was granted, whatever happens
     * next, and failures reach only the toast and the listener. context must be an Activity
     * because of the cast in the permission request.
     */
    public static boolean saveImage(Context context, String url, NewsPicSavedListener listener, boolean showToast) {
        final String ex_permission_explain = XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain);
        boolean hasPermission = requestActivityPermissions((Activity) context, ex_permission_explain, REQUEST_PERMISSION_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasPermission) {
            return false;
        }
        if (url.startsWith(PNG_BASE64_PREFIX)) {
            // The payload is the part after the prefix's comma, decoded with NO_WRAP.
            byte[] bytes = Base64.decode(url.split(",")[1], Base64.NO_WRAP);
            String fileName = UUID.randomUUID().toString().replace("-", "") + ".png";
            File tempFile = new File(getAppSubDirInExternal(context, "pictures"), fileName);
            FileOutputStream outS = null;
            try {
                // 文件已存在或创建失败时不写入
                if (!tempFile.exists() && tempFile.createNewFile()) {
                    outS = new FileOutputStream(tempFile);
                    outS.write(bytes);
                    outS.flush();
                    if (showToast) {
                        ToastUtils.showToast(context, "图片已保存到本地");
                    }
                    // The media store takes the MIME type from the .png file name.
                    notifyMediaStore(context, tempFile, fileName);
                    if (listener != null) {
                        // Here the listener receives the source url, whereas saveImageToAlbum
                        // passes a message text to hasSaved.
                        listener.hasSaved(url);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (showToast) {
                    ToastUtils.showToast(context, "保存失败");
                }
                if (listener != null) {
                    listener.onSaveImageFailed(e.getLocalizedMessage());
                }
            } finally {
                if (outS != null)
                    try {
                        outS.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        } else {
            Glide.with(context).asFile().load(url).into(new UtilsClosure4(url, context, listener, showToast));
        }
        return true;
    }

    /**
     * 判断是否安装了目标应用
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Compares against every package this app can see. From Android 11, visibility is limited
        // by the manifest's package queries, so an installed but hidden app reads as absent.
        int i = 0;
        PackageManager localPackageManager = context.getPackageManager();
        List<PackageInfo> localList = localPackageManager.getInstalledPackages(0);
        List<String> infoname = new ArrayList<String>();
        if (localList != null) {
            for (; i < localList.size(); i++) {
                infoname.add(localList.get(i).packageName);
            }
        }
        if (infoname.contains(packageName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts '#' followed by exactly 3 or 6 hex digits in either case. "#fff" and "#1A2b3C" pass,
     * while "#ff00ff00" with alpha and "fff" without '#' fail.
     */
    public static boolean isHexColor(String str) {
        String pattern = "^#([0-9a-fA-F]{6}|[0-9a-fA-F]{3})$";
        return Pattern.matches(pattern, str);
    }

    /**
     * A case-insensitive suffix check for .jpg, .gif, .jpeg, .bmp and .png; unlike
     * isImageExtension it does not accept webp or wbmp.
     */
    public static boolean isImageFileName(final String fileName) {
        if (fileName.toLowerCase().endsWith(".jpg")) {
            return true;
        }
        if (fileName.toLowerCase().endsWith(".gif")) {
            return true;
        }
        if (fileName.toLowerCase().endsWith(".jpeg")) {
            return true;
        }
        if (fileName.toLowerCase().endsWith(".bmp")) {
            return true;
        }
        if (fileName.toLowerCase().endsWith(".png")) {
            return true;
        }
        return false;
    }

    /**
     * Uses the text after the last dot, so "a.tar.png" gives PNG and a name with no dot is
     * rejected. "photo.WebP" passes because the extension is upper-cased before the comparison.
     */
    public static boolean isImageExtension(final String fileName) {
        int pos = fileName.lastIndexOf(".");
        if (pos < 0)
            return false;
        String ext = fileName.substring(pos + 1).toUpperCase();
        if ("JPG".equals(ext) || "JPEG".equals(ext) || "GIF".equals(ext) || "PNG".equals(ext)
                || "BMP".equals(ext) || "WBMP".equals(ext) || "WEBP".equals(ext)) {
            return true;
        }
        return false;
    }

    /**
     * Encodes the bitmap as WEBP at quality 70, falls back to JPEG at 60 when WEBP compression
     * reports failure, and returns the bytes as single-line Base64. A null bitmap or an I/O error
     * gives null.
     */
    public static String getStringByBitmap(Bitmap bm) {
        if (bm != null) {
            String result = null;
            ByteArrayOutputStream os = null;
            try {
                os = new ByteArrayOutputStream();
                boolean waps = bm.compress(Bitmap.CompressFormat.WEBP, 70, os);
                if (!waps) {
                    bm.compress(Bitmap.CompressFormat.JPEG, 60, os); // 60 为JPEG压缩质量
                }
                os.flush();
                os.close();
                result = Base64.encodeToString(os.toByteArray(), Base64.NO_WRAP);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.flush();
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * Anything under 1024 bytes shows as "1KB". Larger sizes go through divide(), which keeps
     * three decimals rounded down, and are printed with two decimals. 1536 bytes gives 1.5, then
     * "1.50KB", then "1.5KB". 5 242 880 bytes gives "5.00MB", then "5MB".
     */
    @SuppressLint("DefaultLocale")
    public static String formatFileSize(long filesize) {
        String fileSizeString = "";
        if (filesize < 1024L) {
            fileSizeString = "1KB";
        } else if (filesize < 1024L * 1024) {
            float memFloat = divide(filesize, 1024);
            fileSizeString = String.format("%.2fKB", memFloat);
        } else if (filesize < 1024 * 1024 * 1024L) {
            float memFloat = divide(filesize, 1024 * 1024);
            fileSizeString = String.format("%.2fMB", memFloat);
        } else {
            float memFloat = divide(filesize, 1024 * 1024 * 1024L);
            fileSizeString = String.format("%.2fGB", memFloat);
        }
        // Either ".00" is removed, so "2.00MB" becomes "2MB" and "10.00KB" becomes "10KB", or
        // only the last decimal zero is stripped, so "1.50MB" becomes "1.5MB" and "1.20KB"
        // becomes "1.2KB".
        if (fileSizeString.contains(".00")) {
            fileSizeString = fileSizeString.replace(".00", "");
        } else if (fileSizeString.endsWith("0KB")) {
            fileSizeString = fileSizeString.replace("0KB", "KB");
        } else if (fileSizeString.endsWith("0MB")) {
            fileSizeString = fileSizeString.replace("0MB", "MB");
        } else if (fileSizeString.endsWith("0GB")) {
            fileSizeString = fileSizeString.replace("0GB", "GB");
        }
        return fileSizeString;
    }

    /**
     * Scales only the alpha channel and leaves RGB unchanged: alpha 255 with factor 0.5 gives 127,
     * because the cast truncates.
     */
    public static int adjustColorAlpha(int color, float factor) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);
        int adjustedAlpha = (int) (alpha * factor);
        return Color.argb(adjustedAlpha, red, green, blue);
    }

    /**
     * This and the other failure helpers pass the same text and run on the main thread through a
     * Handler; a null listener is skipped.
     */
    private static void notifySaveFailed(NewsPicSavedListener listener) {
        if (listener != null)
            listener.onSaveImageFailed("保存失败");
    }

    /**
     * 未绑定手机号时跳转绑定页
     */
    public static boolean checkBindPhone(Context context, int RequestCode) {
        // Returns true when the account has a mobile number; otherwise it opens the bind page
        // under RequestCode and returns false.
        if (TextUtils.isEmpty(XSBCoreApplication.getInstance().getAccount().mobile)) {
            JumpUtils.activityJump(context, R.string.loginregister_bind_phone_path, RequestCode);
            return false;
        }
        return true;
    }

    private static void notifySaveFailedOnIoError(NewsPicSavedListener listener) {
        if (listener != null)
            listener.onSaveImageFailed("保存失败");
    }

    /**
     * Returns the login state; when logged out it also opens the login page under RequestCode, so
     * the result goes to the calling activity.
     */
    public static boolean checkLogin(Context context, int RequestCode) {
        boolean ok = XSBCoreApplication.getInstance().isLogin();
        if (!ok) {//登录
            JumpUtils.activityJump(context, R.string.loginregister_login_path, RequestCode);
        }
        return ok;
    }

    /**
     * Unlike the failure helpers, this one does not check for null; saveImageToAlbum posts it only
     * when a listener exists.
     */
    private static void notifySaveSucceeded(NewsPicSavedListener listener) {
        listener.hasSaved("图片已保存到本地");
    }

    /**
     * The fragment form of checkLogin, so the login result is delivered to the fragment.
     */
    public static boolean checkLoginFragment(Fragment frag, int RequestCode) {
        boolean ok = XSBCoreApplication.getInstance().isLogin();
        if (!ok) {//登录
            JumpUtils.activityJump(frag, R.string.loginregister_login_path, RequestCode);
        }
        return ok;
    }

    private static void notifySaveFailedOnException(NewsPicSavedListener listener) {
        if (listener != null)
            listener.onSaveImageFailed("保存失败");
    }

    private static void notifySaveFailedOnNoFile(NewsPicSavedListener listener) {
        if (listener != null)
            listener.onSaveImageFailed("保存失败");
    }

    /**
     * Scrolls so the item's top lines up with the list's top (offset 0); other layout managers are
     * left alone.
     */
    public static void scrollToItem(RecyclerView.LayoutManager layoutManager, int position) {
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Makes a saved image visible in the gallery. Below Android 10 the file is scanned where it
     * is. From Android 10 on, a new MediaStore row is inserted under DCIM with the file name and a
     * PNG or JPEG type chosen by the ".png" suffix, and the bytes are copied into it. The gallery
     * then holds its own copy, and the app-folder file stays. Any error outside the copy falls
     * back to a scan, and a null file does nothing.
     */
    public static void notifyMediaStore(Context context, File dirPicFile, String imageName) {
        if (dirPicFile == null)
            return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            scanMediaFile(context, dirPicFile, imageName);
        } else {
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
                values.put(MediaStore.Images.Media.MIME_TYPE, imageName != null && imageName.endsWith(".png") ? "image/png" : "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                ContentResolver resolver = context.getContentResolver();
                final Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (insertUri != null) {
                    OutputStream os = null;
                    try {
                        os = resolver.openOutputStream(insertUri);
                        String sourcePath = dirPicFile.getAbsolutePath();
                        // java.nio.file needs API 26, which this Android 10-and-later branch
                        // always meets.
                        Path sourceFilePath = Paths.get(sourcePath);
                        LogUtils.logCallback("-----------notifyImages-------->" + sourceFilePath);
                        // A failed copy closes the stream and removes the inserted MediaStore row.
                        Files.copy(sourceFilePath, os);
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (os != null)
                            try {
                                os.close();
                            } catch (IOException closeError) {
                                closeError.printStackTrace();
                            }
                        resolver.delete(insertUri, null, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                scanMediaFile(context, dirPicFile, imageName);
            }
        }

    }

    /**
     * Returns a new list of clones in the original order. Clones that come back null are dropped,
     * so the result can be shorter than the input, and a null list gives null. A null element
     * throws when it is cloned.
     */
    @SuppressWarnings("unchecked")
    public static <T extends XSBCloneable> List<T> cloneList(List<T> list) {
        if (list == null) {
            return null;
        }
        List copies = new ArrayList<>();
        for (T item : list) {
            XSBCloneable copy = (XSBCloneable) item.clone();
            if (copy != null) {
                copies.add(copy);
            }
        }
        return copies;
    }

    /**
     * Asks MediaScannerConnection to scan the file with a MIME type based on its name, and also
     * sends the ACTION_MEDIA_SCANNER_SCAN_FILE broadcast. An error from the scanner is logged and
     * the broadcast is still sent.
     */
    public static void scanMediaFile(Context context, File file, String imageName) {
        try {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{imageName != null && imageName.endsWith(".png") ? "image/png" : "image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    LogUtils.logCallback("--------notifyImagesLow--------->" + path + "-->" + uri);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }


    /**
     * A null builder is ignored.
     */
    public static void sendSWStatistics(SWBuilder builder) {
        if (builder != null) {
            SWUtil.send(builder);
        }
    }

    /**
     * Copies src into dst, creating or truncating dst, with one channel transfer of src's size.
     * Both channels are closed even when the transfer throws, and the IOException reaches the
     * caller.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    /**
     * event_duration is the whole seconds since startTime in milliseconds, truncated: a start 2
     * 500 ms ago sends "2". A null builder sends nothing.
     */
    public static void sendSWStatisticsEventDuration(SWBuilder builder, long startTime) {
        if (builder != null) {
            builder.putParam("event_duration", String.valueOf((System.currentTimeMillis() - startTime) / 1000));
            SWUtil.sendWithDuration(builder);
        }
    }

    /**
     * Deletes the file at path unless isKeep is set; an empty path or a missing file does nothing.
     */
    public static void deleteFileNotKeep(boolean isKeep, String path) {
        if (!TextUtils.isEmpty(path) && !isKeep) {
            File file = new File(path);
            if (file.exists())
                file.delete();
        }
    }

    /**
     * A null builder is ignored.
     */
    public static void sendSWStatisticsEvent(SWBuilder builder) {
        if (builder != null) {
            SWUtil.sendEvent(builder);
        }
    }

    public static String formatDisplayTime(long stamp) {
        return NewsCommonUtils.displayTimeByMS_YMD(stamp);
    }

    /**
     * Tells the RecyclerView that adapter content changes do not change its own size, so it does
     * not re-measure itself for them.
     */
    public static void setFixedSize(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Builds each BigDecimal from the float's decimal string, so the quotient is not skewed by
     * binary float error, then keeps three decimals rounded down. 1536/1024 gives 1.5 and 1000/3
     * gives 333.333.
     */
    public static float divide(float data, float divisor) {
        BigDecimal dataDecimal = new BigDecimal(Float.toString(data));
        BigDecimal divisorDecimal = new BigDecimal(Float.toString(divisor));
        return dataDecimal.divide(divisorDecimal, 3, BigDecimal.ROUND_FLOOR).floatValue();
    }

    /**
     * @param forward 是否显示加号
     */
    public static String formatNumber(long num, boolean forward) {
        // Negative counts show as 0 and counts under 10 000 as plain digits; larger ones go
        // through formatNumber(long) and get a trailing "+" when forward is set.
        if (num < 0) num = 0;
        if (num < 10000) {
            return String.valueOf(num);
        } else {
            return formatNumber(num) + (forward ? "+" : "");
        }
    }

    /**
     * Renders the drawable at its intrinsic size. Non-opaque drawables get ARGB_8888 to keep
     * transparency; opaque ones get RGB_565 at half the memory. The drawable needs a positive
     * intrinsic width and height, since createBitmap rejects sizes of 0 or less.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();   //获取drawable长宽
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Removes every ".0" from NewsCommonUtils.parserLongNum's text, so text such as "3.0万" becomes
     * "3万"; a null or empty result passes through unchanged.
     */
    public static String formatNumber(long number) {
        String formatted = NewsCommonUtils.parserLongNum(number);
        return !TextUtils.isEmpty(formatted) && formatted.contains(".0") ? formatted.replace(".0", "") : formatted;
    }

    /**
     * True when both are null or both are equal; one null and one non-null gives false.
     */
    public static boolean equalsNullSafe(String first, String second) {
        if (first == null && second == null) return true;
        return TextUtils.equals(first, second);
    }

    /**
     * Writes the response under the task's cache key on an io thread, so the caller does not wait
     * for the write. Tasks that are not XSBBaseTask are not cached, and the write's completion is
     * not reported back.
     */
    public static void cacheResult(BaseTask baseTask, final RT rt) {
        if (!(baseTask instanceof XSBBaseTask)) return;
        Observable.just((XSBBaseTask) baseTask).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<XSBBaseTask>() {
                    @Override
                    public void accept(XSBBaseTask task) throws Exception {
                        com.pribevan.xsb_core_net.Utils.putToCache(task.getCacheKey(), rt);
                    }
                });
    }

    public static SWBuilder buildStatisticsBuilder(String eventId, String eventName, String actionName, String channelName) {
        return SWBuilder.create(eventId, eventName, actionName, channelName);
    }

    /**
     * Scales both axes by the same factor without filtering, so 200×100 with 0.5 gives 100×50. A
     * null origin gives null, and the original bitmap is not recycled.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float scale) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(scale, scale);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        if (newBM.equals(origin)) {
            return newBM;
        }
        return newBM;
    }

    /**
     * Gets a bitmap from a GIF's first frame, from a BitmapDrawable, or by drawing the drawable,
     * then builds a Palette asynchronously. The swatches are tried in this order: dark vibrant,
     * light vibrant, vibrant, dark muted, light muted, muted. The first one present supplies the
     * colour, and when none is found the callback gets gray rgb(89, 89, 89).
     */
    public static void extractPaletteColor(Drawable target, final PaletteAsyncListener callback) {
        Bitmap b = null;
        if (target instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) target;
            b = gifDrawable.getFirstFrame();
        } else if (target instanceof BitmapDrawable) {
            BitmapDrawable gifDrawable = (BitmapDrawable) target;
            b = gifDrawable.getBitmap();
        }
        if (b == null)
            b = drawableToBitmap(target);
        if (b != null) {
            Palette.from(b).generate(new Palette.PaletteAsyncListener() {
                @Override
                public void onGenerated(@Nullable Palette palette) {
                    int colorToFill = 0;
                    if (palette != null) {
                        Palette.Swatch vibrant = palette.getDarkVibrantSwatch();//活力鲜明，深色
                        Palette.Swatch vibrantLight = palette.getLightVibrantSwatch();//活力鲜明，浅色

                        Palette.Swatch mutedLight = palette.getVibrantSwatch();

                        Palette.Swatch mutedDark = palette.getDarkMutedSwatch();
                        Palette.Swatch muted = palette.getLightMutedSwatch();
                        Palette.Swatch mutedLightVibrant = palette.getMutedSwatch();
                        if (vibrant != null) {
                            colorToFill = vibrant.getRgb();
                        } else if (vibrantLight != null) {
                            colorToFill = vibrantLight.getRgb();
                        } else if (mutedLight != null) {
                            colorToFill = mutedLight.getRgb();
                        } else if (mutedDark != null) {
                            colorToFill = mutedDark.getRgb();
                        } else if (muted != null) {
                            colorToFill = muted.getRgb();
                        } else if (mutedLightVibrant != null) {
                            colorToFill = mutedLightVibrant.getRgb();
                        }
                    }
                    if (callback != null)
                        callback.onColorExtracted(colorToFill == 0 ? Color.rgb(89, 89, 89) : colorToFill);
                }
            });
        }
    }

    /**
     * 按参数打开媒体选择页
     */
    public static void openMediaPicker(Zjrb_cp_select_media media,
                                       Context _activity, Fragment fragment, int selectCode) {
        // Turns the request into picker extras. type "image" gives ChooseType 1, "video" 2,
        // "audio" 3, and anything else 0. MediaTypeExclusive is true only for that last group, and
        // ShowSingleMediaType only for image and video. count, minDuration, maxDuration and size
        // must be integer strings or parseInt throws; empty durations leave their extras unset. A
        // positive size is divided by 1024 rounding up (1500 gives 2, 2048 gives 2) and sets both
        // size limits. The activity is used when given, otherwise the fragment.
        if (media == null || media.isEmpty()) return;
        Bundle binnder = new Bundle();
        binnder.putBoolean("ShowSingleMediaType", TextUtils.equals("image", media.type) || TextUtils.equals("video", media.type));
        int chosetype = TextUtils.equals("image", media.type) ? 1 : 0;
        boolean mediaTypeExclusive = !TextUtils.equals("image", media.type);
        if (TextUtils.equals("video", media.type)) {
            mediaTypeExclusive = false;
            chosetype = 2;
        }
        if (TextUtils.equals("audio", media.type)) {
            mediaTypeExclusive = false;
            chosetype = 3;
        }
        int mintime = -1;
        if (!TextUtils.isEmpty(media.minDuration)) {
            mintime = Integer.parseInt(media.minDuration);
        }
        int maxtime = -1;
        if (!TextUtils.isEmpty(media.maxDuration)) {
            maxtime = Integer.parseInt(media.maxDuration);
        }
        binnder.putInt("ChooseType", chosetype);
        binnder.putBoolean("MediaTypeExclusive", mediaTypeExclusive);
        binnder.putBoolean("Countable", true);
        binnder.putBoolean("Capture", false);
        binnder.putInt("MaxSelectable", Integer.parseInt(media.count));
        binnder.putInt("SpanCount", 4);
        binnder.putBoolean("JsStyle", media.jsStyle);
        if (mintime != -1)
            binnder.putInt("MinVideoTime", mintime);
        if (maxtime != -1)
            binnder.putInt("MaxVideoTime", maxtime);
        if (!TextUtils.isEmpty(media.size)) {
            int filesize = Integer.parseInt(media.size);
            if (filesize > 0) {
                if (filesize % 1024 == 0)
                    filesize = filesize / 1024;
                else
                    filesize = filesize / 1024 + 1;
                binnder.putInt("MaxImageSize", filesize);
                binnder.putInt("MaxVideoSize", filesize);
            }
        }
        if (_activity == null) {
            JumpUtils.activityJump(fragment, R.string.imagepicker_path_main, binnder, selectCode);
        } else {
            JumpUtils.activityJump(_activity, R.string.imagepicker_path_main, binnder, selectCode);
        }

    }

    /**
     * Interpolates each ARGB channel linearly from colorA at ratio 0 to colorB at ratio 1,
     * truncating the result. Red 200 and 100 give 150 at ratio 0.5 and 175 at ratio 0.25.
     */
    public static int blendColors(float ratio, int colorA, int colorB) {
        int redA = Color.red(colorA);
        int blueA = Color.blue(colorA);
        int greenA = Color.green(colorA);
        int alphaA = Color.alpha(colorA);

        int redB = Color.red(colorB);
        int blueB = Color.blue(colorB);
        int greenB = Color.green(colorB);
        int alphaB = Color.alpha(colorB);

        int alpha = (int) (alphaA + (alphaB - alphaA) * ratio);
        int red = (int) (redA + (redB - redA) * ratio);
        int green = (int) (greenA + (greenB - greenA) * ratio);
        int blue = (int) (blueA + (blueB - blueA) * ratio);

        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Receives the colour chosen by extractPaletteColor; it is never 0, because the gray fallback
     * replaces 0.
     */
    public interface PaletteAsyncListener {
        /**
         * Called when the {@link Palette} has been generated with the given colour.
         */
        void onColorExtracted(int colorToFill);
    }
}
