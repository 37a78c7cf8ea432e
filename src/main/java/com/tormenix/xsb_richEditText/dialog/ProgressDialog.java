/*
 * Keeps both texts in fields so they can be set before or after the view exists. onCreateView
 * shows loadText if set, else loadTextInit, and the setters write to the view only while the
 * binding is alive. A later setLoadText always wins over the initial text. binding is cleared in
 * onDestroyView, so a recreated view reads the fields again.
 */
package com.tormenix.xsb_richEditText.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tormenix.xsb_richEditTex.databinding.AreDialogProgressLayoutBinding;

/**
 * 发帖上传/发布时的进度框(are_dialog_progress_layout): 不可取消, 文字由 loadTextInit 给出初值, setLoadText 更新。
 */
public class ProgressDialog extends DialogFragment {
    private AreDialogProgressLayoutBinding binding;
    private String loadTextInit;
    private String loadText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set on each view creation, so back presses and outside taps do not close it.
        setCancelable(false);
        binding = AreDialogProgressLayoutBinding.inflate(inflater, container, false);
        binding.rtvLoad.setText(loadText != null ? loadText : loadTextInit);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public String getLoadTextInit() {
        return loadTextInit;
    }

    /** 显示前设置的初始文字 */
    public void setLoadTextInit(String loadTextInit) {
        this.loadTextInit = loadTextInit;
        // Skipped once loadText exists, so newer progress text is not overwritten.
        if (binding != null && loadText == null) binding.rtvLoad.setText(loadTextInit);
    }

    public String getLoadText() {
        return loadText;
    }

    /** 更新进度文字; 视图未建好时记下, 建好后显示 */
    public void setLoadText(String loadText) {
        this.loadText = loadText;
        if (binding != null) binding.rtvLoad.setText(loadText);
    }

    /**
     * Routes every dismiss through the state-loss variant and does nothing while the fragment has
     * no manager.
     */
    @Override
    public void dismiss() {
        // 上传回调可能在界面保存状态后到达
        if (getFragmentManager() != null) super.dismissAllowingStateLoss();
    }
}
