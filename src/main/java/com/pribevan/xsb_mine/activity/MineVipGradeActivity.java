/*
 * Shows the user's membership levels in a ViewPager2 carousel, with a paged list of the selected
 * level's benefits below it. initView sizes the pager and wires reload, load-more and refresh to
 * initBottomLayout, then calls getGradeVp. getGradeVp fetches the level list, opens the pager on
 * the last entry whose status is 1, and shows an upgrade dialog once per level name, using a flag
 * kept in SPUtil. currentPage and the currentMineVipGradeBean field are shared by every benefit
 * request. initBottomLayout records the level it asks for, so replies for any other level are
 * dropped. onClick stores the dialog flag when either dialog button is tapped.
 */
package com.pribevan.xsb_mine.activity;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.pribevan.mvp.BaseVBActivity;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.view.transformer.ScaleInTransformer;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.adapter.MineVipGradeItemAdapter;
import com.pribevan.xsb_mine.adapter.MineVipGradeViewPagerAdapter;
import com.pribevan.xsb_mine.bean.MineVipGradeBean;
import com.pribevan.xsb_mine.databinding.XsbMineActivityVipGradeBinding;
import com.pribevan.xsb_mine.response.MineVipGradeItemResponse;
import com.pribevan.xsb_mine.response.MineVipGradeResponse;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;

/**
 * <p>
 * 描述: 我的-会员等级主页
 */
public class MineVipGradeActivity extends BaseVBActivity<XsbMineActivityVipGradeBinding> implements View.OnClickListener {
    //请求会员等级列表接口 返回的数据
    MineVipGradeResponse mineVipGradeResponse;
    //记录当前的会员等级类，就是记录加载更多会员权益信息 页数+1
    MineVipGradeBean currentMineVipGradeBean;
    //记录当前的 加载更多会员权益信息 的 页数
    public int currentPage = 1;
    //描述:会员升级弹框
    XSBDialog xsbDialog;
    //描述:本地记录是否已经显示过了，true:已经显示过了，false:还没显示过
    boolean hasShowDialog;
    //底部加载更多动画的重新加载
    LoadingView.ReloadListener reloadListener;

    /**
     * 获取 用户会员等级 列表
     */
    public void getGradeVp() {
        //显示一个加载动画
        mViewBinding.parentLoadingView.startLoading("正在加载...");
        // Requests the level list; the reply reaches success, annotated @MvpNetResult, or error,
        // annotated with isSuccess = false.
        CreateTaskFactory
                .
                        createTask(ApiUtil.api().getVipGradeList(), new NetCallBack() {
                    @MvpNetResult(isSuccess = false)
                    public void error(String message, int errorCode) {
                        // On failure the message is toasted and also shown in the full-page error
                        // layout, with the server's errorCode passed along.
                        ToastUtils.showTopToast(MineVipGradeActivity.this, message);
                        RecyclerViewUtil.showErrorLayout(mViewBinding.parentLoadingView, errorCode
                                , R.mipmap.defaultpage_load, message, null, null);
                    }

                    @SuppressLint("SetTextI18n")
                    @MvpNetResult
                    public void success(MineVipGradeResponse mineVipGradeResponse) {
                        //停止动画
                        mViewBinding.parentLoadingView.stopLoading();
                        //判断是否返回了数据
                        if (mineVipGradeResponse == null || mineVipGradeResponse.mineVipGradeBeans == null || mineVipGradeResponse.mineVipGradeBeans.size() == 0) {
                            // With a null or empty list, no adapter is set and no benefit request
                            // starts, so the pager stays empty under a "暂无数据" layout.
                            RecyclerViewUtil.showErrorLayout(mViewBinding.parentLoadingView, 0
                                    , R.mipmap.defaultpage_load, "暂无数据", null, null);
                            return;
                        }
                        //跳转到对应角标的等级页面
                        int GradePosition = 0;
                        //获取 当前的用户等级 在列表中所在的角标
                        int size = mineVipGradeResponse.mineVipGradeBeans.size();
                        // The loop does not break, so the last entry with status 1 wins, and index
                        // 0 is kept when there is none; statuses [2,1,1,0] give position 2.
                        for (int i = 0; i < size; i++) {
                            if (mineVipGradeResponse.mineVipGradeBeans.get(i).status == 1) {
                                GradePosition = i;
                            }
                        }
                        //判断本地是否记录了 当前等级弹框 是否被显示过，没有显示，就显示这个弹框
                        hasShowDialog = SPUtil.get().getBoolean(mineVipGradeResponse.currentGradeName, false);
                        if (!hasShowDialog) {
                            xsbDialog = XSBDialog.buildDialog(MineVipGradeActivity.this);
                            xsbDialog.setContentLayoutRes(R.layout.xsb_mine_dialog_vip_grade);
                            xsbDialog.show();
                            // 51dp is the side padding used only when the dialog has no
                            // fl_popupLayout; otherwise it is recomputed from the dialog width.
                            int vP = DensityUtil.dip2px(MineVipGradeActivity.this, 51.0F);
                            //父布局主要是处理 根据屏幕的宽高进行设置宽高
                            View fl_popupLayout = xsbDialog.findViewById(R.id.fl_popupLayout);
                            if (fl_popupLayout != null) {
                                ViewGroup.LayoutParams layoutParams = fl_popupLayout.getLayoutParams();
                                // Integer math keeps the 306:375 width share and 306:359 shape; a
                                // 1080 px screen gives width 881, height 1033 and padding 146.
                                layoutParams.width = (DensityUtil.getScreenWidth(MineVipGradeActivity.this) * 306 / 375);
                                layoutParams.height = (layoutParams.width * 359 / 306);
                                fl_popupLayout.setLayoutParams(layoutParams);
                                vP = (layoutParams.width * 51 / 306);
                            }
                            View close = xsbDialog.findViewById(R.id.close);
                            if (close != null) {
                                //存储当前等级的名称，用来记录被点击过了
                                close.setTag(mineVipGradeResponse.currentGradeName);
                                close.setOnClickListener(MineVipGradeActivity.this);
                            }
                            View imgUse = xsbDialog.findViewById(R.id.imgUse);
                            if (imgUse != null) {
                                //存储当前等级的名称，用来记录被点击过了 存储数据
                                imgUse.setTag(mineVipGradeResponse.currentGradeName);
                                imgUse.setOnClickListener(MineVipGradeActivity.this);
                            }
                            //拼接文本信息，显示内容为 ：您当前已获取1000经验值，正式升级成为蜂兵，拥有更多会员权益，赶紧去使用吧！
                            RoundTextView rtvMessage = xsbDialog.findViewById(R.id.rtvMessage);
                            if (rtvMessage != null) {
                                // trim3, trim4 and trim are successive prefixes of the message,
                                // and their lengths mark the two spans below.
                                String trim3 = "您当前已获取" + mineVipGradeResponse.currentGradeValue;
                                String trim4 = trim3 + "经验值，正式升级成为";
                                String trim = trim4 + mineVipGradeResponse.currentGradeName;
                                String SpannableStringTxt = trim + "，拥有更多会员权益，赶紧去使用吧！";
                                SpannableString ss = new SpannableString(SpannableStringTxt);
                                // The first span starts at 6, the length of "您当前已获取", and ends
                                // after the experience value, making the value 20dp and orange.
                                ss.setSpan(new AbsoluteSizeSpan(20, true), 6, trim3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ss.setSpan(new ForegroundColorSpan(0xfff69115), 6, trim3.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The second span covers only the level name, from the end of
                                // trim4 to the end of trim.
                                ss.setSpan(new AbsoluteSizeSpan(20, true), trim4.length(), trim.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ss.setSpan(new ForegroundColorSpan(0xfff69115), trim4.length(), trim.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                rtvMessage.setText(ss);
                                //根据弹框宽度设置左右内边距
                                rtvMessage.setPadding(vP, 0, vP, 0);
                            }

                        }
                        // The field is set only after the list is validated, so onPageSelected,
                        // which checks it for null, does nothing before this reply.
                        MineVipGradeActivity.this.mineVipGradeResponse = mineVipGradeResponse;
                        //设置等级列表的适配器
                        MineVipGradeViewPagerAdapter fragmentPagerAdapter = new MineVipGradeViewPagerAdapter(mineVipGradeResponse.mineVipGradeBeans);
                        // Setting the adapter can fire onPageSelected for page 0 before
                        // setCurrentItem moves to the user's level, so two requests may start; the
                        // reply for a level other than the last requested one is dropped.
                        mViewBinding.vpGrade.setAdapter(fragmentPagerAdapter);
                        //使用户 进来 直接展示的等级是自己当前的等级
                        mViewBinding.vpGrade.setCurrentItem(GradePosition, false);
                        //从第一页开始加载权益信息
                        currentPage = 1;
                        //底部加载列表 默认显示 用户当前的等级
                        MineVipGradeBean currentMineVipGradeBean = mineVipGradeResponse.mineVipGradeBeans == null ? null : mineVipGradeResponse.mineVipGradeBeans.get(GradePosition);


                        //请求当前等级的会员权益的数据
                        // 这儿 请求数据 由于需要分页加载的功能，所以选择另外的一个接口，来请求具体的 等级权益数据
                        initBottomLayout(currentMineVipGradeBean, LoadType.LOAD, String.valueOf(currentPage));
                    }
                });

        //切换等级页面时，加载对应等级的权益信息
        mViewBinding.vpGrade.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Registered right after the request is sent, so it is in place before success sets
            // the adapter. position indexes mineVipGradeBeans directly because the adapter is
            // built from that same list.
            @Override
            public void onPageSelected(int position) {
                //选择了哪个页面 mVpGrade
                if (mineVipGradeResponse != null) {
                    if (mineVipGradeResponse.mineVipGradeBeans != null) {
                        // Switching level restarts at page 1 and scrolls the list to the top
                        // before the new level's first page is requested.
                        currentPage = 1;
                        //选择了 哪个页面，那么就显示哪一个的内容
                        mViewBinding.rlContent.scrollToPosition(0);
                        initBottomLayout(mineVipGradeResponse.mineVipGradeBeans.get(position), LoadType.LOAD, String.valueOf(currentPage));
                    }
                }
            }
        });
    }

    /**
     * 描述: 请求对应会员等级 页面下 的 权益信息
     */
    public void initBottomLayout(final MineVipGradeBean currentMineVipGradeBean, final LoadType loadType, final String pageNumber) {
        //如果切换页面的时候 currentMineVipGradeBean是空的，就不执行后续代码
        if (currentMineVipGradeBean == null) {
            // A null level sends no request; the bottom loading view is only stopped. This
            // happens, for example, when load-more or refresh fires before the level list arrives.
            mViewBinding.loadingView.stopLoading();
            return;
        }
        // Only a first load covers the list with the loading view; MORE and FLASH leave it as it
        // is.
        if (LoadType.LOAD == loadType) {
            mViewBinding.loadingView.startLoading("正在加载...");
        }
        // The level is recorded before the request goes out, so both callbacks can tell whether a
        // newer request replaced it.
        this.currentMineVipGradeBean = currentMineVipGradeBean;
        CreateTaskFactory
                .
                        createTask(ApiUtil.api().getVipGradeItemList(currentMineVipGradeBean.id, pageNumber), new NetCallBack() {

                    // A failed first load shows an error layout whose "重新加载" button runs
                    // reloadListener. Every load type also ends the list's refresh or load-more
                    // state with the error text.
                    @MvpNetResult(isSuccess = false)
                    public void fail(String msg, int code) {
                        if (LoadType.LOAD == loadType) {
                            RecyclerViewUtil.showErrorLayout(mViewBinding.loadingView, 0
                                    , R.mipmap.defaultpage_load, msg, "重新加载", reloadListener);
                        }
                        mViewBinding.rlContent.stopFlashOrLoad(loadType, getString(R.string.news_load_more_error));
                        // A failed page for the level still on screen rolls the counter back, so
                        // the next load-more asks again for the same page: page 3 fails, the
                        // counter returns to 2, and the next load asks for 3.
                        if (LoadType.MORE == loadType && currentMineVipGradeBean == MineVipGradeActivity.this.currentMineVipGradeBean) {
                            currentPage--;
                        }
                    }

                    @MvpNetResult
                    public void success(MineVipGradeItemResponse mineVipGradeItemResponse) {
                        // A reply for a level that is no longer current is dropped without
                        // touching the list or the loading view.
                        if (currentMineVipGradeBean != MineVipGradeActivity.this.currentMineVipGradeBean) {
                            return;
                        }
                        mViewBinding.rlContent.notifyComplete(loadType, mineVipGradeItemResponse.mineVipGradeItemBeans, mineVipGradeItemResponse.has_more);
                        mViewBinding.loadingView.stopLoading();
                    }
                });
    }

    /**
     * 描述:弹框点击事件
     */
    @Override
    public void onClick(View v) {
        // Both dialog buttons close the dialog and store true under the level name from the tag,
        // which getGradeVp reads to skip the dialog next time.
        int id = v.getId();
        if (id == R.id.close || id == R.id.imgUse) {
            //点击了关闭或者去使用的按钮，关闭弹框
            if (xsbDialog != null) {
                xsbDialog.dismiss();
            }
            String tag = (String) v.getTag();
            SPUtil.get().put(tag, true);
        }
    }

    @Override
    public void initView(XsbMineActivityVipGradeBinding viewBinding) {
        //描述:按屏幕宽度比例设置vp的高度
        int heightSpan = DensityUtil.dip2px(this, 8);
        int scalY = DensityUtil.dip2px(this, 7);
        // The pager height keeps a 150:375 ratio with the screen width, so a 1080 px wide screen
        // gives 432 px.
        viewBinding.vpGrade.getLayoutParams().height = (DensityUtil.getScreenWidth(this) * 150 / 375);
        ScaleInTransformer.setupPager(viewBinding.vpGrade, heightSpan, heightSpan, scalY, 0.85f);
        // Retry after a failed first load restarts the last requested level at page 1.
        reloadListener = new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                //加载失败进行重新加载，点击事件回调
                currentPage = 1;
                if (currentMineVipGradeBean != null) {
                    //重新请求当前等级的内容权益
                    initBottomLayout(currentMineVipGradeBean, LoadType.LOAD, String.valueOf(1));
                }
                return false;
            }
        };
        //描述:设置刷新加载接口
        viewBinding.rlContent.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {
                //上拉加载下一页数据
                currentPage++;
                initBottomLayout(currentMineVipGradeBean, LoadType.MORE, String.valueOf(currentPage));

            }

            @Override
            public void onFlash() {
                //下拉刷新 只重新请求第一页的数据
                currentPage = 1;
                // Pull-to-refresh reloads page 1 as FLASH, so the full-page loading view is not
                // shown.
                initBottomLayout(currentMineVipGradeBean, LoadType.FLASH, String.valueOf(1));
            }
        });
        viewBinding.rlContent.setAdapter(new MineVipGradeItemAdapter(R.layout.xsb_mine_item_vip_grade_item_layout));
        //请求等级列表 接口
        getGradeVp();
    }
}
