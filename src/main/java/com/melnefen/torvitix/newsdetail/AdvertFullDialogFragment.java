/*
 * Shows one advert banner in a transparent full-screen dialog with a close button. setViewType
 * must supply the advert before the view exists. onActivityCreated then lays out the image by the
 * advert's align value, loads the banner and wires the clicks, or dismisses the dialog when no
 * advert was set. Tapping the image either downloads a zip theme or opens the advert's target, and
 * any tap on the image or the close button dismisses the dialog.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.app.utils.ViewClickAreaExpander;
import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.AdvertListBean;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.request.DisplayOptions;

/**
 * 对话框片段
 */

public class AdvertFullDialogFragment extends DialogBaseFragment implements View.OnClickListener {

    /**
     * Inflated in onCreateView and read by initViewHegiht, which runs later from
     * onActivityCreated.
     */
    private View mView;
    /**
     * Set only through setViewType and not saved in any Bundle, so it is null after recreation.
     */
    private AdvertListBean mData;

    /**
     * Only the align values full and center change the image root's size; any other value keeps
     * the layout's own size.
     */
    private void initViewHegiht() {

        SketchImageView mImg_img = mView.findViewById(R.id.full_img_id);
        String align = mData.getExtend().getAlign();

        {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mView.findViewById(R.id.full_img_root_id).getLayoutParams();
            //全屏
            if (!StringUtil.isEmptyString(align) && align.equals("full")){
                // Full mode fills the screen and moves the close button to the bottom centre,
                // lifted by space_60.
                lp.width = AppconfigBase.getScreenWidthHeight()[0];
                lp.height = AppconfigBase.getScreenWidthHeight()[1];
                ((RelativeLayout.LayoutParams) mView.findViewById(R.id.close_img_id).getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.full_img_root_id);
                ((RelativeLayout.LayoutParams) mView.findViewById(R.id.close_img_id).getLayoutParams()).addRule(RelativeLayout.ALIGN_BOTTOM, R.id.full_img_root_id);
                ((RelativeLayout.LayoutParams) mView.findViewById(R.id.close_img_id).getLayoutParams()).bottomMargin = getResources().getDimensionPixelOffset(R.dimen.space_60);
            }
            //中间
            else if (!StringUtil.isEmptyString(align) && align.equals("center")) {
                ((RelativeLayout.LayoutParams) mView.findViewById(R.id.close_img_id).getLayoutParams()).addRule(RelativeLayout.ALIGN_RIGHT, R.id.full_img_root_id);
                ((RelativeLayout.LayoutParams) mView.findViewById(R.id.close_img_id).getLayoutParams()).addRule(RelativeLayout.ALIGN_TOP, R.id.full_img_root_id);
                ((RelativeLayout.LayoutParams) mView.findViewById(R.id.close_img_id).getLayoutParams()).width = getResources().getDimensionPixelOffset(R.dimen.space_24);
                ((RelativeLayout.LayoutParams) mView.findViewById(R.id.close_img_id).getLayoutParams()).height = getResources().getDimensionPixelOffset(R.dimen.space_24);

                // Center mode makes the image 4/5 of the screen width and keeps the banner's
                // aspect ratio, falling back to 750 by 500. Example: a 1080 px wide screen gives
                // 864, and w=600, h=300 gives a height of 864 / 600 * 300 = 432.
                int width = AppconfigBase.getScreenWidthHeight()[0] * 4 / 5;
                String width_str = AppconfigBase.getUrlVaule("w", mData.getBanner());
                String weight_str = AppconfigBase.getUrlVaule("h", mData.getBanner());
                double width_w;
                double weight_w;
                if (!StringUtil.isEmptyString(width_str) && !StringUtil.isEmptyString(weight_str)) {

                    width_w = Double.valueOf(width_str);
                    weight_w = Double.valueOf(weight_str);

                } else {

                    width_w = 750;
                    weight_w = 500;

                }
                // The division is done in double because width_w is double, so the ratio is not
                // truncated before the cast.
                double weightAdvert = (width / width_w) * weight_w;

                lp.width = AppconfigBase.getScreenWidthHeight()[0] * 4 / 5;
                lp.height = (int) weightAdvert;
            }
        }

        DisplayOptions displayOptions = mImg_img.getOptions();
        displayOptions.z(true);

        mImg_img.setOptions(displayOptions);;

        Sketch.l(mImg_img.getContext()).b(AppconfigBase.ImageUrl(mData.getBanner()), mImg_img).g();;//展示
        // Both the image and the close button route taps to onClick.
        mImg_img.setOnClickListener(this);
        mView.findViewById(R.id.close_img_id).setOnClickListener(this);
        new ViewClickAreaExpander().addExpandView(mView.findViewById(R.id.close_img_id), KtUtilsKt.getDp(16), KtUtilsKt.getDp(16)).
                expandOn((ViewGroup) mView.findViewById(R.id.full_root));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs before the superclass call; mView must already exist from onCreateView and mData
        // from setViewType. A dialog the system recreated (rotation, process restore) has no
        // mData, so it closes instead.
        if (mData == null) {
            dismiss();
        } else {
            initViewHegiht();
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

        // A param whose file format is zip is handed to downloadTheme as an AppAdvertBean, and the
        // method returns after one dismiss; other params go to advertStartActivity.
        if (R.id.full_img_id == v.getId()) {
            try {
                if (mData != null) {
                    String extension = FileUtils.getFileFormat(mData.getParam());
                    if (!StringUtil.isEmptyString(extension) && extension.equals("zip")) {
                        AppAdvertBean data = new AppAdvertBean();
                        data.setParam(mData.getParam());
                        // The callback returns null and does nothing with its argument.
                        KtUtilsKt.downloadTheme(requireActivity(), data, true, (o) -> {
                            return null;
                        });
                        dismiss();
                        return;
                    }
                }
                AppconfigBase.advertStartActivity(mData, getActivity());

            } catch (Exception e) {
                e.printStackTrace();
            }

            dismiss();

        } else if (R.id.close_img_id == v.getId()) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView  = inflater.inflate(R.layout.advert_full_dialog_fragment_layout, container, false);
        // requestWindowFeature must come before the dialog's content is set, and onCreateView runs
        // before that happens.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        // A transparent window background lets only the layout's own views show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return  mView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after super.onStart, where the dialog is shown, and sets the window to full screen
        // again.
        Window window = getDialog().getWindow();
        // 设置宽度为全屏
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    /**
     * Must be called before the fragment is shown; otherwise onActivityCreated finds no data and
     * dismisses the dialog.
     */
    public void setViewType(AdvertListBean data) {
        mData = data;
    }
}
