/*
 * Shows a user's profile page: it fetches the profile by id, fills the header with avatar, cover,
 * counts, location and certification, then builds a tabbed ViewPager of list fragments. The own
 * profile gets five publication-state tabs; any other user gets four content tabs. The loaded
 * FreelyUserInfo is stored as the tag of headline_gz_root_txt_id, and click handlers, the remark
 * display and follow updates read it back, so several actions do nothing until the first load
 * succeeds. On the own profile, that same button runs a chain to change the cover image: pick or
 * shoot a photo, crop it, upload it, then PUT the resulting URL.
 */
package com.melnefen.torvitix.newsdetail;

import com.melnefen.torvitix.attendance.utils.PhotoUtil;
import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.utils.kt.KtUtilsKt;
import com.blankj.utilcode.util.LogUtils;
import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.melnefen.torvitix.attendance.utils.AppUtils;
import com.melnefen.torvitix.attendance.utils.FollowUtils;
import com.melnefen.torvitix.attendance.utils.KtFlowKt;
import com.melnefen.torvitix.attendance.view.AppToolbar;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.activity.CertificationActivity;
import com.melnefen.torvitix.djh.activity.ImagePreviewActivity;
import com.melnefen.torvitix.djh.activity.message.ChatRoomActivity;
import com.melnefen.torvitix.djh.fragment.FreelyAllSendDialog;
import com.melnefen.torvitix.djh.http.NetHttpCallback;
import com.melnefen.torvitix.djh.http.NetHttpKt;
import com.melnefen.torvitix.djh.utils.RequestMethod;
import com.melnefen.torvitix.view.ButtonClickUtils;
import com.lorvivan.base.utils.EventBusUtils;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.maning.mndialoglibrary.MProgressDialog;
import com.tormenix.xsb_permissions.PermissionsUtils;
import com.yalantis.ucrop.UCrop;
import com.pribevan.commone.api.Api;
import com.pribevan.community.response.CommunityVideoListResponse;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.config.MyDeviceInfo;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.request.NewsDetailVideoReadRequest;
import com.pribevan.xsb_uploader_image.response.UploadFileResponse;
import com.pribevan.xsb_uploader_media.IMediaUploadNewListener;
import com.pribevan.xsb_uploader_media.MediaUploader;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Profile screen that also serves as its own refresh and click listener. onClick forwards every
 * click to click(View), and pull-to-refresh goes through shareRefresh, which reloads the profile
 * and expands the header again.
 */
public class FreelyUserMainActivity extends BaseActivity<UserFollowListBean> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private static final String TAG = "freely_test";
    private NewsFragmentStatePagerAdapter mFragmentStatePagerAdapter;
    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewPager;
    private CollapsingToolbarLayout mcollapsingToolbarLayout;
    private AppBarLayout mAppBarLayout;
    /**
     * Copied from the profile on each load. A value of 1 shows the badge views, stops the scroll
     * listener from fading headline_gz_txt_root_id, and is passed to the follow and fans screens.
     */
    private int ident;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Stays null until the first successful load. loadOthersSuccess uses that null check to choose
     * between building the pages (via setState) and refreshing the current page.
     */
    private ArrayList<Fragment> mFragments;
    private AppToolbar mAppToolbar;
    /**
     * Numeric id of the shown user. It may be seeded from the "userId" intent extra and is
     * overwritten with the server's id on every load. Follow checks, remarks and the content
     * fragments all key on it.
     */
    private int mUserId = 0;
    /**
     * onActivityCreate replaces this value from the launching intent before the first request.
     * When it ends up empty, getHeadlineInfo falls back to mUserId for the request path.
     */
    private String mId = "6846b0e403bcf90019ba373d";

    /**
     * Opens the remark dialog, with the current nickname as its hint. On confirm it wraps the text
     * in a UserRemarks aimed at mUserId and posts it through setUserNick(UserRemarks).
     */
    private void changeUserNick(String nick) {
        XChangeNickDialog changeNickPopView = new XChangeNickDialog(this);
        changeNickPopView.setInputNum(10);
        changeNickPopView.setNumType(1);
        changeNickPopView.setmHintText(nick);
        changeNickPopView.setTitleContent("设置备注", null, null);
        changeNickPopView.setListener(new OnInputConfirmListener() {
            @Override
            public void onConfirm(String text) {
                UserRemarks userRemarks = new UserRemarks();
                userRemarks.setTarget(mUserId);
                userRemarks.setNick(text);
                setUserNick(userRemarks);
                changeNickPopView.dismiss();
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                changeNickPopView.dismiss();
            }
        });
        // autoDismiss(false) keeps the popup open through outside taps. It closes only through the
        // explicit dismiss calls in the confirm and cancel listeners, or after a successful post.
        XPopup.get(this).asCustom(changeNickPopView).autoDismiss(false).show();
    }

    /**
     * Starts UCrop on the chosen image. The output always goes to cover.jpg in the cache
     * directory, so each crop overwrites the last one. The result is capped at 600x450 pixels with
     * a 4:3 aspect, and it comes back to onActivityResult under UCrop.REQUEST_CROP.
     */
    private void cropImage(String path) {
        UCrop.Options options = new UCrop.Options();
        KtFlowKt.setOption(options);
        options.p(true);
        UCrop uCropCover = UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(new File(getCacheDir(), "cover" +
                ".jpg"))).
                withAspectRatio(600f, 450f).
                withMaxResultSize(600, 450).
                withOptions(options);
        uCropCover.start(FreelyUserMainActivity.this);
    }

    /**
     * Loads the profile. The path uses mId when it is non-empty, otherwise mUserId when it is
     * non-zero, and otherwise no id at all. For example, mId "" with mUserId 42 gives "/users/42",
     * while both unset gives "/users". Failure stops the refresh spinner and the progress dialog
     * before the error is reported.
     */
    private void getHeadlineInfo() {
        StringBuilder idBuilder = new StringBuilder();
        if (mId != null && !mId.isEmpty()) {
            idBuilder.append("/").append(mId);
        } else if (mUserId != 0) {
            idBuilder.append("/").append(mUserId);
        }

        NetHttpKt.get(this,
                "/users" + idBuilder, FreelyUserInfo.class, new NetHttpCallback<FreelyUserInfo>() {
                    @Override
                    public void onSuccess(FreelyUserInfo result) {
                        loadOthersSuccess(result);
                    }

                    @Override
                    public void onFailure(@NotNull Throwable throwable) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        dissmisCustomProgressDialog();
                        rxHttpException(throwable);
                    }
                });
    }

    /**
     * Builds the four tabs for another user. The first three are FreelyUserListFragment with type
     * codes 600, 601 and 602; the fourth is the dynamic list. The titles array pairs with the
     * pages by position, so the two orders must stay aligned.
     */
    private void initFragment() {
        mFragments = new ArrayList<>();
        FreelyUserListFragment mFragmentAll = FreelyUserListFragment.newInstance(600, mUserId);
        String[] titles = new String[]{"全部", "文章", "视频", "动态"};
        mFragments.add(mFragmentAll);
        FreelyUserListFragment mFragmentFW = FreelyUserListFragment.newInstance(601, mUserId);
        FreelyUserListFragment mFragmentSP = FreelyUserListFragment.newInstance(602, mUserId);
        FreelyUserDynamicListFragment mFragmentDT = FreelyUserDynamicListFragment.newInstance(mUserId);
        mFragments.add(mFragmentFW);
        mFragments.add(mFragmentSP);
        mFragments.add(mFragmentDT);

        mSlidingTabLayout.setVisibility(View.VISIBLE);
        mFragmentStatePagerAdapter = new NewsFragmentStatePagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mFragmentStatePagerAdapter);
        // 关联viewpager
        mSlidingTabLayout.setViewPager(mViewPager, titles);
        // A limit of 4 exceeds the three other pages, so all four fragments stay alive and
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(4);
    }

    /**
     * Builds the own-profile tabs. It hides round_img_id and restyles the strip with zero-width
     * dividers and transparent divider and indicator colors. It then adds five
     * FreelyWtoutiaoListFragment pages with states 0 to 4, in the same order as the titles.
     */
    private void initFragmentMe() {
        findViewById(R.id.round_img_id).setVisibility(View.GONE);
        mSlidingTabLayout.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.space_40);
        mSlidingTabLayout.setVisibility(View.VISIBLE);
        mSlidingTabLayout.setDividerPadding(getResources().getDimensionPixelOffset(R.dimen.space_0));
        mSlidingTabLayout.setDividerWidth(getResources().getDimensionPixelOffset(R.dimen.space_0));
        mSlidingTabLayout.setDividerColor(getResources().getColor(R.color.transparent));
        mSlidingTabLayout.setIndicatorColor(getResources().getColor(R.color.transparent));
        mSlidingTabLayout.setTabPadding(getResources().getDimensionPixelSize(R.dimen.space_3));
        String[] titles = new String[]{"已发布", "审核中", "未通过", "仅我可见", "草稿箱"};
        mFragments = new ArrayList<>();
        FreelyWtoutiaoListFragment mFragmentPS = FreelyWtoutiaoListFragment.newInstance(0);
        FreelyWtoutiaoListFragment mFragmentSH = FreelyWtoutiaoListFragment.newInstance(1);
        FreelyWtoutiaoListFragment mFragmentWT = FreelyWtoutiaoListFragment.newInstance(2);
        FreelyWtoutiaoListFragment mFragmentSW = FreelyWtoutiaoListFragment.newInstance(3);
        FreelyWtoutiaoListFragment mFragmentCG = FreelyWtoutiaoListFragment.newInstance(4);
        mFragments.add(mFragmentPS);
        mFragments.add(mFragmentSH);
        mFragments.add(mFragmentWT);
        mFragments.add(mFragmentSW);
        mFragments.add(mFragmentCG);

        mFragmentStatePagerAdapter = new NewsFragmentStatePagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mFragmentStatePagerAdapter);
        // 关联viewpager
        mSlidingTabLayout.setViewPager(mViewPager, titles);
        // Opens on the tab index passed as "pos", defaulting to the first. An index outside 0 to 4
        // is left to ViewPager to handle.
        mViewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }

    /**
     * Applies a fetched profile to the header and records shared state. The order matters: the tag
     * is set before setUserNick reads it, and ident is stored before the scroll listener uses it
     * next. Pages are built only on the first call.
     */
    private void loadOthersSuccess(FreelyUserInfo response) {
        mUserId = response.getId();
        mSwipeRefreshLayout.setRefreshing(false);

        KtUtilsKt.display(((ImageView) findViewById(R.id.freely_user_face_id)),
                response.getFace_md(), R.drawable.skin_user_center_face);
        KtUtilsKt.display(((ImageView) findViewById(R.id.comment_user_face_id)),
                response.getFace_md(), R.drawable.skin_user_center_face);

        // 设置封面
        KtUtilsKt.display(((ImageView) findViewById(R.id.user_cover_id)),
                response.getCover());
        // 名称(title)
        ((TextView) findView(R.id.headline_gz_title_id)).setText(response.getNick());
        // 作品
        ((TextView) findView(R.id.num_zp_id)).setText(AppconfigBase.formatNum(response.getWorks() + "", false));
        // 喜欢
        ((TextView) findView(R.id.num_hz_id)).setText(AppconfigBase.formatNum(response.getLikes() + "", false));
        // 关注
        ((TextView) findView(R.id.num_gz_id)).setText(AppconfigBase.formatNum(response.getIdols() + "", false));
        // 粉丝
        ((TextView) findView(R.id.num_fs_id)).setText(AppconfigBase.formatNum(response.getFans() + "", false));
        // 浏览
        ((TextView) findView(R.id.num_yd_id)).setText(AppconfigBase.formatNum(response.getView() + "", false));

        // Location falls back to "未知" when the location object is null or its city is empty, and
        // the view is then always shown.
        if (null == response.getLocation()) {
            ((TextView) findView(R.id.ip_location)).setText("未知");
        } else {
            ((TextView) findView(R.id.ip_location)).setText(StringUtil.isEmptyString(response.getLocation().getCity()) ? "未知" : response.getLocation().getCity());
        }
        ((TextView) findView(R.id.ip_location)).setVisibility(View.VISIBLE);

        // 自我介绍
        ((TextView) findView(R.id.jj_id)).setText(response.getAutograph());
        //用于评论名称和头像使用
        getIntent().putExtra("name", response.getNick());
        // The face URL and nickname are written into this activity's own intent so later readers
        // can fetch them. The avatar click reads "face" for the full-screen preview, even though
        // the header itself shows face_md.
        getIntent().putExtra("face", response.getFace());

        // This only ever switches the view on. A later reload with an empty value leaves the view
        // as it was.
        if (!StringUtil.isEmptyString(response.getAutograph())) {
            findViewById(R.id.jj_id).setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isEmptyString(response.getField())) {
            ((TextView) findView(R.id.freely_user_v_txt_id)).setVisibility(View.VISIBLE);
            ((TextView) findView(R.id.freely_user_v_txt_id)).setText("认证：" + response.getField());
        }

        ident = response.getIdent();

        if (response.getIdent() == 1) {
            findViewById(R.id.freely_user_v_id).setVisibility(View.VISIBLE);
            findViewById(R.id.top_user_vip_id).setVisibility(View.VISIBLE);
        }

        // Every click branch, setUserNick() and callAddHeadLineSuccess find the current profile
        // through this tag. A null tag means nothing has loaded yet.
        findViewById(R.id.headline_gz_root_txt_id).setTag(response);

        setUserNick();

        // 是否是自己
        if (response.getMyself() == 1) {
            // 我自己
            findViewById(R.id.headline_detail_gz_root_txt_id).setVisibility(View.GONE);
            // The ident is persisted only when the profile is the signed-in user's own.
            SharedPreferencesUtil.getInstance().setUserIdent(response.getIdent());
        } else {
            // 其它人
            // 判断是否关注
            if (FollowUtils.INSTANCE.checkFollowCache(mUserId)) {
                // 已关注
                callAddHeadLineSuccess(RequestMethod.POST);
            } else {
                // 未关注
                callAddHeadLineSuccess(RequestMethod.DELETE);
            }
        }
        // On later loads the page under the current tab is cast to RecyclerViewBaseRefreshFragment
        // and refreshed. Pages are never rebuilt, even if the profile switches between own and
        // other.
        if (mFragments == null) {
            setState(response);
        } else {
            ((RecyclerViewBaseRefreshFragment) mFragments.get(mSlidingTabLayout.getCurrentTab())).onRefresh();
        }
        dissmisCustomProgressDialog();
    }

    /**
     * PUTs the uploaded image URL to /users/cover. On success the response body is handed, as
     * bytes, to convertError to report the outcome.
     */
    private void requestChangeCover(String data) {
        ChangeCover entity = new ChangeCover();
        entity.setCover(data);
        NetHttpKt.put(this, "/users/cover", String.class, entity,
                new NetHttpCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        dissmisCustomProgressDialog();
                        // 操作成功处理
                        convertError(result.getBytes());
                    }

                    @Override
                    public void onFailure(@NotNull Throwable throwable) {
                        dissmisCustomProgressDialog();
                        rxHttpException(throwable);
                    }
                });
    }

    /**
     * Needs camera plus external-storage read and write permission. If AppUtils.requestPermissions
     * reports they are not yet held, the method stops, and onRequestPermissionsResult relaunches
     * the picker for request code 1002608.
     */
    private void selectPicture() {
        if (!AppUtils.requestPermissions(FreelyUserMainActivity.this,
                XSBCoreApplication.getInstance().getString(R.string.permissions_camera_external_explain),
                1002608, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return;
        }
        // The codes 1002 and 1001 come back to onActivityResult. There, 1002 crops the camera temp
        // file named "heandline_face", and any other OK result crops the Uri in the returned data.
        PhotoUtil.getPhoto(this, 1002, 1001, PhotoUtil.getCameraTempFile("heandline_face"));
    }

    /**
     * Runs only on the first load, while mFragments is null, so the page listener below is
     * registered once. It relabels the action buttons for the owner, or sets the follow label for
     * others, and then builds the matching tabs.
     */
    private void setState(FreelyUserInfo response) {

        // Pull-to-refresh is disabled while the pager is being dragged sideways, so a diagonal
        // swipe does not trigger it. It is enabled again when the pager settles or goes idle.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Refresh is turned off while the user drags the pager sideways, so that a
                // diagonal swipe does not trigger it. It is turned back on when the pager settles or
                // goes idle.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    //禁止刷新
                    mSwipeRefreshLayout.setEnabled(false);
                } else if (state == ViewPager.SCROLL_STATE_SETTLING || state == ViewPager.SCROLL_STATE_IDLE) {
                    //打开刷新
                    mSwipeRefreshLayout.setEnabled(true);
                }
            }
        });

        // 是否是自己
        if (response.getMyself() == 1) {
            // 我自己
            ((TextView) findView(R.id.sixin_click)).setText("改资料");
            ((TextView) findView(R.id.headline_gz_root_txt_id)).setText("换背景");
            ((TextView) findView(R.id.szbz_click_id)).setText("去认证");
            initFragmentMe();
        } else {
            // 其它人
            // 判断是否关注
            if (FollowUtils.INSTANCE.checkFollowCache(mUserId)) {
                // 已关注
                ((TextView) findView(R.id.headline_gz_root_txt_id)).setText("已关注");
            } else {
                // 未关注
                ((TextView) findView(R.id.headline_gz_root_txt_id)).setText("关注");
            }
            initFragment();
        }
    }

    /**
     * Refreshes the displayed name from the stored profile. For another user, a local remark from
     * getUserRemarks replaces the nickname in both the nick and title views; a null remark shows
     * the nickname. It runs after each load and on event 9077.
     */
    private void setUserNick() {
        if (findViewById(R.id.headline_gz_root_txt_id).getTag() == null) return;

        FreelyUserInfo response = (FreelyUserInfo) findViewById(R.id.headline_gz_root_txt_id).getTag();

        String remarkStr = getUserRemarks(mUserId);

        // 是否是自己
        if (response.getMyself() == 1) {
            // 昵称
            ((TextView) findView(R.id.freely_user_nick_id)).setText(response.getNick());
        } else {

            if (remarkStr == null) {
                // 昵称
                ((TextView) findView(R.id.freely_user_nick_id)).setText(response.getNick());
                ((TextView) findView(R.id.headline_gz_title_id)).setText(response.getNick());
            } else {
                // 备注
                ((TextView) findView(R.id.freely_user_nick_id)).setText(remarkStr);
                ((TextView) findView(R.id.headline_gz_title_id)).setText(remarkStr);
            }
        }
    }

    /**
     * A user who is not logged in is sent to the login route instead. When
     * ButtonClickUtils.isFastClick returns false the call ends, so repeated taps do not open
     * stacked send dialogs.
     */
    private void showSendView() {
        if (!XSBCoreApplication.getInstance().isLogin()) {
            JumpUtils.activityJump(this, XSBCoreApplication.getInstance().getString(com.melnefen.torvitix.attendance
                    .R.string.loginregister_login_path));
            return;
        }
        if (!ButtonClickUtils.isFastClick()) return;
        FreelyAllSendDialog freelyAllSendDialog = new FreelyAllSendDialog();
        if (!freelyAllSendDialog.isVisible()) {
            freelyAllSendDialog.show(getSupportFragmentManager(), "send");
        }
    }

    /**
     * Uploads one cropped image, with an empty video list, under a progress dialog. Every listener
     * callback dismisses the dialog. Only onUploadImageSuccess goes on: it passes the first image
     * URL to requestChangeCover when that URL is non-empty.
     */
    private void tryUpload(String path) {
        shouCustomProgressDialog("设置封面，请稍候。");
        ArrayList<String> images = new ArrayList<>();
        images.add(path);
        new MediaUploader().upload_new(images, new ArrayList<>(), new IMediaUploadNewListener() {
            @Override
            public void onUploadImageCanceled(String imaPath, int progress) {
                dissmisCustomProgressDialog();
            }

            @Override
            public void onUploadImageSingleResult(UploadFileResponse response, boolean isSuccess, String imgPath,
                                                  int progrss) {
                new StringBuilder().append("onUploadImageSingleResult: ").append(new Gson().toJson(response));
                dissmisCustomProgressDialog();
            }

            @Override
            public void onUploadImageSuccess(List<UploadFileResponse> imgResult, List<UploadFileResponse> failImg) {
                new StringBuilder().append("onUploadImageSuccess: ").append(new Gson().toJson(imgResult));
                dissmisCustomProgressDialog();
                // Exactly one path was queued, so the first entry of the result list is the cover.
                String imgUrl = imgResult.get(0).imgUrl;
                if (!imgUrl.isEmpty()) requestChangeCover(imgUrl);
            }

            @Override
            public void onUploadVideoCanceled(String imaPath, int progress) {
                dissmisCustomProgressDialog();
            }

            @Override
            public void onUploadVideoProgress(long total, long current, boolean isSuccess, String videoPath) {
                dissmisCustomProgressDialog();
            }

            @Override
            public void onUploadVideoSingleResult(UploadedVideo response, boolean isSuccess, String imgPath,
                                                  int progrss) {
                dissmisCustomProgressDialog();
            }

            @Override
            public void onUploadVideoSuccess(List<UploadedVideo> videoResult, List<UploadedVideo> failVideo) {
                dissmisCustomProgressDialog();
            }

            @Override
            public void successAll() {
                dissmisCustomProgressDialog();
            }
        }, 7);
    }

    /**
     * Restyles the follow controls. DELETE draws the unfollowed state; any other method draws the
     * followed state. It then writes the cached follow state into the intent as "follows",
     * whichever method was given.
     */
    @Override
    public void callAddHeadLineSuccess(RequestMethod method) {
        if (method == RequestMethod.DELETE) {
            // 未关注
            findViewById(R.id.headline_detail_gz_root_txt_id).setBackgroundResource(R.drawable.headline_detail_add_follow_bg);
            ((TextView) findViewById(R.id.headline_gz_root_txt_id)).setText("关注");
            findViewById(R.id.follow_detail_add_img_id).setBackgroundResource(R.drawable.headline_detail_add_follow_bg);
            ((ImageView) findViewById(R.id.follow_detail_add_img_id)).setBackgroundResource(R.mipmap.headline_add_follow);

        } else {
            // 已关注
            findViewById(R.id.headline_detail_gz_root_txt_id).setBackgroundResource(R.drawable.headline_detail_center_add_follow_yes_bg);
            ((TextView) findViewById(R.id.headline_gz_root_txt_id)).setText("已关注");
            findViewById(R.id.follow_detail_add_img_id).setBackgroundResource(R.drawable.headline_detail_top_add_follow_yes_bg);
            ((ImageView) findViewById(R.id.follow_detail_add_img_id)).setBackgroundResource(R.mipmap.headline_add_follow_yes);
        }

        FreelyUserInfo response = (FreelyUserInfo) findViewById(R.id.headline_gz_root_txt_id).getTag();
        getIntent().putExtra("follows", FollowUtils.INSTANCE.checkFollowCache(mUserId));
    }

    /**
     * 透明度颜色值
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Dispatches clicks by view id. Branches that return early, such as a missing profile tag or a
     * failed login check, skip the super.click(view) call at the end.
     */
    @Override
    public void click(View view) {
        if (view.getId() == R.id.sixin_click) {
            // 发消息
            if (findViewById(R.id.headline_gz_root_txt_id).getTag() == null) return;
            FreelyUserInfo response = (FreelyUserInfo) findViewById(R.id.headline_gz_root_txt_id).getTag();

            // 空处理
            if (null == response) return;

            // 是否是自己
            if (response.getMyself() == 1) {
                // The owner goes to the profile-editing route. Messaging another user requires a
                // login and opens the chat with that user's id, nickname and face_md.
                JumpUtils.activityJump(this, "/mine/MineInfoActivity");
            } else {
                if (!XSBCoreApplication.getInstance().isLogin(true)) {
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("id", response.getId());
                intent.putExtra("nick", response.getNick());
                intent.putExtra("face", response.getFace_md());
                startMyActivity(intent, ChatRoomActivity.class);
            }

        } else if (view.getId() == R.id.app_title_right_root) {

            // 转发
            if (findViewById(R.id.headline_gz_root_txt_id).getTag() == null) return;

            FreelyUserInfo response = (FreelyUserInfo) findViewById(R.id.headline_gz_root_txt_id).getTag();

            // 空处理
            if (null == response) return;

            // The share dialog is anchored on the application's current activity and filled from
            // the profile's share title, link, logo and description.
            ShareUtils.showShareDialogWithListener(XSBCoreApplication.getInstance().getCurrentActivity(), new UMengToolsInit.ShareBean(response.getShare().getTitle(), response.getShare().getLink(),
                    response.getShare().getLogo(), response.getShare().getDescription()), null, new ShareUtils.OnShareListener() {

                @Override
                public void onStart(PlatformType platformType) {
                    super.onStart(platformType);
                }
            });

        } else if (view.getId() == R.id.headline_detail_gz_root_txt_id) {
            // 关注
            FreelyUserInfo response = (FreelyUserInfo) findViewById(R.id.headline_gz_root_txt_id).getTag();

            if (null != response) {
                // When a profile is loaded, this button sends a follow for mUserId. It then reads
                // the clicked view's own tag, and if that holds the owner's profile, it starts
                // picture selection.
                FollowUtils.INSTANCE.follow(mUserId, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return null;
                            }
                        }, new Function2<String, Integer, Unit>() {
                            @Override
                            public Unit invoke(String s, Integer integer) {
                                return null;
                            }
                        }, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return null;
                            }
                        }
                );
            }

            if (view.getTag() == null) return;
            FreelyUserInfo mHeadlineDetail = (FreelyUserInfo) view.getTag();
            // 空处理
            if (null == mHeadlineDetail) return;

            if (mHeadlineDetail.getMyself() == 1) {
                selectPicture();
            }

        } else if (view.getId() == R.id.headline_gz_root_txt_id) {

            //关注
            if (view.getTag() == null) return;
            FreelyUserInfo mHeadlineDetail = (FreelyUserInfo) view.getTag();
            // 空处理
            if (null == mHeadlineDetail) return;

            // For the owner this button reads "换背景", so it opens the cover picker. For others it
            // needs a login, then toggles the follow relationship based on the local follow cache.
            if (mHeadlineDetail.getMyself() == 1) {
                selectPicture();
            } else {
                if (!XSBCoreApplication.getInstance().isLogin(true)) {
                    return;
                }
                if (FollowUtils.INSTANCE.checkFollowCache(mUserId)) {
                    FollowUtils.INSTANCE.cancelFollow(mUserId, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // The label change is posted to the main looper, so the view is
                            // updated on the UI thread whichever thread runs the callback.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ((TextView) findViewById(R.id.headline_gz_root_txt_id)).setText("关注");
                                }
                            });
                            return null;
                        }
                    }, new Function2<String, Integer, Unit>() {
                        @Override
                        public Unit invoke(String s, Integer integer) {
                            return null;
                        }
                    }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    });
                } else {
                    FollowUtils.INSTANCE.follow(mUserId, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            ((TextView) findViewById(R.id.headline_gz_root_txt_id)).setText("已关注");
                            return null;
                        }
                    }, new Function2<String, Integer, Unit>() {
                        @Override
                        public Unit invoke(String msg, Integer data) {
                            // Builds a report request with the account id, tenant id, the fixed
                            // values "46" and "1", the followed user's id, the session id and the
                            // device id.
                            NewsDetailVideoReadRequest request =
                                    new NewsDetailVideoReadRequest(((Account) XSBCoreApplication.getInstance().getAccount()).id
                                            , XSBCoreApplication.getInstance().getTENANT_ID(),
                                            "46",
                                            "1",
                                            mUserId + "",
                                            XSBCoreApplication.getInstance().getSessionId().id,
                                            MyDeviceInfo.getDeviceId()
                                    );
                            // The callback is attached before exe() runs the task, so a success
                            // can update the label and show the reward toast.
                            BaseTask<RT<CommunityVideoListResponse>> task = CreateTaskFactory.createService(Api.class).syncDoTask(request);

                            task.setCallback(new ApiCallback<RT<CommunityVideoListResponse>>() {

                                //订阅成功回调
                                @Override
                                public void onSuccess(RT<CommunityVideoListResponse> result) {
                                    ((TextView) findViewById(R.id.headline_gz_root_txt_id)).setText("已关注");
                                    // The toast is shown only when notify_list has at least one
                                    // entry. It displays that first entry's name, experience and
                                    // integral.
                                    if (result.data.notify_list.size() > 0 && getApplicationContext() != null) {
                                        ToastUtils.createWhiteToastView(getApplicationContext(), "完成" + result.data.notify_list.get(0).name, "经验" + result.data.notify_list.get(0).experience + " 积分" + result.data.notify_list.get(0).integral);
                                    }
                                }

                                @Override
                                public void onError(String desc, int code) {

                                }

                                @Override
                                public void onCancel() {

                                }


                            });
                            task.exe();
                            return null;
                        }
                    }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    });
                }
            }


        } else if (view.getId() == R.id.szbz_click_id) {
            //设置备注
            if (findViewById(R.id.headline_gz_root_txt_id).getTag() == null) return;
            FreelyUserInfo response = (FreelyUserInfo) findViewById(R.id.headline_gz_root_txt_id).getTag();
            // 空处理
            if (null == response) return;

            // The owner's button reads "去认证" and opens certification. For others it opens the
            // remark dialog, prefilled with the nickname.
            if (response.getMyself() == 1) {
                startMyActivity(CertificationActivity.class);
            } else {
                changeUserNick(response.getNick());
            }


        } else if (view.getId() == R.id.headline_apply_share_txt_id) {
            // 分享邀请
            if (findViewById(R.id.headline_gz_root_txt_id).getTag() == null) return;

            FreelyUserInfo response = (FreelyUserInfo) findViewById(R.id.headline_gz_root_txt_id).getTag();

            // 空处理
            if (null == response) return;

            response.getShare();
        } else if (view.getId() == R.id.bjzl_click_id) {

        } else if (view.getId() == R.id.gz_txt_id || view.getId() == R.id.num_gz_id) {
            // 关注
            if (findViewById(R.id.headline_gz_root_txt_id).getTag() == null) return;
            FreelyUserInfo response = (FreelyUserInfo) findViewById(R.id.headline_gz_root_txt_id).getTag();

            Intent intent = new Intent();
            intent.putExtra("id", response.getId());
            intent.putExtra("ident", ident);
            intent.putExtra("nick", response.getNick());

            Bundle bundle = new Bundle();
            bundle.putInt("userId", response.getId());
            bundle.putString("userName", response.getNick());

            // The follow-list route receives the user id and nickname through the bundle.
            JumpUtils.activityJump(this, R.string.personal_follow_path, bundle);

        } else if (view.getId() == R.id.fs_txt_id || view.getId() == R.id.num_fs_id) {
            // 粉丝
            if (findViewById(R.id.headline_gz_root_txt_id).getTag() == null) return;
            FreelyUserInfo response = (FreelyUserInfo) findViewById(R.id.headline_gz_root_txt_id).getTag();


            Intent intent = new Intent();
            intent.putExtra("type", 1);
            intent.putExtra("id", response.getId());
            intent.putExtra("ident", ident);
            intent.putExtra("nick", response.getNick());

            Bundle bundle = new Bundle();
            bundle.putInt("userId", response.getId());
            bundle.putString("userName", response.getNick());

            // The fans route receives the same bundle fields as the follow-list route.
            JumpUtils.activityJump(this, R.string.personal_fans_path, bundle);
        } else if (view.getId() == R.id.cover_change_click_id) {
            // Permission handling is left to the base class. A first-time grant arrives in
            // permissionIsGranted, which starts selectPicture.
            hasPermission();
        } else if (view.getId() == R.id.freely_user_face_id) {
            // Reads the full-size face URL stored by loadOthersSuccess. The preview is skipped
            // while it is empty, for example before the first load.
            String mFace = getIntent().getStringExtra("face");
            if (StringUtil.isEmptyString(mFace)) {
                return;
            }
            ArrayList<String> list = new ArrayList<>();
            list.add(mFace);
            ImagePreviewActivity.Companion.startPreview(this, list, 0, false);
        } else if (view.getId() == R.id.user_main_send) {
            showSendView();
        } else if (view.getId() == R.id.user_main_search) {
            JumpUtils.activityJump(this, getString(R.string.djh_fusion_search));
        }

        super.click(view);
    }

    @Override
    protected int getActivitylayout() {
        return R.layout.freely_user_main_new_layout;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    /**
     * Resolves the id and wires the screen. The string extra "id" wins; otherwise the integer
     * extra is used, with a missing value giving "0", which becomes "". For example, an int extra
     * 57 gives "57", while no extra makes the request fall back to the "userId" extra.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        try {

            mId = getIntent().getStringExtra("id");
            if (mId == null || TextUtils.isEmpty(mId)) {
                mId = String.valueOf(getIntent().getIntExtra("id", 0));
            }
            if (TextUtils.equals("0", mId)) mId = "";
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        new StringBuilder().append("onActivityCreate: before").append(mId);
        // The "userId" extra is applied only when it is non-zero and mUserId has not been set yet.
        if (getIntent().getIntExtra("userId", 0) != 0 && mUserId == 0) {
            mUserId = getIntent().getIntExtra("userId", 0);
        }
        new StringBuilder().append("onActivityCreate: after").append(mUserId);

        // Registration is paired with the unregister in onDestroy. A later token-success event
        // reloads the profile with the current ids.
        EventBus.getDefault().register(this);
        EventBusUtils.INSTANCE.get("djh_get_token_success").observe(this, objMain -> {
            getHeadlineInfo();
        });
        // 设置控件的宽高比例
        AppConfig.setViewLayoutViewHeight(((View) findView(R.id.top_img_root_id)), 3, 4, AppconfigBase.getScreenWidthHeight()[0]);
        // loadOthersSuccess uses the swipe layout, tab strip and pager, which are assigned just
        // below. The response must therefore arrive after this method finishes.
        shouCustomProgressDialog();
        getHeadlineInfo();
        findViewById(R.id.freely_user_face_id).setOnClickListener(this);
        mSlidingTabLayout = (SlidingTabLayout) findView(R.id.freely_user_tabbar_id);
        mViewPager = (ViewPager) findView(R.id.freely_user_fragment_root_id);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.swipe_id);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.hot_onttype_txt_select_color);
        mcollapsingToolbarLayout = (CollapsingToolbarLayout) findView(R.id.collapsingToolbarLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAppBarLayout = (AppBarLayout) findView(R.id.appbar);
        mAppToolbar = (AppToolbar) findView(R.id.toolbar);
        // verticalOffset is 0 when the header is fully expanded and negative as it collapses.
        // Refresh is allowed only at offset 0. For example, with a height of 600 and a minimum
        // height of 100, an offset of -450 leaves 150 < 200 and disables refresh, and an offset of
        // -10 also disables it.
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // 仅在头部完全展开时允许下拉刷新
            if (mcollapsingToolbarLayout.getHeight() + verticalOffset < (2 * ViewCompat.getMinimumHeight(mcollapsingToolbarLayout))) {
                mSwipeRefreshLayout.setEnabled(false);
            } else if (verticalOffset >= 0) {
                mSwipeRefreshLayout.setEnabled(true);
            } else {
                mSwipeRefreshLayout.setEnabled(false);
            }

            // The toolbar background goes from transparent to white as |offset| / totalScrollRange
            // goes from 0 to 1. For example, an offset of -200 over a range of 400 gives half
            // alpha.
            int offset = Math.abs(verticalOffset);
            //toolbar
            mAppToolbar.setBackgroundColor(changeAlpha(XSBCoreApplication.getInstance().getColor(R.color
                    .color_white), Math.abs(verticalOffset * 1.f) / appBarLayout.getTotalScrollRange()));
            // Below half the range, light icons fade from 1 to 0. Above half, dark icons fade from
            // 0 to 1 and the header title shows. With a range of 400, offsets 100 and 300 both
            // give 0.5. Half is integer-divided, so an offset exactly at half changes nothing.
            if (offset < appBarLayout.getTotalScrollRange() / 2) {
                float alpha = (appBarLayout.getTotalScrollRange() / 2 - offset * 1.f) / (appBarLayout
                        .getTotalScrollRange() / 2);  // 1-0
                ((ImageView) findViewById(R.id.app_title_back)).setImageDrawable(getResources().getDrawable(R.drawable
                        .back_icon_w));
                ((ImageView) findViewById(R.id.app_title_right_id)).setImageDrawable(getResources().getDrawable(R
                        .drawable.more_icon_b_theme_night));
                ((ImageView) findViewById(R.id.user_main_send)).setImageDrawable(getResources().getDrawable(R.mipmap
                        .freely_user_main_add));
                ((ImageView) findViewById(R.id.user_main_search)).setImageDrawable(getResources().getDrawable(R.mipmap
                        .freely_user_main_search));
                findViewById(R.id.app_title_back).setAlpha(alpha);
                findViewById(R.id.app_title_right_id).setAlpha(alpha);
                findViewById(R.id.user_main_send).setAlpha(alpha);
                findViewById(R.id.user_main_search).setAlpha(alpha);
                mAppToolbar.setAlpha(alpha);
                // For ident 1 the alpha of headline_gz_txt_root_id is left untouched; only its
                // visibility follows the scroll.
                if (ident != 1) {
                    findViewById(R.id.headline_gz_txt_root_id).setAlpha(alpha);
                }
                findViewById(R.id.headline_gz_txt_root_id).setVisibility(View.GONE);
            } else if (offset > appBarLayout.getTotalScrollRange() / 2) {
                // 0-1
                float alpha = (offset - appBarLayout.getTotalScrollRange() / 2) * 1.f / (appBarLayout
                        .getTotalScrollRange() / 2);
                ((ImageView) findViewById(R.id.app_title_back)).setImageDrawable(getResources().getDrawable(R.drawable
                        .back_icon_b));
                ((ImageView) findViewById(R.id.app_title_right_id)).setImageDrawable(getResources().getDrawable(R
                        .drawable.more_icon_b));
                ((ImageView) findViewById(R.id.user_main_send)).setImageDrawable(getResources().getDrawable(R.mipmap
                        .freely_user_main_add_red));
                ((ImageView) findViewById(R.id.user_main_search)).setImageDrawable(getResources().getDrawable(R.mipmap
                        .freely_user_main_search_w));
                findViewById(R.id.app_title_back).setAlpha(alpha);
                findViewById(R.id.app_title_right_id).setAlpha(alpha);
                findViewById(R.id.user_main_send).setAlpha(alpha);
                findViewById(R.id.user_main_search).setAlpha(alpha);
                if (ident != 1) {
                    findViewById(R.id.headline_gz_txt_root_id).setAlpha(alpha);
                }

                findViewById(R.id.headline_gz_txt_root_id).setVisibility(View.VISIBLE);
                mAppToolbar.setAlpha(alpha);
            }
        });

    }

    /**
     * The crop result is checked first because it also carries RESULT_OK. Otherwise the generic
     * branch would send the cropped file through cropImage again. Crop errors are detected by
     * their result code alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri resultUri;
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            resultUri = UCrop.e(data);
            tryUpload(resultUri.getPath());
            LogUtils.d("resultUri");
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.a(data);
            LogUtils.d("cropError");
        } else if (resultCode == RESULT_OK) {
            if (1002 == requestCode) {
                cropImage(PhotoUtil.getCameraTempFile("heandline_face").getPath());
            } else {
                // Gallery results are resolved to a file path through FileSelectUtils before
                // cropping.
                Uri uri1 = data.getData();
                cropImage(FileSelectUtils.getFile(this, uri1).getPath());
            }
        }

    }

    @Override
    public void onClick(View v) {
        this.click(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles posted app events. 9020 applies a follow method carried in obj1. 9077 redraws the
     * name after a remark change. 9066 refreshes the list only while the pager shows index 4,
     * which exists only among the owner's five tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppConstant objMain) {
        int type = objMain.type;
        if (type == 9020) {
            if (objMain.getObj1() != null) {
                callAddHeadLineSuccess((RequestMethod) objMain.getObj1());
            }
        } else if (type == 9077) {
            setUserNick();
        } else if (type == 9066) {

            if (mViewPager.getCurrentItem() != 4) {
                return;
            }
            MProgressDialog.i(this);
            // 加载中
            new Handler().postDelayed(() -> {
                if (isFinishing()) {
                    return;
                }
                MProgressDialog.e();
                if (mFragments.get(mViewPager.getCurrentItem()) instanceof FreelyWtoutiaoListFragment) {
                    ((FreelyWtoutiaoListFragment) mFragments.get(mViewPager.getCurrentItem())).onRefresh();
                }
            }, 1500);
        }
    }

    @Override
    public void onRefresh() {
        this.shareRefresh();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera status is checked for request code 1002608. A status of 0 relaunches the
        // photo picker with the same codes as selectPicture.
        if (requestCode == 1002608) {
            int result = PermissionsUtils.getPermissionStatus(this, Manifest.permission.CAMERA);
            if (result == 0) {
                //Camera权限通过
                PhotoUtil.getPhoto(this, 1002, 1001, PhotoUtil.getCameraTempFile("heandline_face"));
            }
        }
    }

    @Override
    public void onThemeSkinSwitchRunOnUiThread() {

    }

    @Override
    protected void permissionIsGranted(String permissionName, boolean isFirstTime) {
        // Only a first-time grant starts the picker. Later grant notifications do nothing.
        if (isFirstTime) selectPicture();
    }

    /**
     * Moves the header by setting the behavior's offset directly: 0 for fully expanded, or minus
     * the bar height for collapsed. It acts only when the layout behavior is an
     * AppBarLayout.Behavior, and it installs a drag callback that always allows dragging.
     */
    public void scrollToTop(boolean scrollToTop) {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            if (scrollToTop) {
                appBarBehavior.setTopAndBottomOffset(0);
            } else {
                appBarBehavior.setTopAndBottomOffset(-mAppBarLayout.getHeight());
            }
            appBarBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return true;
                }
            });
        }
    }

    /**
     * Shared by pull-to-refresh: it reloads the profile and forces the header open, which also
     * re-enables refresh through the offset listener.
     */
    @Override
    public void shareRefresh() {
        getHeadlineInfo();
        scrollToTop(true);
    }

    /**
     * POSTs the remark to /users/remarks. On success it closes the popup, shows a toast and calls
     * getUserRmarksList to reload the remarks that setUserNick() reads.
     */
    private void setUserNick(UserRemarks bean) {
        NetHttpKt.post(this, "/users/remarks", String.class, bean,
                new NetHttpCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // 操作成功处理
                        XPopup.get(FreelyUserMainActivity.this).dismiss();
                        com.blankj.utilcode.util.ToastUtils.showShort("修改备注成功");
                        getUserRmarksList();
                    }

                    @Override
                    public void onFailure(@NotNull Throwable throwable) {
                        rxHttpException(throwable);
                    }
                });
    }
}
