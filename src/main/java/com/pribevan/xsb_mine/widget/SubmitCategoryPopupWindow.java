/*
 * A drop-down list for choosing a category. The constructor inflates the content and sets up a
 * RecyclerView of text items. Clicking an item records the choice, writes its tagName into the
 * target TextView, switches the anchor's background to the up arrow and closes the window. Callers
 * supply the data through setCategories, the target views through setTargetViews and the opening
 * view through setTriggerView. The trigger opens the window only when the list is non-empty, and
 * on API 24 and later the window sits just below the trigger with its height capped to the screen
 * space left.
 */
package com.pribevan.xsb_mine.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.multitype.BaseViewHolder;
import com.pribevan.multitype.ItemBinder;
import com.pribevan.multitype.Items;
import com.pribevan.multitype.MultiTypeAdapter;
import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.response.TagsAndChannelsResponse;
import com.pribevan.xsb_mine.viewbinder.TextItemBinder;

import java.util.List;

/**
 * 分类选择PopupWindow
 */
public class SubmitCategoryPopupWindow extends PopupWindow {
    private Context context;
    private RecyclerView categoryList;
    private Items items; //列表数据源
    private MultiTypeAdapter adapter;
    private TextView selectedTextView; //待更新Text布局
    private View anchorView;  //待更新背景的View
    private View triggerView; //触发PopupWindow显示的View
    private View contentView; //PopupWindow R.layout
    private TagsAndChannelsResponse.TagsBean.ChildrenBean selectedChild; //选中的分类

    private Drawable arrowDrawable;
    private Drawable albumArrowDrawable;
    private Drawable arrowUpDrawable;

    public SubmitCategoryPopupWindow(Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.xsb_mine_submit_category, null);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        initViews();

        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Together with outside-touchable and the non-null transparent background set below, this
        // lets a tap outside close the window.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
    }

    private void initViews() {
        arrowDrawable = context.getResources().getDrawable(R.mipmap.personalpage_icon_arrow);
        albumArrowDrawable = context.getResources().getDrawable(R.mipmap.newsinformantspage_album_picture_icon_arrow);
        arrowUpDrawable = context.getResources().getDrawable(R.mipmap.newsinformantspage_album_picture_icon_arrowup);
        categoryList = (RecyclerView) contentView.findViewById(R.id.folder_list);
        items = new Items();
        adapter = new MultiTypeAdapter();
        ItemBinder textItemBinder = new TextItemBinder();
        textItemBinder.setOnItemClickListener(new ItemBinder.OnItemClickListener<TagsAndChannelsResponse.TagsBean.ChildrenBean>() {
            @Override
            public void onItemClick(BaseViewHolder holder, TagsAndChannelsResponse.TagsBean.ChildrenBean item) {
                selectedChild = item;
                if (selectedTextView != null) {
                    selectedTextView.setText(item.tagName);
                }
                // anchorView is used here without a null check, so setTargetViews must supply it
                // before any item can be clicked.
                anchorView.setBackground(arrowUpDrawable);
                dismiss();
            }
        });
        adapter.register(TagsAndChannelsResponse.TagsBean.ChildrenBean.class, textItemBinder);
        categoryList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void dismiss() {
        if (isShowing())
            super.dismiss();
    }

    public TagsAndChannelsResponse.TagsBean.ChildrenBean getSelectedChild() {
        return selectedChild;
    }

    public void setCategories(List<TagsAndChannelsResponse.TagsBean.ChildrenBean> categories) {
        // A null or empty list leaves items empty, which keeps the trigger from opening the
        // window.
        items.clear();
        if (categories != null && categories.size() > 0) {
            items.addAll(categories);
        }
        if (adapter != null) {
            // The adapter is attached again on each call, so the list shows the new items even if
            // no adapter had been set yet.
            adapter.setItems(items);
            categoryList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    public void setTriggerView(View triggerView) {
        this.triggerView = triggerView;
        triggerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (items != null && items.size() > 0) {
                    // This calls the override below, not the PopupWindow default.
                    showAsDropDown(SubmitCategoryPopupWindow.this.triggerView);
                }
            }
        });
    }

    public void setTargetViews(View anchorView, TextView selectedTextView) {
        this.anchorView = anchorView;
        this.selectedTextView = selectedTextView;
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            // Passing 0 for both specs means UNSPECIFIED, so the content reports its natural
            // height.
            getContentView().measure(0, 0);
            //高度为-1或超出屏幕剩余空间时，限制为剩余高度
            int contentViewHeight = getContentView().getMeasuredHeight();
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // For example, with a screen height of 1920 and an anchor bottom at 600, 1320 pixels
            // are left: a measured height of 1500 is capped to 1320, while 800 keeps WRAP_CONTENT.
            if (contentViewHeight == -1 || DensityUtil.getScreenHeight(context) - rect.bottom <= contentViewHeight) {
                setHeight(DensityUtil.getScreenHeight(context) - rect.bottom);
            } else {
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // getGlobalVisibleRect gives rect.bottom in screen coordinates, so the window's top
            // edge lines up with the anchor's bottom, at x 0.
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, rect.bottom);
            update();
        } else {
            // The three-argument PopupWindow overload is not overridden here, so this call does
            // not recurse.
            showAsDropDown(anchor, 0, 0);
            update();
        }
    }
}
