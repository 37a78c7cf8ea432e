/*
 * Shows an attached dropdown list of text rows, each with an optional icon, and reports the tapped
 * row to an OnSelectListener. Callers configure it through the chained setters, which only store
 * values. initPopupContent then builds the ByRecyclerView from those stored values, so the setters
 * must run before the content is initialised. Row text comes from data, and the icon comes from
 * iconIds at the same index.
 */
package com.melnefen.torvitix.attendance.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnefen.torvitix.attendance.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.Arrays;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class MainAttachListPopupView extends AttachPopupView {
    private OnSelectListener selectListener;
    ByRecyclerView recyclerView;
    String[] data;
    int[] iconIds;
    /**
     * Defaults to true, so the main_attach_jt view stays shown unless setVisableJt(false) is
     * called before content init.
     */
    private boolean visableJt = true;

    public MainAttachListPopupView(@NonNull Context context) {
        super(context);
        // The container behind the layout is made transparent in the constructor, so only what
        // main_attach_list_popuview_layout draws is seen; this runs before initPopupContent.
        attachPopupContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.main_attach_list_popuview_layout;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more and pull-to-refresh are switched off, since the rows are a fixed menu filled
        // once from data.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshEnabled(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(getResources().getColor(com.lxj.xpopup.R.color._xpopup_list_divider)));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Held in a final local so the click listener below can read this same adapter's data by
        // position.
        final BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(R.layout._xpopup_adapter_text) {
            @Override
            protected void bindView(BaseByViewHolder<String> helper, String item, int position) {
                helper.setTextColor(R.id.tv_text, getResources().getColor(R.color.c_bg_ffffff));
                helper.setText(R.id.tv_text, item);
                // iconIds may be null or shorter than data: with three items and two icon ids,
                // rows 0 and 1 show icons and row 2 hides the image view.
                if (iconIds != null && iconIds.length > position) {
                    helper.setVisible(R.id.iv_image, true);
                    helper.setImageResource(R.id.iv_image, iconIds[position]);
                } else {
                    helper.setVisible(R.id.iv_image, false);
                }
            }
        };
        // Precondition: data must already be set by setStringData, since Arrays.asList on a null
        // array throws NullPointerException and the list cannot be built.
        adapter.addData(Arrays.asList(data));
        recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View holder, int position) {
                if (selectListener != null) {
                    // The listener gets the row index and the text at that index as held by the
                    // adapter.
                    selectListener.onSelect(position, adapter.getData().get(position));
                }
                if (popupInfo.c)
                    dismiss();
            }
        });

        recyclerView.setAdapter(adapter);
        // visableJt is read only here, so setVisableJt has to be called before the content is
        // initialised to have any effect.
        if(!visableJt) {
            findViewById(R.id.main_attach_jt).setVisibility(GONE);
        }
    }

    public MainAttachListPopupView setOffsetXAndY(int offsetx, int offsety) {
        // Offsets are added to the current defaults rather than replacing them, so two calls of
        // setOffsetXAndY(10, 0) shift the popup by 20 on x.
        defaultOffsetX = defaultOffsetX + offsetx;
        defaultOffsetY = defaultOffsetY + offsety;
        return this;
    }
    public MainAttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public MainAttachListPopupView setStringData( String[] data, int[] iconIds) {
        // The arrays are kept by reference, so entries changed before initPopupContent are the
        // ones shown.
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public MainAttachListPopupView setVisableJt(boolean visableJt) {
        this.visableJt = visableJt;
        return this;
    }
}
