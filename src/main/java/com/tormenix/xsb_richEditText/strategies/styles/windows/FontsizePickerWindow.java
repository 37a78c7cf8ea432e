/*
 * Popup with a SeekBar that picks a font size as an offset from 12sp, showing a live preview line
 * and reporting each change to the listener. Every progress change, whether the user drags or
 * setFontSize sets it, runs through updatePreview, which resizes the preview text and calls the
 * listener. The constructor inflates the layout and sizes the popup to screen width and 100dp. It
 * then binds the views before attaching the seek bar listener, which needs them.
 */
package com.tormenix.xsb_richEditText.strategies.styles.windows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.utils.Util;

/**
 * 触发字号的弹窗，基础大小为12
 */
public class FontsizePickerWindow extends PopupWindow {

    private static final int BASE_SIZE = 12;

    private Context context;
    private FontSizeChangeListener listener;
    private View contentView;
    private TextView previewText;
    private SeekBar seekBar;

    public FontsizePickerWindow(Context context, FontSizeChangeListener listener) {
        this.context = context;
        this.listener = listener;

        contentView = createContentView();

        setContentView(contentView);
        setWidth(Util.getScreenSize(context)[0]);
        setHeight(Util.dpToPx(context, 100));
        setBackgroundDrawable(new BitmapDrawable());
        //设置点击 popwindow外部 时，window消失
        setOutsideTouchable(true);
        //设置获取焦点，否则无法点击弹窗内容
        setFocusable(true);

        bindViews();
        setupSeekBarListener();
    }

    /**
     * 更新字体大小预览
     * @param progress 进度
     */
    private void updatePreview(int progress) {
        // Progress is an offset from the base, so progress 0 gives 12sp and progress 6 gives 18sp.
        int fontSize = BASE_SIZE + progress;
        previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        previewText.setText(fontSize + "sp: Preview");
        if (listener != null) {
            listener.onFontSizeChanged(fontSize);
        }
    }

    private <T extends View> T findView(int viewId) {
        return (T) contentView.findViewById(viewId);
    }



    private View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.are_fontsize_picker, null);
    }

    private void bindViews() {
        previewText = findView(R.id.are_fontsize_preview);
        seekBar = findView(R.id.are_fontsize_seekbar);
    }

    private void setupSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updatePreview(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // unneeded
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // unneeded
            }
        });
    }

    /**
     * 设置字体大小
     */
    public void setFontSize(int fontSize) {
        // Maps a size back to progress, so setFontSize(18) sets progress 6; the seek bar then
        // calls onProgressChanged, so the preview updates and the listener is notified just as if
        // the user had moved it.
        seekBar.setProgress(fontSize - BASE_SIZE);
    }


}
