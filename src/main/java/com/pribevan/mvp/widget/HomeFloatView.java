/*
 * Floating home overlay that holds two looping pagers, top and bottom, each with its own container
 * and delete button, plus a third module with a location entry and its own delete button. initView
 * inflates the layout and wires one shared click listener. notifyTopData and notifyBottomData load
 * data, go back to the first page, hide empty containers and loop only when there are two or more
 * items. initView and each data change end in notifySwitchEntryChange, which shows or hides the
 * third module and sets its bottom margin from the bottom container's visibility.
 */
package com.pribevan.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.mvp.R;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.MyViewPager;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.List;

/**
 * 首页浮动页面
 */

public class HomeFloatView extends FrameLayout {
    private RelativeLayout rl_top;
    private RelativeLayout rl_bottom;
    public MyViewPager vp_top;
    public MyViewPager vp_bottom;

    ImageView img_topDel;
    ImageView img_bottomDel;
    ImageView img_switch_delete;
    ImageView img_switch_entry;

    private ConstraintLayout cl_module_3;


    public HomeFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Unlike notifyBottomData, this leaves container visibility and looping unchanged.
     */
    public void initBottomVp(PagerAdapter adapter, boolean showDel) {
        vp_bottom.setAdapter(adapter);
        setBottomDel(showDel ? VISIBLE : GONE);
    }

    /**
     * Sets the adapter and the delete button visibility.
     */
    public void initTopVp(PagerAdapter adapter, boolean showDel) {
        vp_top.setAdapter(adapter);
        setTopDel(showDel?VISIBLE:GONE);
    }

    public void initView(Context context) {
        // Attaches the inflated layout to this FrameLayout; every findViewById below depends on
        // the ids in that layout.
        LayoutInflater.from(context).inflate(R.layout.layout_home_float, this, true);
        vp_top = findViewById(R.id.vp_top);
        vp_bottom = findViewById(R.id.vp_bottom);

        rl_top = findViewById(R.id.lhf_module_1_rl);
        rl_bottom = findViewById(R.id.lhf_module_2_rl);
        cl_module_3 = findViewById(R.id.lhf_module_3_cl);
        img_switch_entry = findViewById(R.id.lhf_location_entry_iv);
        img_switch_delete = findViewById(R.id.lhf_location_delete);

        vp_top.setCanLoop(true);
        vp_bottom.setCanLoop(true);

        img_topDel = findViewById(R.id.img_topDel);
        img_bottomDel = findViewById(R.id.img_bottomDel);

        // One listener serves all four buttons and branches on the clicked id.
        OnClickListener ocl = new OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.img_topDel) {
                    vp_top.stopLoop();
                    vp_top.setVisibility(GONE);
                    img_topDel.setVisibility(GONE);
                }
                if (id == R.id.img_bottomDel) {
                    vp_bottom.stopLoop();
                    vp_bottom.setVisibility(GONE);
                    img_bottomDel.setVisibility(GONE);
                } else if(id == R.id.lhf_location_entry_iv){
                    JumpUtils.activityJump(getContext(),R.string.switch_path);
                } else if(id == R.id.lhf_location_delete){
                    // INVISIBLE keeps the icons' space in the layout, where GONE would free it.
                    img_switch_delete.setVisibility(INVISIBLE);
                    img_switch_entry.setVisibility(INVISIBLE);
                }
            }
        };
        img_topDel.setOnClickListener(ocl);
        img_bottomDel.setOnClickListener(ocl);
        img_switch_delete.setOnClickListener(ocl);
        img_switch_entry.setOnClickListener(ocl);

        // Runs once here so the third module's visibility and margin are set before any data
        // arrives.
        notifySwitchEntryChange();
    }

    /**
     * The adapter gets its data before it is set on the pager, and then the position returns to 0
     * without animation. A null list and an empty list are handled the same way.
     */
    public <T> void notifyBottomData(BasePagerAdapter<T> adapter, List<T> data) {
        adapter.setData(data);
        vp_bottom.setAdapter(adapter);
        vp_bottom.setCurrentPos(0);
        vp_bottom.setCurrentItem(0, false);
        if (data == null || data.size() == 0) {
            rl_bottom.setVisibility(GONE);
        } else {
            rl_bottom.setVisibility(VISIBLE);
        }
        // A single page has nothing to loop through, so looping is off for 0 or 1 items and on for
        // 2 or more.
        if (data == null || data.size() == 0 || data.size() == 1) {
            vp_bottom.setCanLoop(false);
            vp_bottom.stopLoop();
        } else {
            vp_bottom.setCanLoop(true);
            vp_bottom.startLoop();
        }

        // Called last because the margin depends on the rl_bottom visibility set just above.
        notifySwitchEntryChange();
    }

    public void notifySwitchEntryChange(){
        // When isBaseTenant on the application singleton is true, the module is hidden with
        // INVISIBLE and keeps its space.
        if(XSBCoreApplication.getInstance().isBaseTenant()){
            cl_module_3.setVisibility(INVISIBLE);
        } else {
            cl_module_3.setVisibility(VISIBLE);
        }
        // This cast needs cl_module_3's parent in the layout to be a LinearLayout; with any other
        // parent it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cl_module_3.getLayoutParams();
        if(rl_bottom.getVisibility() == INVISIBLE || rl_bottom.getVisibility() == GONE) {
            // Margins are dp times density. At density 3, 40 dp gives 120 px when the bottom
            // container is hidden, and 20 dp gives 60 px otherwise.
            layoutParams.bottomMargin = (int) (40 * getResources().getDisplayMetrics().density);
        } else{
            layoutParams.bottomMargin = (int) (20 * getResources().getDisplayMetrics().density);
        }
        cl_module_3.setLayoutParams(layoutParams);
    }

    /**
     * Mirrors notifyBottomData for the top pager. It also re-runs notifySwitchEntryChange, though
     * the margin there reads only the bottom container.
     */
    public <T> void notifyTopData(BasePagerAdapter<T> adapter, List<T> data) {
        adapter.setData(data);
        vp_top.setAdapter(adapter);
        vp_top.setCurrentPos(0);
        vp_top.setCurrentItem(0, false);
        if (data == null || data.size() == 0) {
            rl_top.setVisibility(GONE);
        } else {
            rl_top.setVisibility(VISIBLE);
        }

        if (data == null || data.size() == 0 || data.size() == 1) {
            vp_top.setCanLoop(false);
            vp_top.stopLoop();
        } else {
            vp_top.setCanLoop(true);
            vp_top.startLoop();
        }

        notifySwitchEntryChange();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The target height is the width times 32/9, so width 1080 gives 3840. The height is
        // lowered to the target only when it is larger, so the view is never taller than that
        // ratio; 1080 by 1920 keeps 1920.
        int targetHeight = (int) (width * 1f / 9 * 32);
        if (targetHeight < height || height < 0) height = targetHeight;

        // The parent's measure modes are kept; only the sizes are replaced.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec));
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec));

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void showTopDel(boolean show) {
        setTopDel(show ? VISIBLE : GONE);
    }

    public void showBottomDel(boolean show) {
        setBottomDel(show ? VISIBLE : GONE);
    }

    public void setBottomDel(int visibility) {
        img_bottomDel.setVisibility(visibility);
    }

    public void setTopDel(int visibility) {
        img_topDel.setVisibility(visibility);
    }

}
