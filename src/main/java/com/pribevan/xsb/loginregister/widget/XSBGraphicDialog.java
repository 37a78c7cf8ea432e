/*
 * Shows a dialog in which the user reads a code from an image and types it in. The constructor
 * inflates the views and wires every click to one stored listener, so taps do nothing until a
 * builder is bound. A Builder carries the message, the confirm text and either a raw click
 * listener or a confirm listener. setBuilder turns a confirm listener into a click listener that
 * loads images through ZbPassport, and bindBuilder then stores it and asks for the first image.
 * show() records the instance in a static weak reference for getGraphicRef.
 */
package com.pribevan.xsb.loginregister.widget;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb.loginregister.R;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbGraphicListener;

import java.lang.ref.WeakReference;

public class XSBGraphicDialog extends Dialog {
    /** The graphic-code dialog on screen (the passport SDK's captcha steps reach it here). */
    private static WeakReference<XSBGraphicDialog> graphicRef = new WeakReference<>(null);

    private TextView messageView;
    private TextView errorTipView;
    private TextView changeView;
    private EditText inputEdit;
    private ImageView graphicImage;
    private Button leftButton;
    private Button rightButton;
    /**
     * Set only by bindBuilder; while it is null, all four click handlers do nothing.
     */
    private OnDialogClickListener listener;
    /**
     * Inflated in the constructor rather than in onCreate, so the getters and bindBuilder work
     * before the dialog is first shown.
     */
    private View contentView;

    /** Confirm of a dialog set up with {@link #setBuilder}: the code the user typed. */
    public interface OnConfirmListener {
        void onConfirm(String captcha);
    }

    public interface OnDialogClickListener {

        void onLeftClick();

        void onRightClick();

        void onRefreshImage();
    }

    public XSBGraphicDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        initViews();
    }

    private void setupWindow() {
        setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        Window window = getWindow();
        // With no window, none of the position, size, background or keyboard settings below are
        // applied.
        if (window == null) {
            return;
        }
        // 设置窗口位置
        window.setGravity(Gravity.CENTER);
        // 设置窗口大小
        WindowManager.LayoutParams wl = window.getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080-pixel screen gives
        // 1080*5=5400, then 5400/6=900 pixels wide.
        wl.width = DensityUtil.getScreenWidth(getContext()) * 5 / 6;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //应用窗口属性
        window.setAttributes(wl);
        //设置窗口背景为透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //键盘弹出时调整布局大小
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initViews() {
        contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.loginregister_dialog_graphic, null);
        messageView = contentView.findViewById(R.id.tv_message);
        errorTipView = contentView.findViewById(R.id.tv_error_tip);
        changeView = contentView.findViewById(R.id.tv_change);
        inputEdit = contentView.findViewById(R.id.et_input_graphic);
        graphicImage = contentView.findViewById(R.id.iv_graphic);
        leftButton = contentView.findViewById(R.id.btn_left);
        rightButton = contentView.findViewById(R.id.btn_right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });
        // The image and the change text both ask the listener for a new image.
        graphicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRefreshImage();
                }
            }
        });
        changeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRefreshImage();
                }
            }
        });
    }

    public EditText getInputEdit() {
        return inputEdit;
    }

    public ImageView getGraphicImage() {
        return graphicImage;
    }

    /**
     * A null builder leaves the dialog unchanged. An empty message hides the message view, while
     * empty right text keeps the layout's button text. Binding replaces any earlier listener and,
     * if the new one is non-null, asks it for an image at once.
     */
    public void bindBuilder(Builder builder) {
        if (builder == null) {
            return;
        }
        if (!TextUtils.isEmpty(builder.message)) {
            messageView.setText(builder.message);
        } else {
            messageView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.rightText)) {
            rightButton.setText(builder.rightText);
        }
        this.listener = builder.listener;
        if (listener != null) {
            listener.onRefreshImage();
        }
    }

    public static XSBGraphicDialog getGraphicRef() {
        return graphicRef.get();
    }

    /**
     * Binds a builder with a confirm listener: the image comes from the passport server (and again
     * on each refresh), left cancels, right hands the typed code to the confirm listener.
     */
    public void setBuilder(final Builder builder) {
        // The builder's listener is overwritten only when a confirm listener is present; otherwise
        // a listener passed to setListener is kept.
        if (builder != null && builder.onConfirmListener != null) {
            builder.listener = new OnDialogClickListener() {
                @Override
                public void onLeftClick() {
                    dismiss();
                }

                @Override
                public void onRightClick() {
                    // Confirm is disabled before the callback runs and stays disabled until the
                    // caller calls setIsLoading(false).
                    setIsLoading(true);
                    // The typed code is trimmed, so "  ab12 " is sent as "ab12", and an empty
                    // field gives an empty string.
                    builder.onConfirmListener.onConfirm(inputEdit.getText().toString().trim());
                }

                @Override
                public void onRefreshImage() {
                    loadCaptchaImage();
                }
            };
        }
        bindBuilder(builder);
    }

    private void loadCaptchaImage() {
        ZbPassport.getCaptchaImage(new ZbGraphicListener() {
            @Override
            public void onSuccess(byte[] bytes) {
                // The decoded bitmap replaces whatever image is showing.
                graphicImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // On failure the old image stays, and the server's message appears in the same tip
                // view used for the wrong-code tip.
                errorTipView.setText(errorMessage);
                errorTipView.setVisibility(View.VISIBLE);
            }
        });
    }

    /** While a code is being checked, confirm can't be tapped again. */
    public void setIsLoading(boolean loading) {
        rightButton.setEnabled(!loading);
    }

    /** A new image, with the "wrong code" tip when showTip is set. */
    public void refreshCaptcha(boolean showTip) {
        // This clears the typed code, and setErrorTipVisible then requests the new image.
        inputEdit.setText("");
        setErrorTipVisible(showTip);
    }

    @Override
    public void show() {
        // The reference is set before showing, so getGraphicRef returns this dialog. It is held
        // only weakly, so the static field alone does not keep the dialog alive. Nothing clears it
        // on dismiss, so a dismissed dialog can still be returned.
        graphicRef = new WeakReference<>(this);
        super.show();
    }

    public void setErrorTipVisible(boolean value) {
        errorTipView.setVisibility(value ? View.VISIBLE : View.GONE);
        // Every call fetches a fresh image when a listener is bound, including calls that hide the
        // tip.
        if (listener != null) {
            listener.onRefreshImage();
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the views made in the constructor, then sizes the window.
        setContentView(contentView);
        setupWindow();
    }

    /**
     * The fields are package-visible, so bindBuilder reads them directly. setTitle and
     * setConfirmText only forward to setMessage and setRightText.
     */
    public static class Builder {
        OnDialogClickListener listener;
        OnConfirmListener onConfirmListener;
        String message;
        String rightText;
        String tip;

        public Builder() {
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            return setMessage(title);
        }

        public Builder setConfirmText(String confirmText) {
            return setRightText(confirmText);
        }

        /**
         * This listener takes effect only through setBuilder; bindBuilder on its own ignores it.
         */
        public Builder setOnConfirmListener(OnConfirmListener onConfirmListener) {
            this.onConfirmListener = onConfirmListener;
            return this;
        }

        public Builder setTip(String tip) {
            this.tip = tip;
            return this;
        }
    }
}
