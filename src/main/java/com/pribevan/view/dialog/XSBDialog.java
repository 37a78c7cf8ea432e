/*
 * Shows a prompt dialog with a title, a subtitle and up to two text buttons. Chained setters store
 * the texts, color, gravity, margin and an optional custom view or layout. onCreate, which runs on
 * first show, applies them, so they must be set before then. A null text hides its view. Both
 * buttons report to one listener with a flag for right versus left, and this class never dismisses
 * on a click.
 */
package com.pribevan.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pribevan.utils.DensityUtil;
import com.pribevan.view.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

/**
 * @Title: 一般提示框
 */
public class XSBDialog extends AppCompatDialog implements View.OnClickListener{

    /**
     * 构造器
     */
    public XSBDialog(Context context){
        this(context,R.style.xsb_view_dialog);
    }
    public XSBDialog(Context context, int style){
        super(context, style);
    }

    /**
     * texts至多4个元素
     * @param context 上下文
     * @param texts  title、subTile、left、right
     * @return 对话框
     */
    public static XSBDialog buildDialog(Context context, String... texts){
        // The switch falls through: 3 texts set the left button, subtitle and title and leave the
        // right button hidden. 5 or more texts match no case and set nothing.
        XSBDialog dialog=new XSBDialog(context);
        // With no texts, every text view is hidden when the dialog is created.
        if(texts==null||texts.length==0) return dialog;
        switch (texts.length){
            case 4:
                dialog.setRightText(texts[3]);
            case 3:
                dialog.setLeftText(texts[2]);
            case 2:
                dialog.setSubTitleText(texts[1]);
            case 1:
                dialog.setTitleText(texts[0]);
                break;
        }
        return dialog;
    }
    /**
     * show runs onCreate, where the stored texts are applied.
     */
    public static XSBDialog showDialog(Context context,String... texts){
        XSBDialog dialog=buildDialog(context,texts);
        dialog.show();
        return dialog;
    }

    /**
     * The forms the callers use: createDialog builds ({@link #buildDialog}), createConfirmDialog
     * builds and shows ({@link #showDialog}).
     */
    public static XSBDialog createDialog(Context context, String... texts) {
        return buildDialog(context, texts);
    }

    public static XSBDialog createConfirmDialog(Context context, String... texts) {
        return showDialog(context, texts);
    }

    public XSBDialog setContentLayout(int layoutRes) {
        return setContentLayoutRes(layoutRes);
    }

    public XSBDialog setOnButtonClickListener(OnDialogClickListener clickListener) {
        return setOnDialogClickListener(clickListener);
    }

    public XSBDialog showDialog(boolean full) {
        return showOptionalFullScreen(full);
    }
    /**
     * A null value means the matching view is hidden in onCreate.
     */
    private CharSequence titleText,subTitleText,leftText,rightText;

    private TextView titleView, subTitleView, leftButton, rightButton;
    /**
     * Applied to the subtitle, not the title, in onCreate.
     */
    int titleColor = Color.WHITE;
    private View customView;
    private int contentLayoutRes;

    public TextView getLeftButton() {
        return leftButton;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public TextView getSubTitleView() {
        return subTitleView;
    }

    public XSBDialog setContentLayoutRes(int layoutRes) {
        this.contentLayoutRes = layoutRes;
        return this;
    }

    public XSBDialog setCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    public TextView getTv_title() {
        return titleView;
    }

    public XSBDialog setLeftText(CharSequence leftText) {
        this.leftText = leftText;
        return this;
    }
    public XSBDialog setRightText(CharSequence rightText) {
        this.rightText = rightText;
        return this;
    }
    public XSBDialog setSubTitleText(CharSequence subTitleText) {
        this.subTitleText = subTitleText;
        return this;
    }

    public XSBDialog setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    int textGravity = Gravity.CENTER;

    public XSBDialog setContentGravity(int textGravity) {
        this.textGravity = textGravity;
        return this;
    }

    /**
     * 10 dp in pixels, computed from the application context when the dialog is constructed.
     */
    int subTitleTopMargin = DensityUtil.dip2px(XSBCoreApplication.getInstance(), 10F);
    public XSBDialog setSubTitleTopMargin(int topMargin) {
        subTitleTopMargin = topMargin;
        return this;
    }
    public interface OnDialogClickListener {
        void onClick(XSBDialog dialog, boolean textRight);
    }

    OnDialogClickListener clickListener;
    /** 相关初始化*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content order: custom view, then layout resource, then the default layout. Views whose
        // ids a custom layout lacks stay null and are skipped below.
        if (customView != null) {
            setContentView(customView);
        } else if (contentLayoutRes != 0) {
            setContentView(contentLayoutRes);
        } else {
            setContentView(R.layout.xsb_view_dialog_layout);
        }
        titleView = findViewById(R.id.tv_title);
        subTitleView = findViewById(R.id.tv_subTitle);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        View middleLine=findViewById(R.id.v_middleLine);

        setTextOrHide(titleView,titleText);
        if (subTitleView != null) {
            // -1 is also the int value of Color.WHITE, so with the default white the subtitle
            // keeps its layout's color; any other color is applied.
            if (titleColor != -1) {
                subTitleView.setTextColor(titleColor);
            }
            subTitleView.setGravity(textGravity);
            // The subtitle's parent must give it margin layout params, or this cast fails.
            ViewGroup.MarginLayoutParams subTitleLayoutParams = (ViewGroup.MarginLayoutParams) subTitleView.getLayoutParams();
            subTitleLayoutParams.topMargin = subTitleTopMargin;
        }
        setTextOrHide(subTitleView,subTitleText);
        setTextOrHide(leftButton,leftText);
        setTextOrHide(rightButton,rightText);

        // The divider between the buttons shows only when both button texts are set.
        if(middleLine!=null) middleLine.setVisibility(leftText==null||rightText==null?View.GONE:View.VISIBLE);
        if (leftButton!=null) leftButton.setOnClickListener(this);
        if (rightButton!=null) rightButton.setOnClickListener(this);
    }

    private void setTextOrHide(TextView textView,CharSequence text) {
        if(textView==null) return;
        if(text==null) {textView.setVisibility(View.GONE);}
        else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /** 全屏 */
    public void setFullScreen(){
        // Fills the screen in both directions; calling it after show replaces the size the window
        // had when shown.
        if(getWindow()!=null){
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
    public XSBDialog setOnDialogClickListener(OnDialogClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // With no listener the buttons do nothing and the dialog stays open.
        if (clickListener == null) return;
        int id=v.getId();
        // Left reports false and right reports true.
        if (id == R.id.tv_left){
            clickListener.onClick(this, false);
        }
        if (id == R.id.tv_right){
            clickListener.onClick(this, true);
        }
    }

    /**
     * Applied only to the subtitle view in onCreate; the title view isn't colored here.
     */
    public XSBDialog setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    /**
     * show runs onCreate first, so the full-screen size is set after the content and texts are in
     * place.
     */
    public XSBDialog showOptionalFullScreen(boolean full){
        show();
        if (full) setFullScreen();
        return this;
    }
}
