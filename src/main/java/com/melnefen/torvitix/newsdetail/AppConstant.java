/*
 * Holds shared file names, a photo cache path and integer codes, and doubles as a small message
 * object: an instance carries an int type and two untyped payloads. The setters return the same
 * instance, so a caller can build one in a single chain, for example new
 * AppConstant().setType(EVENT_LOGIN_SUCCESS).setObj(x). A reader then compares type against the
 * EVENT_ codes and casts obj and obj1 itself, so sender and reader must agree on what each code
 * carries.
 */
package com.melnefen.torvitix.newsdetail;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class AppConstant {
    /**
     * Plain file names with no directory part, so whatever code opens them decides where they
     * live.
     */
    public static final String channelData = "channle.dat";// 频道文件
    public static final String selfChannelData = "self.dat";// 用户频道
    /**
     * Evaluated once, when the class is first initialized, from the running application's external
     * cache directory. XSBCoreApplication.getInstance() must therefore be ready before any member
     * of this class is touched, even an unrelated int code. The trailing slash lets a caller
     * append a file name directly.
     */
    public static final String FILE_SAVEPATH = XSBCoreApplication.getInstance().getExternalCacheDir().getAbsolutePath()+"/MelneFen/photo/";

    /**
     * The codes from here to DOWN_VERSION lie in 1001 to 1005, well apart from the 9001 to 9097
     * EVENT_ range, so a value from one group never equals one from the other.
     */
    public static final int SELECT_PHONE = 1001,TAKE_PHONE=1002,ZOON_PHONE=1003;
    public static final int IS_USER_WZ=1004;
    public static final int SELECT_VIDEO = 1004;

    /**
     * Every EVENT_ value from 9001 to 9097 is distinct, though a few are declared out of numeric
     * order (9031 before 9030, 9076 before 9075). A new code must take an unused number, because
     * readers tell events apart only by comparing type.
     */
    public static final int EVENT_REGISTER_SUCCESS=9001;//注册成功
    public static final int EVENT_CHANGE_CITY=9002;//改变地市
    public static final int EVENT_COMMENT_SUCCESS=9003;
    public static final int EVENT_LOGIN_SUCCESS=9004;//登录
    public static final int EVENT_LOGOUT=9005;//退出
    public static final int EVENT_SETTING_USERINFO=9006;//完善用户资料
    public static final int EVENT_WZ_CHANGE_CITY=9007;
    public static final int EVENT_BBS_CHANGE_CITY=9008;//BBS选择地市
    public static final int EVENT_BBS_POST_DELETE=9009;//删除帖子
    public static final int EVENT_SEARCH_RESULT=9010;//搜索改变当前频道
    public static final int EVENT_CONVE_CHANGE=9011;//转发成功
    public static final int EVENT_VOTE_TPSUCCESS=9012;//投票成功
    public static final int EVENT_CHANGE_CHANNEL=9013;//改变频道
    public static final int EVENT_COMPLAINTS_DELETE_PIC=9014;//投诉新闻删除图片
    public static final int EVENT_COMPLAINTS_DELETE_VIDEO=9015;//投诉新闻删除视频
    public static final int EVENT_WZREPLY_DELETE_PIC=9016;//新闻回复功能删除图片
    public static final int EVENT_ACTIVITY_DELETE_VIDEO=9017;//视频主播、连线删除视频
    public static final int EVENT_LOGIN_CHANGE=9018;//切换账号重登录
    public static final int EVENT_LIVECOMMENT_SUCCESS=9019;
    public static final int EVENT_ADDHEADLINE_SUCCESS=9020;
    public static final int EVENT_DELETE_LIKE=9021;
    public static final int EVENT_EDITOR_NEWS=9022;
    public static final int EVENT_BINDING_SUCCESS=9023;
    public static final int EVENT_VOLUNTEER_REGISTER_SUCCESS=9024;//注册志愿者成功
    public static final int EVENT_BROKE_CLICK_CHANGE=9025;
    public static final int EVENT_LITE_LIKE=9026;//直播，点赞
    public static final int EVENT_LITE_SHARED=9027;//直播，分享
    public static final int EVENT_LITE_MUSIC_STOP=9028;//直播，音乐停止
    public static final int EVENT_LITE_FOLLOW=9029;//直播，点赞，关注
    public static final int EVENT_LITE_DYANMIC_LIKE=9031;
    public static final int EVENT_CHANGE_AUTOGRAPH=9030;//修改签名
    public static final int EVENT_LITE_DELETE_VIDEO=9032;//作品删除
    public static final int EVENT_LITE_DELETE_MUSIC_FAVE=9033;//删除音乐作品
    public static final int EVENT_SELECT_CITY=9034;//选择城市
    public static final int EVENT_CHANGE_LOCAL_CITY=9035;//选择城市
    public static final int EVENT_LIVE_CMMENT_VIDEO_FULL=9036;//直播，评论
    public static final int EVENT_LIVE_CMMENT_VIDEO_LIST=9037;//直播，评论
    public static final int EVENT_LIVE_ANIMATION=9038;//直播，点赞
    public static final int EVENT_LITE_DRAFTS_DELETE=9039;//删除草稿
    public static final int EVENT_LITE_DRAFTS_REFRESH=9040;//刷新草稿
    public static final int EVENT_LITE_DRAFTS_PUSH=9041;//草稿箱继续发布
    public static final int EVENT_SPECIAL_CHANGE_CHANNEL=9042;
    public static final int EVENT_LITE_JXTT_PLAYDYNA=9043;//播放动态视频
    public static final int EVENT_LITE_JXTT_DOT=9044;
    public static final int EVENT_LITE_PAUSE_VIDEO=9045;//暂停直播
    public static final int EVENT_REAR_SEEDING=9046;//广播点播播放控制
    public static final int EVENT_REAR_SEEDING_STOP=9047;//广播点播播放当在播放的关闭
    public static final int EVENT_REAR_SEEDING_PLAY=9048;//广播点播播放
    public static final int EVENT_LITE_MUSIC_FOLLOW=9049;//音乐作品，关注
    public static final int EVENT_TOPIC_VOTE=9050;//直播间，发起投票
    public static final int EVENT_VIDEO_COMMENT_SUCCESS=9051;//点赞视频添加评论
    public static final int EVENT_TING_CHANG_PLAY=9052;//全体听场播放
    public static final int EVENT_TING_VISABLE=9053;//直播间，顶部预约隐藏
    public static final int EVENT_WMJX_VOLUNTEER_MORE=9054;//志愿者查看更多
    public static final int EVENT_JXTT_TOP_BULLTE_REFRESH=9055;//刷新头条
    public static final int EVENT_CSP_DISK_SHARED_REFRESH=9056;
    public static final int EVENT_CSP_DISK_SHARED_UPLOAD=9057;
    public static final int EVENT_ADD_INGETAL=9058;
    public static final int EVENT_JXTT_LOGIN=9059;
    public static final int EVENT_DISK_USER_LOGIN=9060;
    public static final int EVENT_SELECT_TOPIC=9061;//选择话题
    public static final int EVENT_BLACK_USER=9062;//拉黑点赞视频
    public static final int EVENT_FREELY_SEND_VIDEO=9063;//发布自由视频
    public static final int EVENT_EDITOR_COVER=9064;
    public static final int EVENT_EDITOR_COVER2=9065;
    public static final int EVENT_EDITOR_SAVE_DRAFTS=9066;
    public static final int EVENT_EDITOR_SUCCESS=9067;
    public static final int EVENT_CIRCLE_ADD=9068;
    public static final int EVENT_COMMENT_LIKES=9069;
    public static final int EVENT_COUNT_DOWN=9070;
    public static final int EVENT_NEWS_COUNTDOWN_STOP=9071;
    public static final int EVENT_NEWS_COUNTDOWN_RESUME=9072;
    public static final int EVENT_UPLOAD_VIDEO=9073;//上传本地视频
    public static final int EVENT_GO_CHANGE_CHANNEL=9074;//去设置频道
    public static final int EVENT_GO_CHANGE_CHANNEL_MAIN=9076;//去设置频道
    public static final int EVENT_VIDEO_CONTENT=9075;//视频播放注入，二级页面
    public static final int EVENT_CHANGE_USERREMARKS=9077;
    public static final int EVENT_WEATHER_CITY=9078;
    public static final int EVENT_REAR_SEEDING_MP3=9079;
    public static final int EVENT_REAR_SEEDING_STOP_MP3=9080;
    public static final int EVENT_REAR_SEEDING_PLAY_MP3=9081;
    public static final int EVENT_REAR_SEEDING_PLAY_MP3_NUM=9082;
    public static final int EVENT_VIDEO_CHANGE_THUMB=9083;
    public static final int EVENT_RESTART_APP=9084;
    public static final int EVENT_SET_APPNIGHE=9085;
    public static final int EVENT_MESSAGE_READ=9086;
    public static final int EVENT_COMPLETE_REFRESH=9087;
    public static final int EVENT_NEWS_PLAY=9088;
    public static final int EVENT_CHANG_SKIN=9089;//换肤
    public static final int EVENT_CHANG_SKIN_LINE=9090;//换肤
    public static final int EVENT_CLOSE_BUTTOM=9091;
    public static final int EVENT_REAR_SEEDING_PLAY_TIME=9092;
    public static final int EVENT_CLOCK_PUT_FACE_SUCCESS=9093;//签到成功
    public static final int EVENT_LISTEN_TIME=9094;//广播播放的当前时间
    public static final int EVENT_LISTEN_SPEED=9095;//更改播放速度
    public static final int EVENT_LISTEN_SEND_TIME=9096;
    public static final int EVENT_LISTEN_SEND_TIME_FINISH=9097;

    /**
     * Sits in the same 1000 range as the request-style codes above, not among the EVENT_ codes.
     */
    public static final int DOWN_VERSION=1005;

    /**
     * Instance state used when an object travels as a message. type defaults to 0, which matches
     * none of the codes above until setType is called.
     */
    public int type;
    /**
     * Both payloads are plain Object and default to null, so a reader must know from type which
     * class to cast to and whether a null is possible.
     */
    public Object obj;
    public Object obj1;
    /**
     * Plain getters; type has none and is read straight from the public field.
     */
    public Object getObj() {
        return obj;
    }
    public Object getObj1() {
        return obj1;
    }

    /**
     * Returns this rather than void, so setType, setObj and setObj1 can be chained in any order on
     * one new instance; each call overwrites any earlier value.
     */
    public AppConstant setObj(Object obj) {
        this.obj = obj;
        return this;
    }

    public AppConstant setObj1(Object obj1) {
        this.obj1 = obj1;
        return this;
    }

    public AppConstant setType(int type) {
        this.type = type;
        return this;
    }
}
