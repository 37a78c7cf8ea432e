/*
 * Bottom comment-entry dialog with a text box, a send button and an emoji grid that takes turns
 * with the soft keyboard. Callers create it with newInstance, chain setters for hint, dim, outside
 * cancel, countdown and confirm listener, then call show2, which shows it through the stored
 * FragmentManager. onBindView wires the inflated view: send passes non-empty text to the confirm
 * listener, and text changes switch the send button on or off. An optional countdown runs on a
 * background thread and posts to the handler, which dismisses the dialog; onDismiss resets the
 * countdown and interrupts that thread.
 */
package com.melnefen.torvitix.view.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.melnefen.torvitix.DjhApplication;
import com.melnefen.torvitix.attendance.utils.AppUtils;
import com.melnefen.torvitix.attendance.utils.ToastUtils;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.send.EmjioCustomModel;
import com.melnefen.torvitix.view.ButtonClickUtils;
import com.melnefen.torvitix.view.PageGridView;

public class CommentDialog extends BaseCommentDialog implements TextWatcher {

    /**
     * savedInstanceState key for layout res
     */
    private static final String KEY_LAYOUT_RES = "comment_layout_res";
    /**
     * savedInstanceState key for dim
     */
    private static final String KEY_DIM = "comment_dim";
    /**
     * savedInstanceState key for cancelOutside
     */
    private static final String KEY_CANCEL_OUTSIDE = "comment_cancel_outside";
    /**
     * savedInstanceState key for cancelCountdown
     */
    private static final String KEY_CANCEL_CUTDOWN = "comment_cancel_cutdown";
    /**
     * layout res
     */
    @LayoutRes
    private int layoutRes;


    /**
     * Only stored: show2 sets it to itself, and the fragment is always shown under the base
     * class's fixed tag.
     */
    private String tag = "comment_dialog";

    /**
     * dialog is cancelable on touch outside
     */
    private boolean cancelOutside = true;

    private float dimAmount = 0.2f;

    private ViewListener viewListener;

    private FragmentManager fragmentManager;

    /**
     * Seconds left before auto-dismiss, with -1 meaning none. It is volatile so the countdown
     * thread's loop sees resets made by onDismiss.
     */
    private volatile long countdown = -1;

    private CutDownTime cutDownThread;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the dialog, and
     * dismiss runs there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_DISMISS) {
                CommentDialog.this.dismiss();
            }
        }
    };
    private static final int MSG_DISMISS = 100;

    private DialogClickConfirm confirmListener;

    private String hint;

    public static CommentDialog newInstance(FragmentManager fm) {
        CommentDialog dialog = new CommentDialog();
        dialog.setFragmentManager(fm);
        return dialog;
    }

    /**
     * get layout res
     *
     * @return layout res id
     */
    @Override
    public int getLayoutId() {
        return R.layout.djhall_comment_dialog_layout;
    }

    @Override
    public int getThemeResId() {
        return R.style.BottomDialog;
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
        return dimAmount;
    }

    @Override
    public void onBindView(View view) {
        // Stored first because initViewHegiht looks up every child through rootView.
        this.rootView = view;
        initViewHegiht();
    }

    View rootView;
    EditText editText;
    EditText nickEditText;
    Button sendButton;
    PageGridView gridView;

    private void initViewHegiht() {
        LinearLayout rootLayout = rootView.findViewById(R.id.comment_dialog_root_id);
        editText = (EditText) rootView.findViewById(R.id.comment_edittext_id);
        // The hint only reaches the view if set before the view is bound; a later setHint does not
        // change a view already shown.
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        sendButton = rootView.findViewById(R.id.comment_send_id);
        rootLayout.getLayoutParams().width = AppUtils.getScreenWidth();

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速点击
                if (!ButtonClickUtils.isFastClick()) return;
                // 评论的内容
                String content = editText.getText().toString();
                // Empty text is rejected before the listener is consulted, so click always
                // receives non-empty content.
                if (TextUtils.isEmpty(content)) return;
                if (confirmListener != null) {
                    // The nickname check runs only when nickEditText is non-null, and an empty
                    // nickname blocks the send with a toast.
                    if (nickEditText!=null && TextUtils.isEmpty(nickEditText.getText().toString())){
                        ToastUtils.getInstance().showToast("请输入评论的昵称！");
                        return;
                    }
                    confirmListener.click(content);
                }
            }
        });

        gridView = rootView.findViewById(R.id.vp_grid_view);
        // The grid is filled from DjhApplication with the two bounds passed here.
        gridView.setData(DjhApplication.getEmojiToTextView(0x1F601,0x1F64F));
        gridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                EmjioCustomModel model = (EmjioCustomModel) gridView.getItem(position);
                // A delete item sends a synthetic DEL key-down to the text box, so it removes text
                // the way a backspace would. Only the down event is sent.
                if (model.getDel()) {
                    KeyEvent keyEventDown = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, 6);
                    editText.dispatchKeyEvent(keyEventDown);
                } else {
                    int index = editText.getSelectionStart();//获取光标所在位置
                    // The emoji text is inserted at the selection start, so with a selection
                    // active the selected text stays and the emoji goes before it.
                    editText.getText().insert(index, model.getTitle());
                }
            }
        });

        //切换评论键盘和表情键盘
        rootView.findViewById(R.id.chang_bq_id).setOnClickListener(this::toggleEmojiGrid);

        // Tapping the text box hides the grid and restores the emoji icon, matching the keyboard
        // that opens on tap.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.findViewById(R.id.vp_grid_view).setVisibility(View.GONE);
                ((ImageView)rootView.findViewById(R.id.chang_bq_id)).setImageResource(R.mipmap.res_7icon_129);
            }
        });
        /**
         * 判断发送按钮颜色及是否有效
         */
        editText.addTextChangedListener(this);
        editText.requestFocus();//获取焦点 光标出现
        editText.setHintTextColor(getResources().getColor(R.color.skin_comment_dialog_edit_txt_color_hint));
        // The keyboard is requested after 200 ms, once the dialog window is up; showKeyboard
        // checks getActivity because the fragment may be detached by then.
        editText.postDelayed(this::showKeyboard,200);
    }

    /**
     * 弹出/影藏 输入框下的表情框
     *
     * @param v
     */
    private void toggleEmojiGrid(View v) {
        // When the grid is hidden: close the keyboard, show the grid and switch the icon.
        // Otherwise: open the keyboard, hide the grid and restore the icon.
        if (rootView.findViewById(R.id.vp_grid_view).getVisibility() == View.GONE) {
            hideKeyboard(v);//隐藏键盘
            rootView.findViewById(R.id.vp_grid_view).setVisibility(View.VISIBLE);
            ((ImageView)rootView.findViewById(R.id.chang_bq_id)).setImageResource(R.mipmap.res_7icon_131);
        } else {
            showInput(v);//显示键盘
            rootView.findViewById(R.id.vp_grid_view).setVisibility(View.GONE);
            ((ImageView)rootView.findViewById(R.id.chang_bq_id)).setImageResource(R.mipmap.res_7icon_129);
        }
    }


    private void showInput(final View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    private void showKeyboard() {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * Static so onCancel and dismiss can use it with any view. It hides the keyboard for that
     * view's application window token, and only when the input method manager reports active.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the four values saved in onSaveInstanceState come back after recreation. The
        // listeners, hint and FragmentManager are not saved and are null in a recreated instance.
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            dimAmount = savedInstanceState.getFloat(KEY_DIM);
            cancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
            countdown = savedInstanceState.getLong(KEY_CANCEL_CUTDOWN, -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, layoutRes);
        outState.putFloat(KEY_DIM, dimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, cancelOutside);
        outState.putLong(KEY_CANCEL_CUTDOWN, countdown);
        super.onSaveInstanceState(outState);
    }

    public long getCountdown() {
        return countdown;
    }

    public void setSendEnabled(boolean isEnabled) {
        if (sendButton != null) {
            sendButton.setEnabled(isEnabled);
        }
    }

    public CommentDialog setCancelOutside(boolean cancel) {
        cancelOutside = cancel;
        return this;
    }

    public CommentDialog setCountdownMillis(long millis) {
        // Integer division to whole seconds: 3500 ms gives 3, and anything under 1000 ms gives 0,
        // so show2 starts no countdown.
        countdown = millis / 1000;
        return this;
    }

    public CommentDialog setConfirmListener(DialogClickConfirm listener) {
        confirmListener = listener;
        return this;
    }

    public CommentDialog setDimAmount(float dim) {
        dimAmount = dim;
        return this;
    }

    public CommentDialog setFragmentManager(FragmentManager fm) {
        this.fragmentManager = fm;
        return this;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public CommentDialog setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public CommentDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public CommentDialog setViewListener(ViewListener listener) {
        this.viewListener = listener;
        return this;
    }

    /**
     * Shows the dialog through the FragmentManager given to newInstance or setFragmentManager.
     */
    public CommentDialog show2() {
        setTag(tag);
        showSafely(fragmentManager);
        // -1 means no auto-dismiss; a value above zero starts a background thread that dismisses the
        // dialog when the count reaches zero.
        if (countdown > 0) {
            // Drops a dismiss message still queued from an earlier countdown so it cannot close
            // this showing.
            if (null != handler && handler.hasMessages(MSG_DISMISS)) {
                handler.removeMessages(MSG_DISMISS);
            }
            countdown = getCountdown();
            cutDownThread = new CutDownTime();
            cutDownThread.start();
        }
        return this;
    }

    /**
     * Each pass sleeps one second, then decrements under the dialog's lock; countdown 3 ends after
     * about three seconds at 0. An interrupt during sleep is printed and the loop re-checks
     * countdown, so the thread stops once onDismiss has set it to -1.
     */
    private class CutDownTime extends Thread {
        @Override
        public void run() {
            super.run();
            while (countdown > 0) {
                try {
                    Thread.sleep(1000);
                    synchronized (CommentDialog.this) {
                        countdown--;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Shares the lock with onDismiss: a reset to -1 either comes first, so no message is
            // sent, or comes after and removes the sent message.
            synchronized (CommentDialog.this) {
                if (countdown == 0) {
                    handler.sendEmptyMessage(MSG_DISMISS);
                }
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The keyboard is hidden before super.onCancel. The hint is then cleared, so a reused
        // instance shows the layout's own hint.
        hideKeyboard(editText);
        super.onCancel(dialog);
        hint = "";
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Setting -1 ends the countdown loop, and removing messages drops a dismiss already
        // posted; the interrupt below cuts the current sleep short.
        synchronized (this) {
            countdown = -1;
            handler.removeMessages(MSG_DISMISS);
        }
        if (cutDownThread != null) {
            cutDownThread.interrupt();
        }
    }

    @Override
    public void dismiss() {
        // Requires the view to be bound, since editText is used directly. Clearing the text makes
        // a reused instance open empty.
        editText.setText("");
        hideKeyboard(editText);
        super.dismiss();
        hint = "";
    }

    public interface ViewListener {
        void onViewReady(View v);
    }

    public interface DialogClickConfirm {
        void click(String content);
    }

    /**
     * Example: one typed character gives length 1, which applies the active colour and enables
     * send; deleting it gives 0, which applies the inactive colour and disables send.
     */
    private void updateSendButton(int length) {
        if (length > 0) {
            sendButton.setTextColor(getResources().getColor(R.color.skin_ghjr_dfh_txt_color));
            sendButton.setEnabled(true);
        } else {
            sendButton.setTextColor(getResources().getColor(R.color.send_comment_notforce_txt_color));
            sendButton.setEnabled(false);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including emoji inserts, DEL events and the clear in dismiss, so
        // the button state always matches the current text length.
        updateSendButton(s.length());
    }
}
