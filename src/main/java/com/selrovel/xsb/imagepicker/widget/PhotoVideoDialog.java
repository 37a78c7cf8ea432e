/*
 * Shows a dialog fragment with two text options. Their labels are stored in the arguments Bundle
 * by newInstance and read back in onCreateView. Both options share the one listener given to
 * setClickListener, so that listener must tell them apart by view id (tv_first or tv_second).
 */
package com.selrovel.xsb.imagepicker.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.selrovel.xsb.imagepicker.R;

/**
 * @function  拍摄图片和视频添加弹框
 */
public class PhotoVideoDialog extends DialogFragment
{
    public static final String EXTRA_FIRST = "extra_first";
    public static final String EXTRA_SECOND = "extra_second";

    /**
     * This field is read only when the view is created, so it must be set before the dialog's view
     * is built. A null value leaves both options without a click handler.
     */
    View.OnClickListener clickListener;

    public static PhotoVideoDialog newInstance(String first, String second) {

        PhotoVideoDialog fragment = new PhotoVideoDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_FIRST, first);
        args.putString(EXTRA_SECOND, second);
        fragment.setArguments(args);
        return fragment;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The labels come from the arguments written by newInstance, and a missing key gives null
        // text.
        String first = getArguments().getString(EXTRA_FIRST);
        String second = getArguments().getString(EXTRA_SECOND);
        View rootView = inflater.inflate(R.layout.imagepicker_photo_video_dialog, container, false);
        TextView tvFirst = rootView.findViewById(R.id.tv_first);
        TextView tvSecond = rootView.findViewById(R.id.tv_second);
        tvFirst.setText(first);
        tvSecond.setText(second);
        tvFirst.setOnClickListener(clickListener);
        tvSecond.setOnClickListener(clickListener);
        return rootView;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);

    }
}
