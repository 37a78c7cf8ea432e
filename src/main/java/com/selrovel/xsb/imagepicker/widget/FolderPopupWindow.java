/*
 * Shows a full-screen, focusable popup with a folder list that drops down below an anchor view. A
 * text view toggles it, and the arrow icon on that text view follows the popup state. The caller
 * supplies the adapter, the anchor and the toggle view. Tapping the toggle opens the popup under
 * the anchor, and taps on the root layout or on the list itself reach onClick, which dismisses it.
 * showAsDropDown sets the up arrow after showing, and dismiss restores the down arrow before
 * closing.
 */
package com.selrovel.xsb.imagepicker.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.view.RoundTextView;
import com.selrovel.xsb.imagepicker.R;
import com.selrovel.xsb.imagepicker.adapter.FolderAdapter;
import com.selrovel.xsb.imagepicker.util.DensityUtil;
import com.selrovel.xsb.imagepicker.util.StringUtils;

public class FolderPopupWindow extends PopupWindow implements View.OnClickListener {
    private View contentView;
    private View rootView;

    private RecyclerView recyclerView;
    private FolderAdapter adapter;
    private Context context;

    private RoundTextView toggleView;
    private View anchorView;
    private Drawable arrowDownDrawable;
    private Drawable arrowUpDrawable;

    public FolderPopupWindow(Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.imagepicker_picture_window_folder, null);
        setContentView(contentView);
        setWidth(DensityUtil.getScreenWidth(context));
        setHeight(DensityUtil.getScreenHeight(context));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        rootView = contentView.findViewById(R.id.id_ll_root);
        rootView.setOnClickListener(this);

        arrowDownDrawable = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.newsinformantspage_album_picture_icon_arrow, null);
        arrowUpDrawable = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.newsinformantspage_album_picture_icon_arrowup, null);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.folder_list);
        // A single tap that reaches the list itself is passed to onClick with the list as the
        // view, and its folder_list id makes onClick dismiss the popup.
        final GestureDetector gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onClick(recyclerView);
                return true;
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // The list height is capped at three fifths of the screen height, so a 2000 px screen
        // gives 1200 px.
        layoutParams.height = DensityUtil.getScreenHeight(recyclerView.getContext()) * 3 / 5;
        recyclerView.setLayoutParams(layoutParams);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public void setAdapter(FolderAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void dismiss() {
        // Only a showing popup resets the toggle arrow to point down, so repeated dismiss calls do
        // nothing.
        if (isShowing()) {
            StringUtils.setTextViewDrawable(toggleView, arrowDownDrawable, 2);
            super.dismiss();
        }
    }

    /**
     * This forwards to the adapter given to setAdapter, so setAdapter must be called first.
     */
    public void setOnItemClickListener(FolderAdapter.OnItemClickListener clickListener) {
        adapter.setOnItemClickListener(clickListener);
    }

    public void setAnchorView(View view) {
        this.anchorView = view;
    }

    public void setToggleView(RoundTextView textView) {
        toggleView = textView;
        // This replaces any click listener already on the text view, and a tap does nothing until
        // an anchor has been set.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (anchorView != null) {
                    showAsDropDown(anchorView);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from any other view are ignored.
        if (id == R.id.id_ll_root || id == R.id.folder_list) {
            dismiss();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            // From API 24 the height runs from the anchor's visible bottom edge to the bottom of
            // the display. For example, a 1920 px display with the anchor ending at 300 px gives
            // 1620 px. Below API 24 the full screen height set in the constructor is kept.
            if (Build.VERSION.SDK_INT >= 24) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
            // The up arrow is set only after the popup shows without throwing. An exception is
            // printed and leaves the arrow as it was.
            StringUtils.setTextViewDrawable(toggleView, arrowUpDrawable, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
