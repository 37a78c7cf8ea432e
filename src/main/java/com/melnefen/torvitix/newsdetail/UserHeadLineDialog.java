/*
 * Confirmation dialog that shows caller-supplied text with confirm and cancel buttons. The
 * four-argument show stores the text and type. onCreateView inflates the layout into a window with
 * no title, full-window size and a transparent background, then onActivityCreated calls
 * initViewHegiht to wire the clicks and fill the views. Confirming passes the type to the
 * callRecommend listener, if one is set, before dismissing.
 */
package com.melnefen.torvitix.newsdetail;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.melnefen.torvitix.djh.R;

public class UserHeadLineDialog extends DialogBaseFragment implements View.OnClickListener {

    private LinearLayout mRootView;
    private TextView mTitle;

    View mView;
    private int mType;
    private String mTextSts;

    private   void initViewHegiht(){
        mView.findViewById(R.id.user_headline_dialog_edit_id).setOnClickListener(this);
        mView.findViewById(R.id.user_headline_dialog_cencel_id).setOnClickListener(this);
        mRootView = mView.findViewById(R.id.user_recommend_root_id);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        // The root width is 80% of the screen, with the integer division done first: a 1080-pixel
        // screen gives 108*8 = 864.
        params.width = AppConfig.getScreenWidth()/10*8;

        mTitle = mView.findViewById(R.id.user_recommend_title_id);
        mTitle.setText(mTextSts);

        // Type 1 hides the cancel view and relabels the confirm button, leaving a single
        // acknowledge action.
        if (mType ==1)
        {
            Button mHave  = mView.findViewById(R.id.user_headline_dialog_edit_id);
            View mLose  = mView.findViewById(R.id.user_headline_dialog_cencel_id);
            mLose.setVisibility(View.GONE);
            mHave.setText("确定");
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so mView exists here. If the four-argument show was not used,
        // mTextSts is null and mType is 0.
        initViewHegiht();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.user_headline_dialog_edit_id:
                // With no listener set, the confirm button only dismisses the dialog.
                if (null != callRecommend) {
                    callRecommend.Call(mType);
                }

                dismiss();

                break;
            case R.id.user_headline_dialog_cencel_id:
                dismiss();



                break;

            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
                            ) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.user_headline_dialog_layout, container, false);
        //这行是去掉默认的标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //窗口居中并铺满，背景透明
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return mView;
    }

    private callRecommend callRecommend;

    public void setCallRecommend(callRecommend callRecommend) {
        this.callRecommend = callRecommend;
    }

    public interface callRecommend {
         void Call(int position);
    }

    /**
     * The fields are set before super.show so they are in place when the view is built.
     */
    public  void show(FragmentManager manager, String tag,int type,String mStr) {
        mTextSts = mStr;
        mType = type;
        super.show(manager, tag);
    }
}
