/*
 * Screen that loads a list of related client apps from the network and shows each one's name and
 * round logo. initView starts the request behind a progress dialog. The result comes back to
 * whichever method carries netRequestCode 0 and the matching success flag, and both of those
 * methods dismiss the dialog.
 */
package com.pribevan.xsb.loginregister.activity;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.R2;
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication;
import com.pribevan.xsb.loginregister.response.AboutOtherAppResponse;
import com.pribevan.xsb.loginregister.response.OtherAppBean;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.selrovel.core.common.glide.GlideApp;

/**
 * Description:其他移动应用
 */

/**
 * layout-file:loginregister_activity_about_other_app
 */
public class AboutOtherAppActivity extends BaseActivity {
    @BindView(R2.id.rlv_content)
    RecyclerView rlv_content;


    @Override
    public void initView(IBasePresenter presenter) {
        getApps();
    }

    public void getApps() {

        showProgressDialog("正在加载...");
        // Request code 0 ties this request to the two handlers annotated with netRequestCode 0.
        CreateTaskFactory.createTask(this, LoginRegisterApplication.getApi().getRelatedClients(), 0);
    }

    @MvpNetResult(isSuccess = true, netRequestCode = 0)
    public void getSuccess(AboutOtherAppResponse response) {
        disMissProgress();
        // A new adapter is built from response.list on each success; each row puts the bean's name
        // in tv1 and loads its logo into img_header with an optional circle crop.
        rlv_content.setAdapter(new BaseRecyclerAdapter<OtherAppBean, BaseRecycleViewHolder>(response.list, R.layout.loginregister_item_about_other_app) {

            @Override
            protected void setViewData(BaseRecycleViewHolder baseRecycleViewHolder, OtherAppBean o, int i) {
                baseRecycleViewHolder.setText(R.id.tv1, o.name);
                ImageView iv = baseRecycleViewHolder.getView(R.id.img_header);
                GlideApp.with(iv).load(o.logo).apply(new RequestOptions().optionalCircleCrop()).into(iv);
            }
        });
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 0)
    public void getFail(String code, int netRequestCode) {
        // The first parameter holds the text shown in the toast.
        ToastUtils.showTopToast(this, code);
        disMissProgress();
    }
}
