/*
 * Shows a SubordinateFragment for an area id taken from the launching intent, and by default first
 * sends that id to the server through updateArea, attaching the fragment only after the request
 * succeeds. initView reads the title and id, builds the fragment, and opens a transaction kept in
 * a field. It then either starts loadData behind a visible loading view or adds the fragment at
 * once. The MvpNetResult callbacks end the request path: failure shows the error on the loading
 * view, and success commits the stored transaction. The change button forwards to the fragment
 * only while that fragment is added and visible.
 */
package com.pribevan.subordinate.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.subordinate.fragment.SubordinateFragment;
import com.pribevan.subordinate.request.SaveChooseSubordinateRequest;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;

public class NewsSubordinateActivity extends BaseActivity {
    /**
     * Extra keys read from the launching intent through JumpUtils; initView uses the title and id
     * keys.
     */
    public static final String titleKey = "name";
    public static final String idKey = "id";
    public static final String codeKey = "code";
    @BindView(R2.id.loadingView)
    LoadingView loadingView;


    /**
     * Opened in initView but committed either there or later in upDataSuccess, so it is kept as a
     * field for the success callback to reach.
     */
    FragmentTransaction transaction;

    SubordinateFragment fragment;
    @BindView(R2.id.tv_change)
    public TextView tv_change;

    @BindView(R2.id.tv_title_title)
    TextView tv_title_title;

    /**
     * Each call builds a new fragment carrying the id as its parameter; initView calls it once and
     * keeps the result in the fragment field.
     */
    public SubordinateFragment<?> getFragment(String id) {
        SubordinateFragment subordinateFragment = new SubordinateFragment();
        subordinateFragment.setParam(id);
        return subordinateFragment;
    }

    public String getParam(String key) {
        return JumpUtils.getString(key, getIntent());
    }

    public String getDefaultTitle() {
        return getString(R.string.news_subordinate_title);

    }

    @Override
    public void initView(IBasePresenter presenter) {
        LogUtils.logCallback("-------------NewsSubordinateActivity-------->" + getIntent().getDataString());
        // Only a null title falls back to the default string resource; an empty string is kept as
        // it is.
        String title = JumpUtils.getString(titleKey, getIntent());
        if (title == null) {
            title = getDefaultTitle();
        }
        String id = getParam(idKey);
        fragment = getFragment(id);
        transaction = getSupportFragmentManager().beginTransaction();
        fragment.setTitle(title, id, true);
        // A null or empty id skips the server update even when isInitUpData is true, and the
        // fragment is added immediately instead.
        if (isInitUpData() && !TextUtils.isEmpty(id)) {
            Utils.setVisibilityIfChanged(loadingView, View.VISIBLE);
            // Retrying from the loading view resends the same request with the id captured here.
            loadingView.setReloadListener(new LoadingView.ReloadListener() {
                @Override
                public boolean reLoad(View view) {
                    loadData(id);
                    return true;
                }
            });
            loadData(id);
        } else {
            Utils.setVisibilityIfChanged(loadingView, View.GONE);
            // commitAllowingStateLoss lets the add go through even if the activity state has
            // already been saved.
            transaction.add(R.id.fl_content, fragment).commitAllowingStateLoss();
        }
        findViewById(R.id.title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The change button starts hidden, and onClick ignores clicks while it is not visible.
        Utils.setVisibilityIfChanged(tv_change, View.GONE);
    }

    /**
     * Returning false makes initView skip the server update and attach the fragment straight away.
     */
    public boolean isInitUpData() {
        return true;
    }

    /**
     * The result arrives asynchronously at upDataSuccess or upDataFail, which are picked by their
     * MvpNetResult annotations; 0 is the request code passed to createTask.
     */
    public void loadData(String id) {
        SaveChooseSubordinateRequest request = new SaveChooseSubordinateRequest();
        request.area_id = id;
        CreateTaskFactory.createTask(this, NewsApplication.getApi().updateArea(request), 0);
    }

    @MvpNetResult(isSuccess = false)
    public void upDataFail(String errorMsg, int requestCode) {
        Utils.showLoadingErrorWithMessage(loadingView, errorMsg, requestCode);
    }

    @MvpNetResult
    public void upDataSuccess(BaseResponse baseResponse) {
        // Commits the transaction opened in initView, so the fragment appears only after the
        // server accepted the area.
        transaction.add(R.id.fl_content, fragment).commitAllowingStateLoss();
        loadingView.stopLoading();
    }

    @OnClick(R2.id.tv_change)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_change) {//切换
            if (view.getVisibility() == View.VISIBLE && fragment.isAdded()
                    && fragment.isVisible()) {//仅仅在自身fragment可见时才能跳转
                fragment.getRightJumpPath();
            }
        }
    }

    /**
     * Writes straight into the header text view bound as tv_title_title.
     */
    public void setTitle(String title) {
        tv_title_title.setText(title);
    }

}
