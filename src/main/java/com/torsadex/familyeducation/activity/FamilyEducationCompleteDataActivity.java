/*
 * Lets a logged-in user choose course categories to follow and submit them. initView either loads
 * data or opens the login screen, and onActivityResult then resumes the load or closes the screen.
 * Loading fetches all categories with request 0. getTabsSuccess builds the grid adapter and only
 * then fetches the user's current categories with request 2, whose ids are merged into chooseIds.
 * Item clicks toggle ids in chooseIds and repaint the tile and the submit button. Submitting sends
 * the joined ids as request 1, whose handlers show a toast and close the screen on success.
 */
package com.torsadex.familyeducation.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsadex.familyeducation.FamilyEductionUtils;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.R2;
import com.torsadex.familyeducation.api.Api;
import com.torsadex.familyeducation.api.ApiUtils;
import com.torsadex.familyeducation.bean.CourseClassify;
import com.torsadex.familyeducation.request.AttentionRequest;
import com.torsadex.familyeducation.response.CourseCategoriesResponse;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class FamilyEducationCompleteDataActivity extends BaseActivity<IBasePresenter> {
    /**
     * Request code for the login screen; onActivityResult compares results against it.
     */
    final static int toLoginRequest = 101;
    /**
     * Ten dp in pixels, set in initView and used as the grid gap by the item decoration.
     */
    public int dp_10;
    Api api = ApiUtils.instance.getApi();
    @BindView(R2.id.rlv_content)
    RecyclerView rlv_content;
    @BindView(R2.id.tv_submit)
    TextView tv_submit;
    @BindView(R2.id.loadingView)
    LoadingView loadingView;
    /**
     * Ids of the selected categories. Tiles take their colors from this list and submit sends it.
     */
    List<String> chooseIds = new ArrayList<>();
    BaseRecyclerAdapter<CourseClassify, BaseRecycleViewHolder> adapter;

    /**
     * 关注失败
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void attentionFail(String message, int errorCode) {
        ToastUtils.showToast(FamilyEducationCompleteDataActivity.this, message);
        disMissProgress();
    }

    @MvpNetResult(isSuccess = true, netRequestCode = 1)
    public void attentionSuccess(BaseResponse response) {
        disMissProgress();
        ToastUtils.showToast(FamilyEducationCompleteDataActivity.this, "关注成功");
        // The screen closes only after a successful follow; on failure it stays open with the
        // selection kept.
        finish();
    }
  /**
     * 获取已经关注的分类
     */
    @MvpNetResult(netRequestCode = 2)
    public void getMineDataCategorySuccess(CourseCategoriesResponse response) {
        if (response != null) {
            if (response.categorys != null) {
                for (CourseClassify i: response.categorys
                        ) {
                    // Skips ids that are already chosen, so a category already picked is not added
                    // or sent twice.
                    if (!chooseIds.contains(i.id)) {
                        chooseIds.add(i.id);
                    }
                }
            }
        }
        // The submit button shows the disabled style while nothing is chosen, which matches
        // onClick refusing to submit.
        tv_submit.setBackgroundResource(chooseIds.size() == 0 ? R.drawable.familyeduction_normal_btn_enable_false_bg : R.drawable.familyeduction_normal_btn_theme_bg);
        adapter.notifyDataSetChanged();
    }

    @MvpNetResult(isSuccess = false)
    public void getTabFail(String message, int errorCode) {
        FamilyEductionUtils.showLoadErrorWithImage(loadingView, message, errorCode, true);
    }

    @MvpNetResult
    public void getTabsSuccess(CourseCategoriesResponse response) {
        loadingView.stopLoading();
        // Tiles are built from response.tasks, and each tile's colors depend on chooseIds, so a
        // later notifyDataSetChanged repaints categories the user already follows.
        rlv_content.setAdapter(adapter = new BaseRecyclerAdapter<CourseClassify, BaseRecycleViewHolder>(response.tasks, R.layout.familyeducation_item_course_complete_data) {
            @Override
            protected void setViewData(BaseRecycleViewHolder holder, CourseClassify data, int position) {
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                tvName.setText(data.name);
                tvName.setTextColor(getResources().getColor(chooseIds.contains(data.id) ? R.color.white : R.color._222222));
                tvName.setBackgroundResource(chooseIds.contains(data.id) ? R.drawable.familyeduction_normal_btn_theme_bg : R.drawable.familyeduction_normal_btn_efefef_bg);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<CourseClassify>() {
            @Override
            public void onItemClick(View view, CourseClassify data, int position) {
                TextView tv_name = view.findViewById(R.id.tv_name);
                // Repaints the clicked tile directly rather than rebinding the row, which keeps
                // its look in step with chooseIds.
                if (chooseIds.contains(data.id)) {
                    tv_name.setTextColor(getResources().getColor(R.color._222222));
                    chooseIds.remove(data.id);
                    tv_name.setBackgroundResource(R.drawable.familyeduction_normal_btn_efefef_bg);

                } else {
                    tv_name.setBackgroundResource(R.drawable.familyeduction_normal_btn_theme_bg);
                    chooseIds.add(data.id);
                    tv_name.setTextColor(getResources().getColor(R.color.white));

                }
                tv_submit.setBackgroundResource(chooseIds.size() == 0 ? R.drawable.familyeduction_normal_btn_enable_false_bg : R.drawable.familyeduction_normal_btn_theme_bg);

            }
        });
        // Requested only after the adapter exists, because its handler calls
        // adapter.notifyDataSetChanged.
        getHttpData(api.getUserCategories(),2);
    }

    @Override
    public void initView(IBasePresenter iBasePresenter) {
        // Without a login nothing is loaded: the login screen opens for a result, and
        // onActivityResult loads or finishes.
        if (XSBCoreApplication.getInstance().isLogin()) {
            loadData();
        } else {
            JumpUtils.activityJump(this, R.string.loginregister_login_path, toLoginRequest);
        }
        dp_10 = DensityUtil.dip2px(this, 10.0F);
        loadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                loadData();
                return false;
            }
        });
        rlv_content.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Assumes four tiles per row. Remainders 0 to 2 get a right gap of dp_10, the last
                // tile in a row gets none, and every row after the first gets a top gap. Example:
                // position 5 gives 5 % 4 = 1, so right = dp_10, and 5 > 3, so top = dp_10.
                // Position 3 gets right 0 and top 0.
                if (position % 4 < 3) {
                    outRect.right = dp_10;
                } else
                    outRect.right = 0;
                if (position > 3)
                    outRect.top = dp_10;
                else
                    outRect.top = 0;

            }
        });
    }

    public void loadData() {
        loadingView.startLoading();
        getHttpData(api.getCourseCategories(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == toLoginRequest) {
            if (XSBCoreApplication.getInstance().isLogin()) {
                loadData();
            } else {
                finish();
            }
        }
    }

    @OnClick({R2.id.tv_submit})
    public void onClick(View v) {
        // Does nothing when no category is chosen.
        if (v.getId() == R.id.tv_submit && chooseIds.size() > 0) {
            AttentionRequest request = new AttentionRequest();
            StringBuilder stringBuilder = new StringBuilder();
            for (String i : chooseIds
            ) {
                stringBuilder.append(i);
                stringBuilder.append(",");
            }
            // Removes the trailing comma, which is always present because chooseIds is non-empty
            // here. Example: ids 3 and 7 build "3,7," and become "3,7".
            request.categorys = stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).toString();
            showProgressDialog("正在提交...");
            // Request code 1 routes the reply to attentionSuccess or attentionFail, and both
            // dismiss this progress dialog.
            getHttpData(api.updateAttention(request), 1);
        }
    }
}
