/*
 * Keeps the app's device and user settings as key/value pairs in a single SharedPreferences store,
 * a SecurePreferences built from the XSBCoreApplication instance the first time getInstance runs.
 * Most getters read one key with a fixed default, and most setters write one key and commit it
 * straight away. Callers must reach the accessors through getInstance, because only that method
 * fills the static store field. A few getters derive their result: some keys carry the user ID as
 * a prefix, the comment nickname falls back to the stored nickname, a type code maps to a label,
 * and the volunteer scan end time is compared with the current time. The user ID, avatar and
 * nickname getters read from the passport-package SharedPreferencesUtil instead of this store, and
 * loginOut resets the login and volunteer keys kept here.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.SharedPreferences;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;

/**
 * A process-wide singleton with no per-instance state. Both the instance and the store are static,
 * so every caller reads and writes the same keys. The key strings are the stored format, odd
 * spellings included, and renaming one leaves its saved value unreachable.
 */
public class SharedPreferencesUtil {

    /**
     * The private constructor makes getInstance the only way to get an object, which guarantees
     * the store has been created before any accessor runs.
     */
    private SharedPreferencesUtil() {
    }

    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static SharedPreferencesUtil mSharedPreferencesUtil = null;

    /**
     * Null until the first getInstance call. Every accessor dereferences it with no check, so it
     * relies on getInstance having run first.
     */
    private static SharedPreferences mSharedPreferences;

    /**
     * 得到实例
     */
    public static SharedPreferencesUtil getInstance() {
        // The two null checks are independent, so the store is still created even when the
        // instance already exists.
        if (mSharedPreferencesUtil == null) {
            mSharedPreferencesUtil = new SharedPreferencesUtil();
        }
        if (mSharedPreferences == null) {
            // XSBCoreApplication.getInstance() supplies the Context for the store, so the
            // application object must exist before the first call.
            mSharedPreferences = new SecurePreferences(XSBCoreApplication.getInstance());
        }
        return mSharedPreferencesUtil;
    }

    //---------------------------------------------------------------------------------------------------------华为token-----
    //获取华为token
    public String getHuaweiToken() {return mSharedPreferences.getString("huawei_token","");}

    //设置华为token
    public void setHuaweiToken(String path) {mSharedPreferences.edit().putString("huawei_token", path ).commit();}


    //---------------------------------------------------------------------------------------------------------用户token-----
    //获取用户Token
    public String getToken() {
        // Returns an empty string when no token has been saved, including after loginOut writes
        // "".
        return mSharedPreferences.getString("token", "");
    }

    //设置存储用户Token
    public void setToken(String uname) {
        // The boolean returned by commit is ignored, so a failed write is not reported to the
        // caller.
        mSharedPreferences.edit().putString("token", uname).commit();
    }

    //---------------------------------------------------------------------------------------------------------用户ID-----
    //获取用户ID
    public int getUserId() {
        // The ID comes from the passport-package SharedPreferencesUtil through b().g(), not from
        // the u_id key that setUserId writes in this store. The same value also forms the prefix
        // of the per-user keys used for verification and play time.
        return com.selrovel.passport.util.SharedPreferencesUtil.b().g();
    }

    //设置存储用户ID
    public void setUserId(int u_id) {
        // Writes u_id in this store only. getUserId above does not read this key.
        mSharedPreferences.edit().putInt("u_id", u_id).commit();
    }

    //---------------------------------------------------------------------------------------------------------用户登录-----
    //获取用户登录
    public boolean getIsLogin() {
        // Defaults to false, so a fresh install reads as logged out until setIsLogin(true) is
        // called.
        return mSharedPreferences.getBoolean("islogin", false);
    }

    //设置存储用户登录
    public void setIsLogin(boolean islogin) {
        mSharedPreferences.edit().putBoolean("islogin", islogin).commit();
    }

    //---------------------------------------------------------------------------------------------------------用户头像-----0
    //获取用户头像
    public String getUserFace() {
        // Like getUserId, this reads from the passport-package class through b().f(). The userface
        // key written by setUserFace is not consulted here.
        return com.selrovel.passport.util.SharedPreferencesUtil.b().f();
    }

    //设置存储用户头像
    public void setUserFace(String userface) {
        mSharedPreferences.edit().putString("userface", userface).commit();
    }

    //---------------------------------------------------------------------------------------------------------用户是否已经通过实名认证-----
    //获取用户是否已经通过实名认证
    public boolean geTUserVerified() {
        // The key is the current user ID followed by "_userVerified". For example, user 42 reads
        // "42_userVerified", so each account keeps its own flag and an unknown key reads as false.
        return mSharedPreferences.getBoolean(getUserId()+"_userVerified", false);
    }

    //设置存储用户是否已经通过实名认证
    public void setUserVerified(boolean userVerified) {
        // Builds the key the same way as the getter, so the flag is written for whichever user
        // getUserId reports at call time. Call it only after the ID source has been updated for
        // the new user.
        mSharedPreferences.edit().putBoolean(getUserId()+"_userVerified", userVerified).commit();
    }

    //---------------------------------------------------------------------------------------------------------用户昵称-----
    //获取用户昵称
    public String getUserNick() {
        // This reads from the passport-package class through b().h(). The usernick key in this
        // store is written by setUserNick and is read only as the fallback in getUserCommentNick.
        return com.selrovel.passport.util.SharedPreferencesUtil.b().h();
    }

    //设置存储用户昵称
    public void setUserNick(String usernick) {
        mSharedPreferences.edit().putString("usernick", usernick).commit();
    }
    //---------------------------------------------------------------------------------------------------------评论用户昵称-----
    //获取评论用户昵称，未设置时使用用户昵称
    public String getUserCommentNick() {
        // A comment nickname that was never set reads as "", so the fallback runs and returns
        // whatever setUserNick last stored under usernick. If that is also unset, the result is
        // "".
        String comment_usernick=mSharedPreferences.getString("comment_usernick", "");
        // Emptiness is decided by StringUtil.isEmptyString. Any value it reports as empty is
        // replaced by the usernick key from this store, not by getUserNick.
        if (StringUtil.isEmptyString(comment_usernick)){
            comment_usernick= mSharedPreferences.getString("usernick", "");
        }
        return comment_usernick;
    }

    //设置存储评论用户昵称
    public void setUserCommentNick(String usernick) {
        mSharedPreferences.edit().putString("comment_usernick", usernick).commit();
    }


    //---------------------------------------------------------------------------------------------------------用户评论-----
    //获取用户评论字符串
    public String getUserComment() {
        return mSharedPreferences.getString("user_comment", "");
    }

    //设置存储用户评论字符串
    public void setUserComment(String user_comment) {
        mSharedPreferences.edit().putString("user_comment", user_comment).commit();
    }

    //---------------------------------------------------------------------------------------------------------用户签名-----

    //获取用户签名
    public String getUserAutograph() {
        return mSharedPreferences.getString("autograph", "");
    }

    //设置存储用户签名
    public void setUserAutograph(String autographStr) {
        mSharedPreferences.edit().putString("autograph", autographStr).commit();
    }

    //---------------------------------------------------------------------------------------------------------用户关注数量-----
    //获取用户关注数量
    public int getUserFollowCount() {
        // Defaults to 0. loginOut also writes 0 here, so a logged-out user and a fresh install
        // read the same value.
        return mSharedPreferences.getInt("user_follow_count", 0);
    }

    //设置存储用户关注数量
    public void setUserFollowCount(int user_follow_count) {
        mSharedPreferences.edit().putInt("user_follow_count", user_follow_count).commit();
    }

    //---------------------------------------------------------------------------------------------------------用户 草稿箱里草稿数 -----
    //获取草稿数
    public int getDrafts() {
        // A missing key reads as 0 drafts.
        return mSharedPreferences.getInt("u_drafts", 0);
    }

    //设置存储草稿数
    public void setDrafts(int u_drafts) {
        mSharedPreferences.edit().putInt("u_drafts", u_drafts).commit();
    }

    //---------------------------------------------------------------------------------------------------------用户 用户个人身份 -----
    //获取用户个人身份
    public String getUserType() {
        // A missing key reads as 0 and so gives the first label. Only the exact codes 0 and 1 get
        // their own labels; any other value, for example 2, 5 or -1, falls through to the final
        // else and returns the third label.
        int uname_type=mSharedPreferences.getInt("uname_type", 0);
        if (uname_type==0){
            return "儿童";
        } else if (uname_type==1){
            return "家长";
        }else {
            return "志愿者";
        }
    }
    //设置用户个人身份
    public void setUserType(int uname_type) {
        // Stores the raw code, not the label. Callers pass the same integer that getUserType maps
        // back to text.
        mSharedPreferences.edit().putInt("uname_type", uname_type).commit();
    }

    //获取用户真实姓名
    public String getUserName() {
        return mSharedPreferences.getString("uname", "");
    }

    //设置存储用户真实姓名
    public void setUserName(String uname) {
        mSharedPreferences.edit().putString("uname", uname).commit();
    }

    //---------------------------------------------------------------------------------------------------------用户绑定手机号-----
    //获取绑定手机号
    public String getUserMobile() {
        return mSharedPreferences.getString("usermobile", "");
    }

    //设置存储绑定手机号，全零号码按空处理
    public void setUserMobile(String usermobile) {
        // The empty check runs first, so equals is reached only for values that
        // StringUtil.isEmptyString reports as non-empty.
        if (!StringUtil.isEmptyString(usermobile)){
            // Exactly eleven zeros is treated as no number. For example, "00000000000" is saved as
            // "", while "0000000000" with ten zeros is kept as given.
            if (usermobile.equals("00000000000")){
                usermobile="";
            }
        }
        mSharedPreferences.edit().putString("usermobile", usermobile).commit();
    }

    //获取用户头像id
    public int getUserArfaceId() {
        return mSharedPreferences.getInt("user_arface_id", 0);
    }

    //设置存储用户头像id
    public void setUserArfaceId(int arface_id) {
        mSharedPreferences.edit().putInt("user_arface_id", arface_id).commit();
    }

    /**
     * 首次启动app
     */
    public boolean getFirstStartApp() {
        // The key is spelled "fisrt_start" and must stay that way to read values already saved. A
        // missing key reads as false.
        return mSharedPreferences.getBoolean("fisrt_start", false);
    }

    public void setFirstStartApp(boolean flag) {
        mSharedPreferences.edit().putBoolean("fisrt_start", flag).commit();
    }

    /**
     * 启动权限
     */
    public boolean getPermissionStartApp() {
        // Defaults to false until the app records the flag.
        return mSharedPreferences.getBoolean("permission_start", false);
    }

    public void setPermissionStartApp(boolean flag) {
        mSharedPreferences.edit().putBoolean("permission_start", flag).commit();
    }

    /**
     * 整个app首页皮肤
     */
    public String getAppMainSkin() {
        return mSharedPreferences.getString("app_main_skin", "");
    }

    public void setAppMainSkin(String name) {
        mSharedPreferences.edit().putString("app_main_skin", name).commit();
    }

    /**
     * 是否保存密码
     */
    public boolean getSavePasswd() {
        // This flag decides whether loginOut keeps the saved password. It defaults to false, so
        // the password is cleared unless saving was explicitly enabled.
        return mSharedPreferences.getBoolean("savepwd", false);
    }

    public void setSavePasswd(boolean save) {
        mSharedPreferences.edit().putBoolean("savepwd", save).commit();
    }

    /**
     * 保存的密码
     */
    public String getPasswd() {
        // Returns "" when nothing is saved or after loginOut cleared it.
        return mSharedPreferences.getString("passwd", "");
    }

    public void setPasswd(String passwd) {
        mSharedPreferences.edit().putString("passwd", passwd).commit();
    }

    /**
     * 问政记录市列表选择
     */
    public int getWzCityId() {
        // Defaults to 1 when nothing has been chosen yet. The paired name getter below has its own
        // independent default, so the two keys are written separately.
        return mSharedPreferences.getInt("wz_city_id", 1);
    }

    public void setWzCityId(int id) {
        mSharedPreferences.edit().putInt("wz_city_id", id).commit();
    }

    public String getWzCityName() {
        // Defaults to a fixed city name until setWzCityName stores another. Nothing here keeps
        // this name in step with wz_city_id.
        return mSharedPreferences.getString("wz_city_name", "南昌");
    }

    public void setWzCityName(String name) {
        mSharedPreferences.edit().putString("wz_city_name", name).commit();
    }

    /**
     * 音频播放时间
     */
    public long getListenTime() {
        // Stored as a long, defaulting to 0 when nothing has been saved.
        return mSharedPreferences.getLong("listen_time_current", 0);
    }

    public void setListenTime(long time) {
        mSharedPreferences.edit().putLong("listen_time_current", time).commit();
    }

    /**
     * 看过动态的时间
     */
    public long getDynmicSeeTime() {
        // Defaults to 0, so a comparison against this stored time treats a missing value as the
        // earliest possible moment.
        return mSharedPreferences.getLong("dynamic_see_time", 0);
    }

    public void setDynmicSeeTime(long time) {
        mSharedPreferences.edit().putLong("dynamic_see_time", time).commit();
    }

    /**
     * 头条圈blog发表编辑保存blog内容
     */
    public String getSaveEditorHtml() {
        // Holds the draft body as a single string. The setter's parameter is named time but
        // receives the content.
        return mSharedPreferences.getString("editor_html", "");
    }

    public void setSaveEditorHtml(String time) {
        mSharedPreferences.edit().putString("editor_html", time).commit();
    }

    /**
     * 头条圈blog发表编辑标题
     */
    public String getSaveEditorTitle() {
        return mSharedPreferences.getString("editor_title", "");
    }

    public void setSaveEditorTitle(String title) {
        mSharedPreferences.edit().putString("editor_title", title).commit();
    }

    /**
     * 音频倍速播放
     */
    public float getListeSpeed() {
        // Defaults to 1.0f, a normal-speed multiplier, when no speed has been saved.
        return mSharedPreferences.getFloat("listen_speed", 1.0f);
    }

    public void setListeSpeed(float speed) {
        mSharedPreferences.edit().putFloat("listen_speed", speed).commit();
    }


    /**
     * 音频播放定时关闭类型
     */
    public int getListeStopTimeType() {
        // Defaults to 0 when no timer type has been chosen. The meaning of each code is set by
        // callers.
        return mSharedPreferences.getInt("listen_time_type", 0);
    }

    public void setListeStopTimeType(int time) {
        mSharedPreferences.edit().putInt("listen_time_type", time).commit();
    }

    /**
     * 音频播放定时关闭time
     */
    public int getListeStopTime() {
        // Stored separately from the timer type above, so callers write both keys.
        return mSharedPreferences.getInt("listen_time", 0);
    }

    public void setListeStopTime(int time) {
        mSharedPreferences.edit().putInt("listen_time", time).commit();
    }

    /**
     * 改变字体大小的功能
     */
    public float getBodyTextSize() {
        // Defaults to a 1.0f scale factor, so unsaved text size means no scaling.
        return mSharedPreferences.getFloat("body_text_size", 1.0f);
    }

    public void setBodyTextSize(float size) {
        mSharedPreferences.edit().putFloat("body_text_size", size).commit();
    }

    /**
     * mp3对应的Radio ID
     */
    public int getPlayMp3Id() {
        // A 0 result means no ID has been stored, which is also the value restorePlayMp3Stutes
        // writes.
        return mSharedPreferences.getInt("play_mp3_id", 0);
    }

    public void setPlayMp3Id(int id) {
        mSharedPreferences.edit().putInt("play_mp3_id", id).commit();
    }

    /**
     * mp3标题
     */
    public String getPlayMp3Title() {
        return mSharedPreferences.getString("play_mp3_title", "");
    }

    public void setPlayMp3Title(String title) {
        mSharedPreferences.edit().putString("play_mp3_title", title).commit();
    }

    /**
     * mp3是否有播放权限
     */
    public boolean getPlayMp3Permission() {
        // Defaults to false until playback permission is recorded.
        return mSharedPreferences.getBoolean("play_mp3_permission", false);
    }

    public void setPlayMp3Permission(boolean permission) {
        mSharedPreferences.edit().putBoolean("play_mp3_permission", permission).commit();
    }

    /**
     * mp3是否在播放状态
     */
    public boolean getPlayMp3Start() {
        // Reset to false by restorePlayMp3Stutes.
        return mSharedPreferences.getBoolean("play_mp3_start", false);
    }

    public void setPlayMp3Start(boolean start) {
        mSharedPreferences.edit().putBoolean("play_mp3_start", start).commit();
    }

    /**
     * 恢复播放状态
     */
    public void restorePlayMp3Stutes() {
        // Resets the four playback keys to the same values their getters return when unset: false,
        // 0, false and "". getInstance returns this same singleton, so these calls write to the
        // shared store.
        SharedPreferencesUtil.getInstance().setPlayMp3Start(false);  //mp3是否在播放状态
        SharedPreferencesUtil.getInstance().setPlayMp3Id(0);  //mp3对应的Radio ID
        SharedPreferencesUtil.getInstance().setPlayMp3Permission(false);
        SharedPreferencesUtil.getInstance().setPlayMp3Title("");
    }

    /**
     * 讨论圈
     **/
    public String getBbsCityName() {
        // Falls back to a fixed label whenever the stored name is empty according to
        // StringUtil.isEmptyString. For example, an unset key returns that label instead of "".
        String mBBsCiityName=mSharedPreferences.getString("bbs_city_name", "");
        if (StringUtil.isEmptyString(mBBsCiityName)){
            return "论坛";
        }else {
            return mBBsCiityName;
        }
    }

    public void setBbsCityName(String bbs_city_name) {
        mSharedPreferences.edit().putString("bbs_city_name", bbs_city_name).commit();
    }

    public int getBbsCityId() {
        // Defaults to -1, unlike most int keys here, which default to 0.
        return mSharedPreferences.getInt("bbs_city_id", -1);
    }

    public void setBbsCityId(int bbs_city_id) {
        mSharedPreferences.edit().putInt("bbs_city_id", bbs_city_id).commit();
    }

    /**
     * 读取本地选择的城市
     */
    public String getSelectCity() {
        return mSharedPreferences.getString("select_city", "");
    }

    /**
     * 本地存储选择的城市
     */
    public void setSelectCity(String selectCity) {
        mSharedPreferences.edit().putString("select_city", selectCity).commit();
    }


    /**
     * 读取本地城市选择的city ID
     */
    public int getSelectCityId() {
        // Defaults to 0. It is written independently of select_city, so the name and ID can
        // disagree if only one setter is called.
        return mSharedPreferences.getInt("select_city_id", 0);
    }

    /**
     * 本地存储市/区ID
     */
    public void setSelectCityId(int selectCity) {
        mSharedPreferences.edit().putInt("select_city_id", selectCity).commit();
    }


    /**
     * 收藏排序
     */
    public boolean getTingSort() {
        // Defaults to false until a sort choice is saved.
        return mSharedPreferences.getBoolean("ting_sort", false);
    }

    public void setTingSort(boolean sort) {
        mSharedPreferences.edit().putBoolean("ting_sort", sort).commit();
    }

    /**
     * 看见活动的时间
     */
    public long getTime() {
        // The key is "_time", defaulting to 0.
        return mSharedPreferences.getLong("_time", 0);
    }

    public void setTime(long _time) {
        mSharedPreferences.edit().putLong("_time", _time).commit();
    }


    /**
     * 每日推送
     */
    public boolean getJpushStop() {
        // Defaults to true, unlike most boolean keys here, so an unset value reads as stopped.
        return mSharedPreferences.getBoolean("jpush_stop", true);
    }

    public void setJpushStop(boolean sort) {
        mSharedPreferences.edit().putBoolean("jpush_stop", sort).commit();
    }

    /**
     * 当前地市名称
     */
    public String getCityName() {
        // Defaults to the same fixed city name as wz_city_name, but it is a separate key.
        return mSharedPreferences.getString("city_name", "南昌");
    }

    public void setCityName(String city_name) {
        mSharedPreferences.edit().putString("city_name", city_name).commit();
    }

    /**
     * 当前地市ID
     */
    public String getCityId() {
        // The city ID is kept as a String with default "1", while the other city IDs in this class
        // are ints. Callers must parse it themselves.
        return mSharedPreferences.getString("city_id", "1");
    }

    public void setCityId(String city_id) {
        mSharedPreferences.edit().putString("city_id", city_id).commit();
    }

    /**
     * 是否进来过定位界面
     */
    public boolean getFirstLocation() {
        // The key is spelled "fisrt_loc", and the setter's name is spelled differently again. Both
        // must stay as they are.
        return mSharedPreferences.getBoolean("fisrt_loc", false);
    }

    public void setFirstLoaction(boolean first) {
        mSharedPreferences.edit().putBoolean("fisrt_loc", first).commit();
    }

    /**
     * 是否进来过隐私界面
     */
    public boolean getFirstPrivacy() {
        // The key "fisrt_privact" keeps its spelling so saved values still match.
        return mSharedPreferences.getBoolean("fisrt_privact", false);
    }

    public void setFirstPrivacy(boolean first) {
        mSharedPreferences.edit().putBoolean("fisrt_privact", first).commit();
    }

    /**
     * 系统的Id
     */
    public String getSystemId() {
        // The getter and setter share the key "android_id" even though their method names differ
        // in case.
        return mSharedPreferences.getString("android_id", "");
    }

    public void setSystemid(String android_id) {
        mSharedPreferences.edit().putString("android_id", android_id).commit();
    }

    /**
     * 系统的厂商
     */
    public String getSystemManufacturer() {
        return mSharedPreferences.getString("android_manufacturer", "");
    }

    public void setSystemManufacturer(String android_manufacturer) {
        mSharedPreferences.edit().putString("android_manufacturer", android_manufacturer).commit();
    }

    /**
     * 系统的型号
     */
    public String getSystemModel() {
        return mSharedPreferences.getString("android_model", "");
    }

    public void setSystemModel(String android_model) {
        mSharedPreferences.edit().putString("android_model", android_model).commit();
    }


    /**
     * 信息UUID
     */
    public String getSystemUUID() {
        // Returns "" until a UUID has been saved. Nothing in this class generates one.
        return mSharedPreferences.getString("uuid_id", "");
    }

    public void setSystemUUID(String uuid) {
        mSharedPreferences.edit().putString("uuid_id", uuid).commit();
    }

    /**
     * app城市名称
     */
    public String getAppCity() {
        return mSharedPreferences.getString("app_city_name", "");
    }

    public void setAppCity(String city_name) {
        mSharedPreferences.edit().putString("app_city_name", city_name).commit();
    }

    /**
     * 是否开启积分
     */
    public boolean getAppOpenIntegal() {
        // Defaults to false until the feature is switched on.
        return mSharedPreferences.getBoolean("app_open_integal", false);
    }

    public void setAppOpenIntegal(boolean home_able) {
        mSharedPreferences.edit().putBoolean("app_open_integal", home_able).commit();
    }


    public int getLiteVideoDynaFirstId() {
        // Reset to 0 by loginOut.
        return mSharedPreferences.getInt("lite_video_dyna_first_id", 0);
    }

    public void setLiteVideoDynaFirstId(int first_id) {
        mSharedPreferences.edit().putInt("lite_video_dyna_first_id", first_id).commit();
    }

    /**
     * 是否夜间模式
     */
    public boolean getIsNight() {
        // This key and app_night below are two separate flags, so setting one does not change the
        // other.
        return mSharedPreferences.getBoolean("isnight", false);
    }

    public void setIsNight(boolean isNight) {

        mSharedPreferences.edit().putBoolean("isnight", isNight).commit();
    }

    /**
     * 是否夜间模式
     */
    public boolean getAppIsNight() {
        return mSharedPreferences.getBoolean("app_night", false);
    }

    public void setAppIsNight(boolean isNight) {
        mSharedPreferences.edit().putBoolean("app_night", isNight).commit();
    }


    //------------------------------------------------UserVolunteer-----------------------------------------------------

    /**
     * read user user_volunteer_scan_success
     */
    public void setUserVolunteerScanSuccess(int volunteer_cid) {
        // Any non-zero value counts as a scan for getUserVolunteerEndTime. loginOut writes 0.
        mSharedPreferences.edit().putInt("user_volunteer_scan_success", volunteer_cid).commit();
    }

    /**
     * read user user_volunteer_scan_success
     */
    public int getUserVolunteerScanSuccess() {
        // A missing key reads as 0, meaning no scan, so getUserVolunteerEndTime returns true.
        return mSharedPreferences.getInt("user_volunteer_scan_success", 0);
    }

    public void setUserIsVolunteer(int volunteer_cid) {
        // The full int is stored, but the getter below exposes only its lowest bit.
        mSharedPreferences.edit().putInt("user_volunteer", volunteer_cid).commit();
    }

    //只取最低位作为是否志愿者
    public int getUserIsVolunteer() {
        int volunter=mSharedPreferences.getInt("user_volunteer",0);
        // Masks off every bit except bit 0. For example, a stored 3 (binary 11) returns 1, 2
        // (binary 10) returns 0, and an unset key returns 0.
        return volunter&1;
    }

    /**
     * read user user_volunteer_scan_success_name
     */
    public void setUserVolunteerScanSuccessName(String volunteer_cid) {
        mSharedPreferences.edit().putString("user_volunteer_scan_success_name", volunteer_cid).commit();
    }

    /**
     * read user user_volunteer_scan_success_name
     */
    public String getUserVolunteerScanSuccessName() {
        return mSharedPreferences.getString("user_volunteer_scan_success_name", "");
    }

    /**
     * read user user_volunteer_uid
     */
    public void setUserVolunteerUid(int approve_id) {
        mSharedPreferences.edit().putInt("user_volunteer_uid", approve_id).commit();
    }

    /**
     * read user user_volunteer_uid
     */
    public int getUserVolunteerUid() {
        // Defaults to -1 when the key has never been written, but loginOut writes 0. Callers can
        // therefore see either -1 or 0 for no volunteer.
        return mSharedPreferences.getInt("user_volunteer_uid", -1);
    }

    /**
     * read user user_volunteer_cid
     */
    public void setUserVolunteerCid(int volunteer_cid) {
        mSharedPreferences.edit().putInt("user_volunteer_cid", volunteer_cid).commit();
    }

    /**
     * read user user_volunteer_cid
     */
    public int getUserVolunteerCid() {
        // Shares the -1-when-unset, 0-after-logout pattern with the other volunteer ID getters.
        return mSharedPreferences.getInt("user_volunteer_cid", -1);
    }

    /**
     * read user user_volunteer_aid
     */
    public void setUserVolunteerAid(int volunteer_aid) {
        mSharedPreferences.edit().putInt("user_volunteer_aid", volunteer_aid).commit();
    }

    /**
     * read user user_volunteer_aid
     */
    public int getUserVolunteerAid() {
        return mSharedPreferences.getInt("user_volunteer_aid", -1);
    }

    /**
     * read user user_volunteer_zid
     */
    public void setUserVolunteerZid(int volunteer_zid) {
        mSharedPreferences.edit().putInt("user_volunteer_zid", volunteer_zid).commit();
    }

    /**
     * read user user_volunteer_zid
     */
    public int getUserVolunteerZid() {
        return mSharedPreferences.getInt("user_volunteer_zid", -1);
    }

    /**
     * read user user_volunteer_did
     */
    public void setVolunteerDetailId(int volunteer_did) {
        mSharedPreferences.edit().putInt("user_volunteer_did", volunteer_did).commit();
    }

    /**
     * read user user_volunteer_did
     */
    public int getVolunteerDetailId() {
        // Unlike its siblings, loginOut resets this key to -1, which matches its unset default.
        return mSharedPreferences.getInt("user_volunteer_did", -1);
    }

    /**
     * read user user_volunteer_realname
     */
    public void setUserVolunteerRealName(String volunteer_real_name) {
        mSharedPreferences.edit().putString("user_volunteer_realname", volunteer_real_name).commit();
    }

    /**
     * read user user_volunteer_realname
     */
    public String getUserVolunteerRealName() {
        return mSharedPreferences.getString("user_volunteer_realname", "");
    }


    /**
     * read user volunter_uname
     */
    public void setVolunterName(String volunter_name) {
        mSharedPreferences.edit().putString("volunter_uname", volunter_name).commit();
    }

    /**
     * read user volunter_uname
     */
    public String getVolunterName() {
        // The key keeps the "volunter" spelling. It is a different key from user_volunteer_uname
        // below.
        return mSharedPreferences.getString("volunter_uname", "");
    }



    /**
     * read user user_volunteer_uname
     */
    public void setUserVolunteerUName(String volunter_name) {
        mSharedPreferences.edit().putString("user_volunteer_uname", volunter_name).commit();
    }

    /**
     * read user user_volunteer_uname
     */
    public String getUserVolunteerUName() {
        return mSharedPreferences.getString("user_volunteer_uname", "");
    }
    /**
     * read user volunter_flag
     */
    public void setVolunterFlag(int volunter_flag) {
        mSharedPreferences.edit().putInt("volunter_flag", volunter_flag).commit();
    }

    /**
     * read user volunter_flag
     */
    public int getVolunterFlag() {
        // Defaults to 0. loginOut does not reset this key.
        return mSharedPreferences.getInt("volunter_flag", 0);
    }

    /**
     * read user user_volunteer_scan_success_time
     */
    public void setUserVolunteerScanSuccessTime(String scan_success_time) {
        mSharedPreferences.edit().putString("user_volunteer_scan_success_time", scan_success_time).commit();
    }

    /**
     * read user user_volunteer_scan_success_time
     */
    public String getUserVolunteerScanSuccessTime() {
        // Cleared by loginOut, unlike the end time read below.
        return mSharedPreferences.getString("user_volunteer_scan_success_time", "");
    }

    /**
     * read user user_volunteer_scan_success_end_time
     */
    public void setUserVolunteerScanSuccessEndTime(String end_time) {
        mSharedPreferences.edit().putString("user_volunteer_scan_success_end_time", end_time).commit();
    }

    /**
     * read user user_volunteer_scan_success_end_time
     */
    public String getUserVolunteerScanSuccessEndTime() {
        // Empty means no end time. getUserVolunteerEndTime treats that as already expired.
        return mSharedPreferences.getString("user_volunteer_scan_success_end_time", "");
    }
    /**
     * read user user_volunteer_scan_success_end_time_clear
     */
    public boolean getUserVolunteerClear() {
        // The key ends in "_clear" and is separate from the end time value itself. Setting it does
        // not erase the end time.
        return mSharedPreferences.getBoolean("user_volunteer_scan_success_end_time_clear", false);
    }

    /**
     * read user user_volunteer_scan_success_end_time_clear
     */
    public void setUserVolunteerClear(boolean clear) {
        mSharedPreferences.edit().putBoolean("user_volunteer_scan_success_end_time_clear",clear ).commit();
    }


    /**
     * 扫码有效期是否已结束，未扫码或无结束时间也视为已结束
     */
    public boolean getUserVolunteerEndTime() {
        // Checks the scan flag first, so a user who never scanned counts as expired without
        // parsing any time.
        int scan_success = getUserVolunteerScanSuccess();
        if (scan_success == 0) {
            return true;
        }
        String end_time = SharedPreferencesUtil.getInstance().getUserVolunteerScanSuccessEndTime();
        // Starts from the emptiness test, so an empty end time stays true and ends the method with
        // that result.
        boolean over_date=StringUtil.isEmptyString(end_time);
        if (!StringUtil.isEmptyString(end_time)){
            // The end time must be in the "yyyy-MM-dd HH:mm:ss" pattern for
            // AppConfig.getFormatTimeMillis to read it. Its millisecond result is compared against
            // AppConfig.getNowTimeMillis.
            long formatEndTime=AppConfig.getFormatTimeMillis(end_time,"yyyy-MM-dd HH:mm:ss");
            long theDateTime=AppConfig.getNowTimeMillis();
            // The comparison is >=, so the period counts as over at the exact end instant. For
            // example, an end time one hour ahead leaves over_date false, while an end time equal
            // to now sets it true.
            if (theDateTime>=formatEndTime){
                over_date=true;
            }
        }
        return over_date;
    }

    /**
     * read user user_balance_count
     */
    public void setUserBalance(int balance_count) {
        mSharedPreferences.edit().putInt("user_balance_count", balance_count).commit();
    }

    /**
     * read user user_balance_count
     */
    public int getUserBalance() {
        // Defaults to 0, the same value loginOut writes.
        return mSharedPreferences.getInt("user_balance_count", 0);
    }

    /**
     * read user user_sign_time
     */
    public void setUserSignTime(String sign_time) {
        mSharedPreferences.edit().putString("user_sign_time", sign_time).commit();
    }

    /**
     * read user user_sign_time
     */
    public String getUserSignTime() {
        // Stored as a string. This class does not parse or validate it.
        return mSharedPreferences.getString("user_sign_time", "");
    }

    /**
     * read user user_recommend
     */
    public void setUserRecommend(String recommend) {
        mSharedPreferences.edit().putString("user_recommend", recommend).commit();
    }

    /**
     * read user user_recommend
     */
    public String getUserRecommend() {
        return mSharedPreferences.getString("user_recommend", "");
    }

    /**
     * read user user_volunteer_scan_success_msg
     */
    public void setUserVolunteerScanSuccessMsg(String msg) {
        mSharedPreferences.edit().putString("user_volunteer_scan_success_msg", msg).commit();
    }

    /**
     * read user user_volunteer_scan_success_msg
     */
    public String getUserVolunteerScanSuccessMsg() {
        return mSharedPreferences.getString("user_volunteer_scan_success_msg", "");
    }

    /**
     * read user volunter_mentor
     */
    public int getVolunterMentor() {
        // Defaults to 0, which loginOut also writes.
        return mSharedPreferences.getInt("volunter_mentor", 0);
    }

    /**
     * read user volunter_mentor
     */
    public void setVolunterMentor(int mentor) {
        mSharedPreferences.edit().putInt("volunter_mentor", mentor).commit();
    }


    /**
     * read user user_volunteer_carem
     */
    public void setIsFaceCard(boolean msg) {
        mSharedPreferences.edit().putBoolean("user_volunteer_carem", msg).commit();
    }

    /**
     * read user user_volunteer_carem
     */
    public boolean gettIsFaceCard() {
        // The getter is spelled with a double t. It reads the key written by setIsFaceCard and
        // defaults to false.
        return mSharedPreferences.getBoolean("user_volunteer_carem", false);
    }


    /**
     * read user user_ident
     */
    public void setUserIdent(int msg) {
        mSharedPreferences.edit().putInt("user_ident", msg).commit();
    }

    /**
     * read user user_ident
     */
    public int getUserIdent() {
        // Defaults to 0, which loginOut also writes.
        return mSharedPreferences.getInt("user_ident", 0);
    }

    /**
     * 设置用户简介
     */
    public void setUserHeadLine(String text){
        // The key is "user_topic" even though the methods speak of a headline. Renaming the key
        // would lose stored text.
        mSharedPreferences.edit().putString("user_topic",text).commit();
    }
    /**
     * 获取用户简介
     */
    public String getUserHeadLine(){
        return mSharedPreferences.getString("user_topic","");
    }

    /**
     * 设置用户是否被头条推送
     */
    public void setUserIsHeadLine(boolean is){
        // The key "user_topic_is" is a separate boolean that sits beside the text key above.
        mSharedPreferences.edit().putBoolean("user_topic_is",is).commit();
    }
    /**
     * 获取用户是否被头条推送
     */
    public boolean getUserIsHeadLine(){
        return mSharedPreferences.getBoolean("user_topic_is",false);
    }

    public void setWmjxConvert(boolean is){
        mSharedPreferences.edit().putBoolean("wmjx_convert",is).commit();
    }

    public boolean getWmjxConvert(){
        // Defaults to false until set.
        return mSharedPreferences.getBoolean("wmjx_convert",false);
    }


    //---------------------------Call---------------------------------------------------------------------------------------------

    public void setPlayPhoneCall(boolean call){
        mSharedPreferences.edit().putBoolean("PlayPhoneCall", call).commit();
    }

    public boolean getPlayPhoneCall(){
        // The key is capitalised "PlayPhoneCall", unlike the lower-case keys elsewhere. The case
        // must match exactly.
        return mSharedPreferences.getBoolean("PlayPhoneCall", false);
    }
    //--------------------------------------------------------------播放时长------------------------------------------------------

    public int getPlayTime() {
        // The key is the user ID with "playtime" appended and no separator. For example, user 7
        // uses "7playtime", so each account keeps its own counter, and switching users reads a
        // different key.
        return mSharedPreferences.getInt(getUserId()+"playtime", 0);
    }

    //设置存储播放时长
    public void setPlayTime(int playtime) {
        mSharedPreferences.edit().putInt(getUserId()+"playtime", playtime).commit();
    }

    public String getPlayTimeDay() {
        // Unlike play time, the day key is not prefixed with the user ID, so every account shares
        // one stored day.
        return mSharedPreferences.getString("playtimeday", "");
    }

    //设置存储播放日期
    public void setPlayTimeDay(String day) {
        mSharedPreferences.edit().putString("playtimeday", day).commit();
    }
    //--------------------------------------------------------------设置暂停播放信息------------------------------------------------------

    public long getpausePlayInMillis(){
        // Defaults to 0 when no pause has been recorded.
        return mSharedPreferences.getLong("pause_play", 0);
    }

    public void setpausePlayInMillis(long time){
        mSharedPreferences.edit().putLong("pause_play", time).commit();

    }

    public int getpausePlayPostion(){
        // Defaults to 4 rather than 0 when no pause position has been saved.
        return mSharedPreferences.getInt("pause_play_pos", 4);
    }

    public void setpausePlayPostion(int postion){
        mSharedPreferences.edit().putInt("pause_play_pos", postion).commit();
    }
    //-----------------------------------------------------------主题---------------------------------------------------------------------------------------------

    /**
     * //当前主题
     */
    public int isCurrentTheme() {
        // Returns an int, despite the "is" prefix, and defaults to 4096 when no theme has been
        // saved.
        return mSharedPreferences.getInt("theme_current", 4096);
    }

    public void setCurrentTheme(int currentTheme) {
        mSharedPreferences.edit().putInt("theme_current", currentTheme).commit();
    }

    //当前地理主题
    public String getSolarCurrentTheme() {
        return mSharedPreferences.getString("currentSolarTheme", "");
    }

    public void setSolarCurrentTheme(String currentTheme) {
        mSharedPreferences.edit().putString("currentSolarTheme", currentTheme).commit();
    }

    //暂存主题
    public String geTempTheme() {
        // The getter is spelled geTempTheme. Its key is separate from currentSolarTheme, so the
        // two can hold different values.
        return mSharedPreferences.getString("temp_currentSolarTheme", "");
    }

    public void setTempTheme(String currentTheme) {
        mSharedPreferences.edit().putString("temp_currentSolarTheme", currentTheme).commit();
    }
    //是否使用地理主题
    public boolean isSolarTheme() {
        // Defaults to false. Its key "SolarTheme" differs from the string key used by the theme
        // name methods.
        return mSharedPreferences.getBoolean("SolarTheme", false);
    }

    public void setSolarTheme(boolean currentTheme) {
        mSharedPreferences.edit().putBoolean("SolarTheme", currentTheme).commit();
    }
    //跟随系统主题
    public boolean isThemeFollowThisSystem() {
        // Defaults to false until turned on.
        return mSharedPreferences.getBoolean("theme_follow_system", false);
    }

    public void setThemeFollowThisSystem(boolean currentTheme) {
        mSharedPreferences.edit().putBoolean("theme_follow_system", currentTheme).commit();
    }

    /**
     * Clears the signed-in state by writing the defaults or empty values into this store, one
     * synchronous commit per key. getUserFace, getUserNick and getUserId read from the
     * passport-package class, so the setUserFace, setUserNick and setUserId calls here do not
     * change what those getters return. Per-user keys such as the verification flag and play time
     * are left untouched.
     */
    public void loginOut() {
        setToken("");
        setUserId(0);//u_id
        setIsLogin(false);//islogin
        setUserFace("");
        setUserNick("");
        setUserAutograph("");
        setUserMobile("");
        setUserHeadLine("");
        setUserFollowCount(0);//上面是登录的基本信息。
        setUserVolunteerScanSuccess(0);//用户扫码成功信息
        setUserVolunteerScanSuccessName("");
        // These volunteer IDs are reset to 0 even though their getters default to -1 when unset.
        setUserVolunteerUid(0);
        setUserVolunteerCid(0);
        setUserVolunteerAid(0);
        setUserVolunteerZid(0);
        setUserVolunteerRealName("");
        setVolunterName("");
        // The detail ID alone is reset to -1, which matches its getter's default.
        setVolunteerDetailId(-1);
        setUserVolunteerScanSuccessTime("");
        setUserVolunteerScanSuccessMsg("");
        setVolunterMentor(0);
        setUserRecommend("");
        setUserBalance(0);
        setUserSignTime("");
        setUserIdent(0);
        setIsFaceCard(false);
        setLiteVideoDynaFirstId(0);
        // The saved password survives logout only when savepwd is true. The savepwd flag itself is
        // not reset, so the choice carries over to the next login.
        if (!SharedPreferencesUtil.getInstance().getSavePasswd()) {
            SharedPreferencesUtil.getInstance().setPasswd("");
        }

    }

    /**
     * 定位开关
     */
    public boolean getLocationOpen() {return mSharedPreferences.getBoolean("location_open",true);}

    public void setLocationOpen(boolean flag) {
        // getLocationOpen defaults to true, so location counts as on until this writes false.
        mSharedPreferences.edit().putBoolean("location_open",flag).commit();
    }


    /**
     * 主界面选择的城市
     */
    public String getMainCitySelectCity() {return mSharedPreferences.getString("main_select_city","南昌");}

    public void setMainCitySelectCity(String name) {
        // The default is the same fixed city name used by other city keys, but this key is read
        // and written independently.
        mSharedPreferences.edit().putString("main_select_city",name).commit();
    }

    public int getAppCustomMenusStatus() {
        // Defaults to 1, not 0, when no status has been saved.
        return mSharedPreferences.getInt("app_custommenustatus", 1);
    }

    public void setAppCustomMenusStatus(int isCustom) {
        mSharedPreferences.edit().putInt("app_custommenustatus", isCustom).commit();
    }

    public String getAppOaid(){
        // The stored key is spelled "app_oiad", which differs from the method names. The spelling
        // must be kept to read existing values.
        return mSharedPreferences.getString("app_oiad", "");
    }

    public void setAppOaid(String isCustom) {
        mSharedPreferences.edit().putString("app_oiad", isCustom).commit();
    }

    /**
     * hx账号用户名
     */
    public String getHxUserName() {
        // Returns "" when no account name has been saved.
        return mSharedPreferences.getString("hx_uname", "");
    }

    public void setHxUserName(String name) {
        mSharedPreferences.edit().putString("hx_uname", name).commit();
    }

    /**
     * hx账号密码
     */
    public String getHxPwd() {
        // Kept as plain String input to the store's putString. loginOut does not clear it.
        return mSharedPreferences.getString("hx_pwd", "");
    }

    public void setHxPwd(String pwd) {
        mSharedPreferences.edit().putString("hx_pwd", pwd).commit();
    }

    /**
     * 用户IP
     */
    public String getIp() {
        // Returns "" until an address has been stored.
        return mSharedPreferences.getString("user_ip", "");
    }

    public void setIp(String ip) {
        mSharedPreferences.edit().putString("user_ip", ip).commit();
    }

    public SharedPreferences test(){
        // Returns the shared store itself, so any edit made through it changes the same keys these
        // accessors read.
        return mSharedPreferences;
    }


}
