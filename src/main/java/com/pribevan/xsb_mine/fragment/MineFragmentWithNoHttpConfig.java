/*
 * Deprecated variant of MineFragment that builds its menu items from a local string array instead
 * of a server layout. initView splits each array entry on ";@;" into five fields, makes a layout
 * bean and keeps the entries with target codes 0 and 1 together with their positions, then lays
 * out the shared response. getData sends request 0 for the function switches and, only for a
 * logged-in user, request 1 for user details. The switch callback updates response and lays it out
 * again, while the details callback stores rst and refreshes the user data. addOrRemove uses the
 * remembered pairs to take an item out of a list or put it back in place.
 */
package com.pribevan.xsb_mine.fragment;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.bean.FunctionSwitcher;
import com.pribevan.xsb_mine.bean.MineFragmentLayoutBean;
import com.pribevan.xsb_mine.response.MineFragmentResponse;
import com.pribevan.xsb_mine.utils.AccountUtil;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;

import java.util.List;

/**
 * 菜单项由本地资源数组构建的配置
 */
@Deprecated
public class MineFragmentWithNoHttpConfig extends MineFragment {
    /**
     * Each pair holds an item's array index and its bean, so addOrRemove can reinsert the item at
     * its original position.
     */
    Pair<Integer, MineFragmentLayoutBean> mallPair;
    Pair<Integer, MineFragmentLayoutBean> friendPair;


    @Override
    public void initView(View view, IBasePresenter presenter) {
        super.initView(view, presenter);
        response = new MineFragmentResponse();
        String[] mineArrays = getResources().getStringArray(com.pribevan.xsb_mine.R.array.MineItems);
        for (int i = 0; i < mineArrays.length; i++) {
            String temp = mineArrays[i];
            String[] mine = temp.split(";@;");
            // Every entry needs at least five fields, and the fifth must be an integer. Otherwise
            // the parse or the index throws and initView fails.
            int targetCode = Integer.parseInt(mine[4]);
            // Names that cannot be resolved come back as -1 and are stored as null in the bean.
            int drawableId = NewsUtil.getResIdByString(com.pribevan.xsb_mine.R.mipmap.class, mine[1]);
            int iconRes1 = NewsUtil.getResIdByString(com.pribevan.xsb_mine.R.string.class, mine[2]);
            boolean isSelecteCount = Boolean.parseBoolean(mine[3]);
            MineFragmentLayoutBean mineItemBean = new MineFragmentLayoutBean(
                    mine[0],
                    drawableId == -1 ? null : drawableId,
                    iconRes1 == -1 ? null : getString(iconRes1),
                    isSelecteCount,
                    Integer.parseInt(mine[4])
            );
            // Only codes 0 and 1 are remembered; code 2 and all other codes fall through to the
            // default branch.
            switch (targetCode) {
                case 0:
                    mallPair = new Pair<>(i, mineItemBean);
                    break;
                case 1:
                    friendPair = new Pair<>(i, mineItemBean);
                    break;
                case 2:
                default:
                    String url = mineItemBean.url;
                    if (TextUtils.isEmpty(url)) {
                    }

                    break;
            }
        }
        initLayout(response);
    }


    @Override
    public void getData() {
        // The request codes 0 and 1 route replies to the matching @MvpNetResult methods below.
        CreateTaskFactory.createTask(this, ApiUtil.api().getFunctionSwitcher(), 0);   //请求功能开关
        if (AccountUtil.isLogin(this, false)) {
            CreateTaskFactory.createTask(this, ApiUtil.api().getMineDetails(), 1);  //用户信息
        }
    }

    @MvpNetResult
    public void onFunctionSwitcherSuccess(MineFragmentResponse mineFragmentResponse) {
        // Copies the switches into the shared response and sets the two feature flags before
        // laying out again, so the new layout sees them.
        response.app_feature = mineFragmentResponse.app_feature;
        FunctionSwitcher switcher = mineFragmentResponse.app_feature;
        hasYaoQingHaoyou = switcher.yqhyxz;
        hasMall = switcher.jfsc;
        RecyclerViewUtil.isDataSame(this, mineFragmentResponse);
        initLayout(response);
    }

    @MvpNetResult(isSuccess = false)
    public void onFunctionSwitcherFailed(String errorMsg, int code) {

    }

    @MvpNetResult(netRequestCode = 1)
    public void onGetDetailsSuccess(MineFragmentResponse mineFragmentResponse) {
        // Only the rst part of the details reply replaces the stored one.
        response.rst = mineFragmentResponse.rst;
        initUserData();
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void onGetDetailsFailed(String errorMsg, int code) {

    }

    /**
     * When hasItem is false the bean is removed by equality. When it is true the bean is inserted
     * only if absent, at its recorded index; for example, pair (3, bean) on a five-item list puts
     * it at index 3. That index must not exceed the list size.
     */
    public void addOrRemove(boolean hasItem, List<MineFragmentLayoutBean> list, Pair<Integer, MineFragmentLayoutBean> targetBean) {
        if (!hasItem) {
            list.remove(targetBean.second);
        } else {
            if (!list.contains(targetBean.second)) {
                list.add(targetBean.first, targetBean.second);
            }
        }
    }

}
