/*
 * Shows a bottom-anchored comment input dialog with a text box, a send button and an emoji grid,
 * and can close itself after a countdown. Callers get it from newInstance, chain setters, then
 * call showCutDownDialog, which shows it through the stored FragmentManager and, when a countdown
 * was set, starts a CutDownTime thread. In onBindView, initViewHegiht finds the views, wires their
 * listeners and raises the keyboard after a short delay. Sending hands non-empty text to the
 * DialogClickConfirm listener. The counting thread and onDismiss share cutDownSeconds under a lock
 * on the dialog, and the thread reaches the UI only by posting MSG_DISMISS to handler.
 */
package com.melnefen.torvitix.view.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.melnefen.torvitix.DjhApplication;
import com.melnefen.torvitix.attendance.utils.AppUtils;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.send.EmjioCustomModel;
import com.melnefen.torvitix.view.ButtonClickUtils;
import com.melnefen.torvitix.view.PageGridView;

/**
 * 评论对话框
 */
public class LiteCommentDialog extends BaseCommentDialog implements TextWatcher {
   ImageView sendButton;
   EditText inputEdit;
   PageGridView emojiGrid;
   /**
    * Replaced by each showCutDownDialog that has a countdown; onDismiss interrupts it to cut its
    * one-second sleep short.
    */
   private CutDownTime cutDownThread;
    private static final int MSG_DISMISS = 100;//计时完毕后消失对话框
    private static final String KEY_LAYOUT_RES = "comment_layout_res";
    private static final String KEY_DIM = "comment_dim";
    private static final String KEY_CANCEL_OUTSIDE = "comment_cancel_outside";
    private static final String KEY_CUTDOWN = "comment_cancel_cutdown";
    @LayoutRes
    private int layoutRes;//layout资源
    private float dim = 0.2f;//灰度值
    private boolean cancelOutside = true;//是否点击外部取消
    /**
     * Seconds left, with -1 meaning no countdown is running; volatile because CutDownTime reads it
     * on its own thread while the UI thread sets it, and the decrements and the reset in onDismiss
     * happen under the dialog's lock.
     */
    private volatile long cutDownSeconds = -1L;//倒计时
    /**
     * Starting value kept apart from cutDownSeconds so every showCutDownDialog restarts the count
     * from it; -1 means none was set.
     */
    private long cutDownConfigured = -1L;
    private DialogClickConfirm confirmListener;
    private String hintText;
    private String tag = "comment_dialog";
    private FragmentManager fragmentManager;
    public static interface ViewListener {
        void onViewClick(View v);
    }
    private ViewListener viewListener;
    View rootView;

    public static interface DialogClickConfirm {
        void click(String content);

    }

    /**
     * Stores the FragmentManager that showCutDownDialog later passes to showSafely; a dialog built
     * with the bare constructor needs setFragmentManager first.
     */
    public static LiteCommentDialog newInstance(FragmentManager fragmentManager) {
        LiteCommentDialog dialog = new LiteCommentDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public long getCutDownTime() {
        return cutDownSeconds;
    }

    public LiteCommentDialog setDim(float dim) {
        this.dim = dim;
        return this;
    }

    public LiteCommentDialog setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }
    public LiteCommentDialog setCutDownMillis(long millisInFuture) {
        // Integer division drops the remainder: 2500 ms gives 2 seconds, and 999 ms gives 0, which
        // still counts as set, so the thread skips its loop and posts MSG_DISMISS at once.
        cutDownSeconds = millisInFuture/1000;
        cutDownConfigured = cutDownSeconds;
        return this;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isCancelOnTouchOutside() {
        return cancelOutside;
    }

    @Override
    public float getDimAmount() {
        return dim;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);//布局资源ID
            dim = savedInstanceState.getFloat(KEY_DIM);//灰度值
            cancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);//是否点击外部取消
            cutDownSeconds = savedInstanceState.getLong(KEY_CUTDOWN,-1);//倒计时
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Asks the window to show the soft keyboard when it gains focus, alongside the delayed
        // showKeyboard call in initViewHegiht.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 监听点击对话框外部事件
     * @param dialog
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Hides the keyboard while inputEdit still has its window token, and clears the hint so
        // the next bind keeps the layout's own hint, since initViewHegiht skips setHint for empty
        // text.
        hideSoftInput(inputEdit);
        super.onCancel(dialog);
        hintText = "";

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, layoutRes);
        outState.putFloat(KEY_DIM, dim);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, cancelOutside);
        // Stores the seconds still left, not the configured start, so a recreated dialog resumes
        // from the remaining count.
        outState.putLong(KEY_CUTDOWN,cutDownSeconds);
        super.onSaveInstanceState(outState);
    }

    public LiteCommentDialog setConfirmListener(DialogClickConfirm confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public LiteCommentDialog setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public void setHintText(String hintText) {
        // Read only by initViewHegiht, so it must be set before the view is bound; dismiss and
        // onCancel reset it to empty.
        this.hintText = hintText;
    }

    public LiteCommentDialog setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public LiteCommentDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public LiteCommentDialog setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
        return this;

    }
    public LiteCommentDialog showCutDownDialog() {

        setTag(tag);
        showSafely(fragmentManager);
        if (cutDownConfigured != -1) {
            // Drops a dismiss message still queued from an earlier countdown so it cannot close
            // this new showing at once.
            if (handler != null && handler.hasMessages(MSG_DISMISS)) {
                handler.removeMessages(MSG_DISMISS);//如果上次的消息队列里面还有没有消息的话,移除消息队列以及消息
            }
            // Restarts from the configured value, since a past run left cutDownSeconds at 0 or
            // onDismiss left it at -1.
            cutDownSeconds = cutDownConfigured;
            cutDownThread = new CutDownTime();
            cutDownThread.start();
        }
        return this;


    }

    /**
     * Counts down once per second until cutDownSeconds reaches 0 or is reset to -1. The value is
     * rechecked inside the lock because onDismiss may set -1 between the loop test and the
     * decrement. An interrupt from onDismiss only wakes the sleep; the loop then sees -1 and
     * exits, and the final check posts MSG_DISMISS only when the count really reached 0. With 3
     * seconds set, the thread sleeps three times and then posts.
     */
    private class CutDownTime extends Thread {
        @Override
        public void run() {
            super.run();
            //更新倒计时时间
            while (cutDownSeconds > 0) {
                try {
                    Thread.sleep(1000);
                    synchronized (LiteCommentDialog.this) {
                        if (cutDownSeconds > 0) {
                            cutDownSeconds--;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            synchronized (LiteCommentDialog.this) {
                if (cutDownSeconds == 0){
                    handler.sendEmptyMessage(MSG_DISMISS);
                }
            }
        }
    }

    /**
     * Runs dismiss on the handler's own looper thread, because CutDownTime must not touch the
     * dialog from its background thread.
     */
    public  Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_DISMISS) {
                dismiss();
            }


        }
    };
    @Override
    public void afterTextChanged(Editable s) {
        updateSendButton(s.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the base dismiss tears the window down, then clears the hint
        // as onCancel does.
        hideSoftInput(inputEdit);
        super.dismiss();
        hintText = "";

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Takes the same lock as CutDownTime so the reset to -1 cannot interleave with a
        // decrement, which keeps the thread from posting a dismiss for a dialog already closed.
        synchronized (this) {
            cutDownSeconds = -1;
        }
        if (cutDownThread != null){
            // Wakes the thread from its sleep so it exits without waiting out the second.
            cutDownThread.interrupt();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_dialog_layout;
    }

    @Override
    public int getThemeResId() {
        return R.style.BottomDialog;
    }

    @Override
    public void onBindView(View view) {
            rootView = view;
        initViewHegiht();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * 隐藏软键盘
     *
     * @param v 用于获取窗口的视图
     */
    public void hideSoftInput(View v) {
        Context context = v.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }
    private void onSendClick(View view) {
        String input = inputEdit.getText().toString();
        // TextUtils.isEmpty rejects only zero-length text, so whitespace-only input is still sent,
        // untrimmed.
        if(TextUtils.isEmpty(input)) {

            return;
        }
        // Drops rapid repeat taps as decided by ButtonClickUtils.canClick; the dialog neither
        // clears the box nor dismisses, leaving that to the listener.
        if (!ButtonClickUtils.canClick()) {
            return;
        }
        if (confirmListener != null) {
            confirmListener.click(input);
        }

    }
    private void onEmojiItemClick(int position) {
        EmjioCustomModel emjio = (EmjioCustomModel) emojiGrid.getItem(position);
        // The delete item replays a soft-keyboard DEL key-down on the edit box, so deletion
        // follows the EditText's own backspace handling at the cursor.
        if (emjio.getDel()) {//删除表情键 模拟键盘删除操作
            KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            inputEdit.dispatchKeyEvent(event);

        } else {//插入表情
            int selectStart = inputEdit.getSelectionStart();
            inputEdit.getText().insert(selectStart, emjio.getTitle());

        }

    }

    /**
     * 表情键的点击事件处理,区分表情键盘和输入法
     * @param view
     */
    private void toggleEmojiGrid(View view) {
        LiteCommentDialog dialog = this;
        // Swaps between the emoji grid and the soft keyboard: a hidden grid is shown after the
        // keyboard is hidden, otherwise the keyboard is requested and the grid hidden, and the
        // toggle icon switches between its two images each time.
        if (rootView.findViewById(R.id.vp_grid_view).getVisibility() == View.GONE) {//当GridView不显示的时候，
            dialog.hideSoftInput(view);
            rootView.findViewById(R.id.vp_grid_view).setVisibility(View.VISIBLE);
            ((ImageView)rootView.findViewById(R.id.chang_bq_id)).setImageResource(R.mipmap.res_7icon_131);

        } else {//当GridView为显示状态
            showSoftInput2(view);
            rootView.findViewById(R.id.vp_grid_view).setVisibility(View.GONE);
            ((ImageView)rootView.findViewById(R.id.chang_bq_id)).setImageResource(R.mipmap.res_7icon_129);

        }
    }
    private void hideEmojiGrid(View view) {
        // Called when the edit box is tapped, so the grid closes and the toggle icon returns to
        // its keyboard-side image.
        rootView.findViewById(R.id.vp_grid_view).setVisibility(View.GONE);
        ((ImageView)rootView.findViewById(R.id.chang_bq_id)).setImageResource(R.mipmap.res_7icon_129);
    }

    private void showKeyboard() {
        showSoftInput2(inputEdit);
    }
    private void tintEmojiIcon() {
        ((ImageView)rootView.findViewById(R.id.chang_bq_id)).setColorFilter(Color.parseColor("#555555"));

    }

    /**
     * 根据输入框有没有文字修改发送按钮资源
     *
     * @param length
     */
    private void updateSendButton(int length) {
        if (length > 0) {
            sendButton.setBackgroundResource(R.mipmap.comment_send);
        } else {
            sendButton.setBackgroundResource(R.mipmap.comment_not_send);
        }
    }

    /**
     * 显示软键盘
     *
     * @param v 用于获取Context的视图
     */
    private void showSoftInput2(View v) {
        Context context = v.getContext();
        InputMethodManager imm = (InputMethodManager) (context.getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.showSoftInput(inputEdit, 0);

    }

    private void initViewHegiht() {
        RelativeLayout root = (RelativeLayout) rootView.findViewById(R.id.comment_dialog_root_id);
        inputEdit = (EditText) rootView.findViewById(R.id.comment_send_edit_id);
        if (!TextUtils.isEmpty(hintText)) {
            inputEdit.setHint(hintText);

        }
        // Stops the EditText from restoring its old text when the dialog is recreated.
        inputEdit.setSaveEnabled(false);
        sendButton = (ImageView) rootView.findViewById(R.id.comment_send_click_id);
        root.getLayoutParams().width = AppUtils.getScreenWidth();
        LiteCommentDialog dialog = this;
        sendButton.setOnClickListener(v-> {dialog.onSendClick(v);});

        emojiGrid = (PageGridView) rootView.findViewById(R.id.vp_grid_view);
        emojiGrid.setData(DjhApplication.getEmojiToTextView(0x1f601, 0x1f64f));
        emojiGrid.setOnItemClickListener(position-> {dialog.onEmojiItemClick(position);});
        rootView.findViewById(R.id.chang_bq_id).setOnClickListener(v-> {dialog.toggleEmojiGrid(v);});
        inputEdit.setOnClickListener(v-> {dialog.hideEmojiGrid(v);});
        inputEdit.addTextChangedListener(this);
        inputEdit.requestFocus();
        // Focus comes first and the keyboard request is posted 100 ms later, so it arrives after
        // the view is laid out and focused in the window.
        inputEdit.postDelayed(()-> {dialog.showKeyboard();}, 100);
        // 输入框的颜色处理
        inputEdit.setHintTextColor(getResources().getColor(R.color.skin_comment_dialog_edit_txt_color_hint));
        tintEmojiIcon();

    }

    /**
     * The public no-argument constructor lets the FragmentManager re-create the dialog; settings
     * then come back through the bundle read in onCreate.
     */
    public LiteCommentDialog() {
    }

}
