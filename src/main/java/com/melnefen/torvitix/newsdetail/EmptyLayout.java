/*
 * Shows one of several state pages over a screen's content, chosen by the int code passed to
 * setErrorType. The constructor inflates view_error_layout into this view, sends clicks on its
 * root back to this view, and starts in the loading state. Each state sets which of the spinner,
 * image and text are visible, and sets a clickEnable flag that onClick checks before passing the
 * click to the outside listener. Hiding the layout leaves clickEnable as it was.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.databinding.ViewErrorLayoutBinding;

/**
 * The state page over a screen's content (view_error_layout): loading, network error, no data,
 * or hidden. setErrorType picks the state; a click on an error or a no-data page that can reload
 * goes to the listener set with setOnLayoutClickListener.
 */
public class EmptyLayout extends FrameLayout implements View.OnClickListener {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;
    public static final int NO_LOGIN = 6;
    public static final int NODATA_OTHER = 7;

    private final ViewErrorLayoutBinding binding;
    private View.OnClickListener listener;
    /**
     * Starts as the loading code to match the state the constructor sets; getErrorState reports
     * the last code given to setErrorType, even one the switch does not know.
     */
    private int errorState = NETWORK_LOADING;
    private boolean clickEnable = true;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewErrorLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Clicks on the inflated root come back to this view's onClick, which filters them by
        // clickEnable before any outside listener sees them.
        binding.getRoot().setOnClickListener(this);
        setErrorType(NETWORK_LOADING);
    }

    public int getErrorState() {
        return errorState;
    }

    public void setErrorType(int type) {
        // The code is stored as given, so an unknown code such as 9 is still recorded even though
        // the default branch hides the layout.
        errorState = type;
        // Made visible first so a state shown after HIDE_LAYOUT appears again; only the hide
        // branch turns it back off.
        setVisibility(VISIBLE);
        switch (type) {
            case NETWORK_ERROR:
                show(R.mipmap.default_page_network, "网络不给力，点击重新加载");
                clickEnable = true;
                break;
            case NETWORK_LOADING:
                // Loading shows only the spinner, and clicks are turned off so a tap cannot ask
                // for another load while one runs.
                binding.animProgress.setVisibility(VISIBLE);
                binding.imgErrorLayout.setVisibility(GONE);
                binding.tvErrorLayout.setVisibility(GONE);
                clickEnable = false;
                break;
            case NODATA:
            case NODATA_OTHER:
                show(R.mipmap.no_data_image_newslist, "暂无数据");
                clickEnable = false;
                break;
            case NODATA_ENABLE_CLICK:
                show(R.mipmap.no_data_image_newslist, "暂无数据，点击重新加载");
                clickEnable = true;
                break;
            case NO_LOGIN:
                show(R.mipmap.no_data_image_newslist, "登录后查看");
                clickEnable = true;
                break;
            // Hiding does not touch clickEnable, so it keeps the value of the previous state.
            case HIDE_LAYOUT:
            default:
                setVisibility(GONE);
                break;
        }
    }

    private void show(int image, String text) {
        binding.animProgress.setVisibility(GONE);
        binding.imgErrorLayout.setVisibility(VISIBLE);
        binding.imgErrorLayout.setImageResource(image);
        binding.tvErrorLayout.setVisibility(VISIBLE);
        binding.tvErrorLayout.setText(text);
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A click is dropped while the state forbids it or while no listener has been set.
        if (clickEnable && listener != null) {
            listener.onClick(v);
        }
    }
}
