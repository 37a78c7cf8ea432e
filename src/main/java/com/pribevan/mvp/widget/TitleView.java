/*
 * Inflates the bar's layout into itself and sends clicks on its seven buttons through one onClick,
 * which maps each view to a click code for the left or right listener. The setters show a button
 * when given an image resource or non-empty text, and hide it for 0 or empty. The getters hand out
 * the bound views so that a screen can restyle them directly. The listeners are plain fields, and
 * setting them to null clears them.
 */
package com.pribevan.mvp.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ImageViewCompat;

import com.pribevan.mvp.R;
import com.pribevan.mvp.databinding.XsbViewTitleViewBinding;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;

/**
 * The title bar of the screens (layout xsb_view_title_view): a status bar spacer, up to two
 * buttons on each side and the title in the middle. The generated _LayoutAnn binders set its
 * title, images and texts by reflection through the setters declared here.
 * <p>
 * Left clicks report 0 for the first button and 1 for the second; right clicks report 2 / 3 for
 * the first / second image and 4 / 5 for the first / second text.
 */
public class TitleView extends FrameLayout implements View.OnClickListener {

    public interface OnLeftClickListener {
        void onLeftClick(View v, int clickType);
    }

    public interface OnRightClickListener {
        void onRightClick(View v, int width);
    }

    private final XsbViewTitleViewBinding binding;
    /**
     * Null until a screen registers a listener; a click with no matching listener does nothing.
     */
    private OnLeftClickListener onLeftClickListener;
    private OnRightClickListener onRightClickListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because attachToRoot is true, the inflated layout becomes a child of this frame. Every
        // button gets this view as its click listener, so onClick must tell the buttons apart by
        // identity.
        binding = XsbViewTitleViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.imbLeftOne.setOnClickListener(this);
        binding.tvLeftOne.setOnClickListener(this);
        binding.imbLeftTwo.setOnClickListener(this);
        binding.imbRightOne.setOnClickListener(this);
        binding.imbRightTwo.setOnClickListener(this);
        binding.tvRightOne.setOnClickListener(this);
        binding.tvRightTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The first left image and the left text share code 0, because setLeftOne hides the image
        // and shows the text in its place.
        if (v == binding.imbLeftOne || v == binding.tvLeftOne) {
            if (onLeftClickListener != null)
                onLeftClickListener.onLeftClick(v, 0);
        } else if (v == binding.imbLeftTwo) {
            if (onLeftClickListener != null)
                onLeftClickListener.onLeftClick(v, 1);
        } else if (onRightClickListener != null) {
            if (v == binding.imbRightOne)
                onRightClickListener.onRightClick(v, 2);
            else if (v == binding.imbRightTwo)
                onRightClickListener.onRightClick(v, 3);
            else if (v == binding.tvRightOne)
                onRightClickListener.onRightClick(v, 4);
            else if (v == binding.tvRightTwo)
                onRightClickListener.onRightClick(v, 5);
        }
    }

    /**
     * Passing null stops left click reports, as ProgressDialogUtils.destroyView does when a screen
     * is torn down.
     */
    public void setOnLeftClickListener(OnLeftClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public void setTitle(int titleRes) {
        // A resource id of 0 clears the title instead of being looked up, since getString(0) would
        // throw.
        binding.xsbTitleText.setText(titleRes == 0 ? null : getContext().getString(titleRes));
    }

    public void setTitle(String title) {
        binding.xsbTitleText.setText(title);
    }

    public String getTitle() {
        CharSequence text = binding.xsbTitleText.getText();
        return text == null ? null : text.toString();
    }

    /**
     * 0 hides the first left image (the back button).
     */
    public void setLeftOneImge(int res) {
        setImage(binding.imbLeftOne, res);
    }

    public void setLeftTwoImge(int res) {
        setImage(binding.imbLeftTwo, res);
    }

    public void setRightOneImge(int res) {
        setImage(binding.imbRightOne, res);
    }

    public void setRightTwoImge(int res) {
        setImage(binding.imbRightTwo, res);
    }

    /**
     * A text in place of the back image.
     */
    public void setLeftOne(String text) {
        binding.imbLeftOne.setVisibility(GONE);
        setText(binding.tvLeftOne, text);
    }

    public void setRightOneText(String text) {
        setText(binding.tvRightOne, text);
    }

    public void setRightTwoText(String text) {
        setText(binding.tvRightTwo, text);
    }

    /**
     * The icon left of the first right text; the text view is shown even without text.
     */
    public void setRightOneTextDrawable(int res) {
        // Only a left drawable is set, and passing 0 removes it, yet the view is still made
        // visible.
        binding.tvRightOne.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        binding.tvRightOne.setVisibility(VISIBLE);
    }

    /**
     * Same effect as setRightOneTextDrawable, kept under a second name.
     */
    public void setRightTextDrawableLeft(int res) {
        setRightOneTextDrawable(res);
    }

    /**
     * Tints the button images (white over a picture, dark over the plain bar).
     */
    public void setImgTintList(int color) {
        // One tint applies to all four image buttons; the text buttons are left untinted.
        ColorStateList tint = ColorStateList.valueOf(color);
        ImageViewCompat.setImageTintList(binding.imbLeftOne, tint);
        ImageViewCompat.setImageTintList(binding.imbLeftTwo, tint);
        ImageViewCompat.setImageTintList(binding.imbRightOne, tint);
        ImageViewCompat.setImageTintList(binding.imbRightTwo, tint);
    }

    /**
     * Shared by the four image setters. Resource 0 hides the view; any other id sets the image and
     * shows the view, so a hidden button comes back when it is given an image again.
     */
    private static void setImage(ImageView view, int res) {
        if (res == 0) {
            view.setVisibility(GONE);
        } else {
            view.setImageResource(res);
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * Null or empty text hides the text button; for example, setRightOneText("") hides the first
     * right text.
     */
    private static void setText(RoundTextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * The getters below expose the bound views directly, so changes made through them skip the
     * setters' show and hide rules.
     */
    public View getView_statusBar() {
        return binding.viewStatusBar;
    }

    public View getView_line() {
        return binding.viewLine;
    }

    public CircleImageView getView_titleBg() {
        return binding.viewTitleBg;
    }

    /**
     * The title background; with show it is made visible first (a page that fades it in).
     */
    public CircleImageView getView_titleBg(boolean show) {
        // This only makes the background visible; passing false leaves its visibility as it is and
        // does not hide it.
        if (show) {
            binding.viewTitleBg.setVisibility(View.VISIBLE);
        }
        return binding.viewTitleBg;
    }

    public RelativeLayout getRl_content() {
        return binding.rlContent;
    }

    public LinearLayout getLl_left() {
        return binding.llLeft;
    }

    public LinearLayout getLl_right() {
        return binding.llRight;
    }

    public ImageView getImb_left_one() {
        return binding.imbLeftOne;
    }

    public ImageView getImb_right_one() {
        return binding.imbRightOne;
    }

    public ImageView getImb_right_two() {
        return binding.imbRightTwo;
    }

    public RoundTextView getTv_left_one() {
        return binding.tvLeftOne;
    }

    public RoundTextView getTv_right_one() {
        return binding.tvRightOne;
    }

    public RoundTextView getTv_right_two() {
        return binding.tvRightTwo;
    }

    public RoundTextView getXsb_title_text() {
        return binding.xsbTitleText;
    }
}
