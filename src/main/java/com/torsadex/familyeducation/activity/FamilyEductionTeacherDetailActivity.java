/*
 * Shows a teacher's profile and two course lists. The teacher arrives either as a parcelable
 * intent extra, which fills the header at once, or only as an id. Either way, initView then
 * fetches the teacher by id, and the reply with request code 0 refreshes the header and the share
 * data. A ViewPager holds the teacher's current and other courses and is kept in step with two
 * radio buttons, while an AppBarLayout offset listener fades in a white toolbar and swaps icon
 * sets as the header collapses. initView's order matters: the id must be known before the
 * fragments are built, and both fragments must exist before the offset listener fires.
 */
package com.torsadex.familyeducation.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.torsadex.familyeducation.CharUtil;
import com.torsadex.familyeducation.FamilyEductionUtils;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.R2;
import com.torsadex.familyeducation.adapter.FamilyEductionTeacherDetailPagerAdapter;
import com.torsadex.familyeducation.api.Api;
import com.torsadex.familyeducation.api.ApiUtils;
import com.torsadex.familyeducation.fragment.FamilyEducationCourseClassifiesFragment;
import com.torsadex.widgetadapter.bean.TeachersBean;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.collapsedtext.MyCollapsedTextLayout;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.selrovel.core.common.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class FamilyEductionTeacherDetailActivity extends BaseActivity {

    @BindView(R2.id.img_header)
    ImageView img_header;//头像
    @BindView(R2.id.tv_name)
    TextView tv_name;//名字
    @BindView(R2.id.tv_msg)
    TextView tv_msg;//简介
    @BindView(R2.id.myCollapsedTextLayout)
    MyCollapsedTextLayout myCollapsedTextLayout;//教师介绍
    @BindView(R2.id.vp_viewpager)
    ViewPager vp_viewpager;//课程列表的容器
    @BindView(R2.id.rg_tab)
    RadioGroup rg_tab;//课程列表的切换radio
    @BindView(R2.id.rb_one)
    RadioButton rb_one;
    @BindView(R2.id.rb_two)
    RadioButton rb_two;

    @BindView(R2.id.civ_back)
    ImageView civ_back;
    @BindView(R2.id.img_share)
    ImageView img_share;
    @BindView(R2.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R2.id.toolBar)
    View toolBar;

    @BindView(R2.id.appBar)
    AppBarLayout appBar;//整体的布局控件

    /**
     * Stays -1 until initView sets it to 60dp in pixels, and while it is -1 the offset listener
     * skips the fade.
     */
    int figureImgHeight = -1;     //滑动的高度
    float imgPercent;    //滑动进度

    String forumId;//当前教师的id
    Api api = ApiUtils.Companion.getApi();
    List<FamilyEducationCourseClassifiesFragment> fragments = new ArrayList<>();
    FamilyEductionTeacherDetailPagerAdapter pagerAdapter;//viewpager的adapter
    /**
     * Null until teacher data has been applied, so a share tap before then passes null to the
     * dialog.
     */
    UMengToolsInit.ShareBean shareBean;//分享的内容
    TeachersBean teachersBean;//教师的bean

    @Override
    public void setStatusBarTextColor() {
        super.setStatusBarTextColor();
        //设置状态栏并调整其高度
        View tintView = findViewById(R.id.view_status_bar);
        StatusBarUtils.setStatusBar(this, tintView);
        StatusBarUtils.setStatusBarHeight(tintView);
    }

    @Override
    public void initView(IBasePresenter presenter) {
        myCollapsedTextLayout.setVisibility(View.VISIBLE);
        // Must run before initFragments, which copies forumId into each fragment's arguments as
        // teacherId.
        forumId = getId();
        initFragments();
        //初始化viewpager
        pagerAdapter = new FamilyEductionTeacherDetailPagerAdapter(getSupportFragmentManager(), fragments);
        vp_viewpager.setAdapter(pagerAdapter);
        vp_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping the pager checks the matching radio button, and the tab listener below
                // then bolds it. A radio click in onClick moves the pager, so both directions stay
                // in sync.
                if(position==0){
                    rb_one.setChecked(true);
                }else{
                    rb_two.setChecked(true);
                }
            }
        });

        //tab check变化
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Bold marks the selected tab, and the other button is reset to normal.
                if(checkedId == R.id.rb_one){
                    rb_one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rb_two.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }else{
                    rb_one.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rb_two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        });

        addAppBarListener();//设置透明度渐变
        figureImgHeight = DensityUtil.dip2px(this, 60);
        loadData(forumId);
        //状态栏颜色
        StatusBarUtils.setAndroidNativeLightStatusBar(this,false);
    }

    //设置透明度渐变
    public void addAppBarListener() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Indexes 0 and 1 assume that initFragments has already added both fragments.
                fragments.get(0).setIsHuiTan(false);
                fragments.get(1).setIsHuiTan(false);
                if (figureImgHeight != -1) {
                    int maxOffset = appBarLayout.getTotalScrollRange();
                    float imgOffset=Math.abs(1.0f*verticalOffset);
                    // The maxOffset terms cancel, leaving |offset| / figureImgHeight. With
                    // figureImgHeight 180 (60dp at density 3), an offset of -90 gives 0.5 and -270
                    // gives 1.5, which is clamped to 1 below.
                    imgPercent = (imgOffset/maxOffset * 1.0f)/(figureImgHeight * 1.0f/maxOffset);
                    if (imgPercent > 1.0f)
                        imgPercent = 1.0f;
                    toolBar.setBackgroundColor(Utils.adjustColorAlpha(Color.WHITE, imgPercent));
                    // Past half the fade the toolbar is mostly white, so the dark icons, the title
                    // and a light status bar take over.
                    img_share.setImageResource(imgPercent > 0.5 ? R.drawable.app_navigation_icon_share : R.drawable.app_navigation_icon_share_white);
                    civ_back.setImageResource((imgPercent > 0.5 ? R.mipmap.app_navigation_icon_back_dark_transparent : R.mipmap.app_navigation_icon_back_white));
                    tv_titleName.setVisibility(imgPercent > 0.5 ? View.VISIBLE : View.GONE);
                    //状态栏黑色
                    StatusBarUtils.setAndroidNativeLightStatusBar(FamilyEductionTeacherDetailActivity.this, imgPercent > 0.5 ? true : false);
                }
            }
        });
    }

    //解析id
    public String getId() {
        // A parcelable teacher lets the header show before the network reply; otherwise only the
        // id string is read.
        teachersBean = this.getIntent().getParcelableExtra("TEACHER_DETAIL_KEY");
        if (teachersBean != null) {
            initTeacherMsg(teachersBean);
            return teachersBean.id;
        } else {
            return JumpUtils.getString("id", this.getIntent());
        }
    }

    //初始化教师的信息
    public void initTeacherMsg(TeachersBean teachersBean) {
        if (teachersBean == null) return;
        tv_name.setText(teachersBean.truename);
        GlideApp.with(img_header).load(teachersBean.getCover(1)).into(img_header);
        tv_msg.setText(teachersBean.title);

        // A null about gives empty text. The collapsed text view's content set here is then read
        // back as the share description, so this call must come before the share bean is built.
        myCollapsedTextLayout.setText(teachersBean.about==null?"":CharUtil.cleanText(CharUtil.formatText(teachersBean.about,myCollapsedTextLayout.getTv_collapsed_text())));
        shareBean=new UMengToolsInit.ShareBean(teachersBean.truename,getShareUrl(teachersBean.id),teachersBean.getCover(1)
        ,myCollapsedTextLayout.getTv_collapsed_text().getText().toString());

        tv_titleName.setText(teachersBean.truename);
    }

    //分享的链接
    public String getShareUrl(String id) {
        // Joins the server root, a path from string resources and the query parameters. For id 42
        // the tail is ?id=42&tenantId= followed by the app's tenant id.
        return FamilyEductionUtils.getServerRootUrl() + this.getResources().getString(R.string.FamilyEductionTeacherDetailActivity)
                + "?id=" + id + "&tenantId=" + XSBCoreApplication.getInstance().getTENANT_ID();
    }

    @OnClick({R2.id.rb_one,R2.id.rb_two,R2.id.civ_back,R2.id.img_share})
    public void onClick(View view) {
        int id=view.getId();
        if(id==R.id.rb_one){
            vp_viewpager.setCurrentItem(0);
        }else if(id==R.id.rb_two){
            vp_viewpager.setCurrentItem(1);
        }else if(id ==R.id.civ_back){
            finish();
        }else if(id ==R.id.img_share){
            ShareUtils.showShareDialog(this, shareBean,null);//弹出分享
        }
    }

    //初始化数据
    public void initFragments() {
        //当前课程的fragment
        FamilyEducationCourseClassifiesFragment fragment = new FamilyEducationCourseClassifiesFragment();
        Bundle bundle = new Bundle();
        // Both fragments share sort, padding and teacherId and differ only in isCurrentCourse,
        // which is true for the first tab and false for the second.
        bundle.putString("sort", "-createdTime");
        bundle.putBoolean("isCurrentCourse", true);
        bundle.putInt("paddingTop", DensityUtil.dip2px(this.getApplicationContext(), 15));
        bundle.putBoolean("loadDataInitView",true);
        bundle.putString("teacherId", forumId);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        //非当前课程的fragment
        FamilyEducationCourseClassifiesFragment fragmentTwo = new FamilyEducationCourseClassifiesFragment();
        Bundle bundleTwo = new Bundle();
        bundleTwo.putString("sort", "-createdTime");
        bundleTwo.putInt("paddingTop", DensityUtil.dip2px(this.getApplicationContext(), 15));
        bundleTwo.putBoolean("isCurrentCourse", false);
        bundleTwo.putBoolean("loadDataInitView",true);
        bundleTwo.putString("teacherId", forumId);
        fragmentTwo.setArguments(bundleTwo);
        fragments.add(fragmentTwo);
    }

    //加载数据
    public void loadData(String id) {
        // Request code 0 routes the reply to the two MvpNetResult methods below that declare
        // netRequestCode 0.
        getHttpData(api.getUser(id), 0);
    }

    //数据失败
    @MvpNetResult(isSuccess = false, netRequestCode = 0)
    public void getDetailFail(String msg, int code) {

    }

    //数据成功
    @MvpNetResult(isSuccess = true, netRequestCode = 0)
    public void getDetailSuccess(TeachersBean teachersBean) {
        // A null result keeps the bean taken from the intent, and initTeacherMsg then returns
        // early for null.
        if (teachersBean != null) {
            this.teachersBean = teachersBean;
        }
        initTeacherMsg(teachersBean);
    }

}
