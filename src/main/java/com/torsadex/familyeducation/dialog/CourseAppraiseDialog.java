/*
 * Shows a dialog where the user rates a course in whole stars and sends the rating over the
 * network. Callers set the user id and target id, and optionally a listener, before the user taps
 * submit, because the click handler reads those fields when it builds the request. Moving the
 * stars recolours the submit text. A tap with a non-zero rating starts a network task whose result
 * comes back through one of the two annotated callbacks. Both callbacks close the progress dialog.
 * The success callback also tells the listener and closes the dialog.
 */
package com.torsadex.familyeducation.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.api.Api;
import com.torsadex.familyeducation.api.ApiUtils;
import com.torsadex.familyeducation.request.CourseAppraiseRequest;
import com.pribevan.mvp.BaseDialogFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;

public class CourseAppraiseDialog extends BaseDialogFragment<IBasePresenter> {

    /**
     * Receives the rating string taken from the request the success callback gets back, or null
     * when that request is null.
     */
    public interface onAppraiseListener{
        void onRatingSubmitted(String rating);
    }

    @BindView(R.id.rtv_submit)
    TextView rtv_submit;

    @BindView(R.id.rb_star)
    RatingBar rb_star;

    onAppraiseListener onAppraiseListener;

    public String userId;
    String targetId;

    /**
     * Network failure route: shows the message from the call and closes the progress dialog opened
     * in onClick, leaving the dialog open so the user can try again.
     */
    @MvpNetResult(isSuccess = false)
    public void appraiseFail(String msg, int code) {
        ToastUtils.showToast(getContext(), msg);
        disMissProgress();
    }

    @MvpNetResult
    public void appraiseSuccess(CourseAppraiseRequest request) {
        disMissProgress();
        ToastUtils.showToast(getContext(), "评价成功");
        if (onAppraiseListener != null){
            // The listener gets the rating as a string, for example "4", not the float shown by
            // the bar.
            onAppraiseListener.onRatingSubmitted(request == null ? null : request.rating);
        }

        // dismissAllowingStateLoss avoids the exception a plain dismiss throws if the result
        // arrives after the host state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void initView(View rootView, IBasePresenter mPresenter) {

        rb_star.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Only a visual cue: a zero rating greys the text, but the click still goes
                // through the rating check in onClick.
                rtv_submit.setTextColor(rating == 0 ? getResources().getColor(R.color._9CA1A7) : AppBaseConfigUtils.getInstance().getAppThemeColor());
            }
        });
    }

    @OnClick(R.id.rtv_submit)
    public void onClick(View v){
        if (v.getId() == R.id.rtv_submit) {
            // The cast truncates, so 3.5 becomes 3 and any value below 1 becomes 0, which the next
            // check rejects without a request.
            int rating = (int) rb_star.getRating();
            if (rating == 0){
                return;
            }

            CourseAppraiseRequest param = new CourseAppraiseRequest();
            param.rating = String.valueOf(rating);
            param.userId = userId;
            param.targetId = targetId;
            // The content field repeats the truncated star count followed by a fixed text suffix.
            param.content = rating + "颗星";
            param.targetType = "course";
            Api api = ApiUtils.Companion.getApi();
            showProgressDialog("正在提交...");
            // The result of submitReview is routed back to the annotated appraiseSuccess or
            // appraiseFail methods on this fragment.
            CreateTaskFactory.createTask(this, api.submitReview(param), 0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.xsb_view_dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
            // Width is 288/360 of the screen width, multiplied before dividing so integer division
            // loses less: 1080 px gives 864 px.
            getDialog().getWindow().setLayout(DensityUtil.getScreenWidth(getContext()) * 288 / 360, ViewGroup.LayoutParams.WRAP_CONTENT);
            setCancelable(true);
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    public void setOnAppraiseListener(CourseAppraiseDialog.onAppraiseListener onAppraiseListener) {
        this.onAppraiseListener = onAppraiseListener;
    }

    /**
     * Returns this so it can be chained with setUserId. setOnAppraiseListener returns nothing, so
     * it has to be called on its own.
     */
    public CourseAppraiseDialog setTargetId(String targetId) {
        this.targetId = targetId;
        return this;
    }

    public CourseAppraiseDialog setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
