/*
 * Shared settings for the mine module: media type codes, image limits, page sizes, stored login
 * keys, cache folder paths and upload and feedback limits. The int, float and String literals are
 * compile-time constants, so reading them does not initialize this interface. Reading any field
 * built from XSBCoreApplication, FileUtil or resources does initialize it, and at that point all
 * of those fields are evaluated together. The application instance must therefore be ready before
 * the first such read. The resource-backed limits can be changed through the module's integer and
 * bool resources without touching this code.
 */
package com.pribevan.xsb_mine.i;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.utils.FileUtil;

public interface Constants {
    /* #region 媒体类型 */
    /**
     * 媒体类型：图片、视频和全部（图片+视频）
     */
    int mediaTypeImage = 1, mediaTypeVideo = 2, mediaTypeAll = 3;

    /**
     * Bounds in the same units for width and height, so both are 1280 and no axis is favoured.
     */
    float maxImageWidth = 1280, maxImageHeight = 1280;

    int imageQuality = 90;
    /**
     * 每页列表数量-小
     */
    int pageSizeSmall = 10;
    int pageSizeMedium = 9;
    /**
     * 每页列表数量-大
     */
    int pageSizeLarge = 20;
    //登录用户信息
    String authResultKey = "auth_result";
    String authNameKey = "auth_name";
    String authIdKey = "auth_id";
    //图库路径
    String dcimDirPath = FileUtil.getDiscCacheDir(XSBCoreApplication.getInstance()) + "/DCIM";
    String webAppCacheDirPath = FileUtil.getDiscCacheDir(XSBCoreApplication.getInstance()) + "/WEB_APP_CACHE";
    //媒资文件上传（图片+视频）个数上限
    int mediaMaxNumber = XSBCoreApplication.getInstance().getResources().getInteger(R.integer.xsb_mine_media_max_number);
    int mediaMaxNumberFeedback = XSBCoreApplication.getInstance().getResources().getInteger(R.integer.xsb_mine_media_max_number_feedBack);
    //图片最大上传尺寸
    int photoMaxSize = XSBCoreApplication.getInstance().getResources().getInteger(R.integer.xsb_mine_photo_max_size);
    //视频条件
    int videoMinDuration = XSBCoreApplication.getInstance().getResources().getInteger(R.integer.xsb_mine_video_min_duration);
    int videoMaxDuration = XSBCoreApplication.getInstance().getResources().getInteger(R.integer.xsb_mine_video_max_duration);
    int videoMaxDurationFeedback = XSBCoreApplication.getInstance().getResources().getInteger(R.integer.xsb_mine_video_max_duration_feedback);
    int videoMaxSize = XSBCoreApplication.getInstance().getResources().getInteger(R.integer.xsb_mine_video_max_size);
    boolean videoEditable = XSBCoreApplication.getInstance().getResources().getBoolean(R.bool.xsb_mine_video_editable);

    //相册列数
    int mediaAlbumItemSpanCount = XSBCoreApplication.getInstance().getResources().getInteger(R.integer.xsb_mine_media_album_item_span_count);
    int feedbackTextMaxLength = XSBCoreApplication.getInstance().getResources().getInteger(R.integer.xsb_mine_feedbackTextMaxLength);
    int feedbackTextMaxLength200 = XSBCoreApplication.getInstance().getResources().getInteger(R.integer.xsb_mine_feedbackTextMaxLength_200);
}
