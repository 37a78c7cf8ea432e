/*
 * Builds one full-screen image page for each drawable in the guide_icons array resource, for a
 * RecyclerView-backed pager. The drawables are read once, in the constructor, and each bound page
 * loads its drawable into the item's ImageView through Glide. Only the last page gets a touch
 * listener and a click listener. The touch listener tracks each gesture in static fields, and a
 * click opens the main screen and finishes the hosting activity. If reading the icons throws, the
 * adapter jumps to the main screen at once, finishes the activity and logs the error, keeping
 * whatever drawables were read before the failure.
 */
package com.pribevan.xsb_splash.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.xsb_splash.R;
import com.pribevan.xsb_splash.databinding.ItemGuideBinding;
import com.selrovel.core.common.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.MyViewHolder> {

    /**
     * Drawables in page order; the list size is the page count and does not change after
     * construction.
     */
    private final List<Drawable> icons;

    public GuideAdapter(Context context) {
        // On failure loadIcons casts the context to Activity, so the adapter must be built with an
        // Activity context.
        this.icons = loadIcons(context);
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    /**
     * 加载指引图
     */
    public List<Drawable> loadIcons(Context context) {
        List<Drawable> icons = new ArrayList<>();
        try {
            // The TypedArray and the string array read the same resource: the TypedArray supplies
            // the drawables and the string array only supplies the count. For example, three
            // entries give getDrawable(0), getDrawable(1) and getDrawable(2).
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.guide_icons);
            String[] drawablePath = context.getResources().getStringArray(R.array.guide_icons);
            if (drawablePath != null) {
                for (int i = 0, length = drawablePath.length; i < length; i++) {
                    icons.add(typedArray.getDrawable(i));
                }
            }
            // Recycling returns the TypedArray to the framework, so it must not be read after this
            // line.
            typedArray.recycle();
        } catch (Exception e) {
            // Any exception while reading the icons skips the guide: the main screen is opened
            // before the current activity is finished.
            JumpUtils.activityJump(context, R.string.MainActivity);
            ((Activity) context).finish();
            LogUtils.logErrorLong(e.toString());
        }
        return icons;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull GuideAdapter.MyViewHolder holder, int position) {
        // Glide loads the drawable for this position into the page's ImageView, tied to the
        // lifecycle of the item view's context.
        GlideApp.with(holder.binding.getRoot().getContext()).load(icons.get(position)).into(holder.binding.imageView);
        // Listeners are attached only to the last page, so earlier pages never leave the guide. A
        // recycled holder has its listeners cleared when bound to an earlier page.
        if (position == icons.size() - 1) {
            holder.binding.imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // DOWN and MOVE return false so the events still reach the click handling. UP
                    // returns true only to consume the release and suppress the click after a long
                    // drag.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // A new press resets the last point, the accumulated distances and the
                            // start time, so values left over from an earlier gesture never count.
                            touchLastX = event.getX();
                            touchLastY = event.getY();
                            totalDeltaX = 0;
                            totalDeltaY = 0;
                            touchDownTime = System.currentTimeMillis();
                            return false;
                        case MotionEvent.ACTION_MOVE:
                            // Distances add up as absolute values, so moving 15 px right and then
                            // 15 px left gives totalDeltaX 30, not 0.
                            float deltaX = Math.abs(event.getX() - touchLastX);
                            float deltaY = Math.abs(event.getY() - touchLastY);
                            totalDeltaX += deltaX;
                            totalDeltaY += deltaY;
                            touchLastX = event.getX();
                            touchLastY = event.getY();
                            return false;
                        case MotionEvent.ACTION_UP:
                            // 按住超过200ms且有滑动时松手，拦截点击
                            long touchClickTime = System.currentTimeMillis() - touchDownTime;
                            // For example, a gesture that moved 25 px in x and was released after
                            // 300 ms passes both checks, so the click is suppressed. The same drag
                            // released after 150 ms returns false, so the click still fires.
                            if (totalDeltaX > 20 || totalDeltaY > 20) {
                                if (touchClickTime > 200) {
                                    return true;
                                }
                            }
                            return false;
                        default:
                            return false;
                    }
                }
            });
            // A click on the last page opens the main screen and finishes the activity hosting the
            // guide.
            holder.binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.activityJump(v.getContext(), R.string.MainActivity);
                    ((Activity) v.getContext()).finish();
                }
            });
        } else {
            holder.binding.imageView.setOnTouchListener(null);
            holder.binding.imageView.setOnClickListener(null);
        }
    }

    /**
     * These gesture fields are static, so every GuideAdapter instance and every last-page listener
     * share them. They are written on DOWN, updated on MOVE and read on UP.
     */
    private static float touchLastX;
    private static float touchLastY;
    private static float totalDeltaX;
    private static float totalDeltaY;
    private static long touchDownTime;

    @NonNull
    @Override
    public GuideAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToParent is false because RecyclerView adds
        // item views itself.
        return new MyViewHolder(ItemGuideBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    /**
     * Keeps the item binding so onBindViewHolder can reach the ImageView without looking it up
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ItemGuideBinding binding;

        public MyViewHolder(@NonNull ItemGuideBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
