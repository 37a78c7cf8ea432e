/*
 * Drives a RecyclerView from a DataSource whose rows each carry a layout id, which is used
 * unchanged as the view type and inflated directly. When the source is empty, loading is enabled
 * and the subclass mode is not MODE_ITEMS, the list shows one loading row instead; its layout
 * follows the source's horizontal setting. Row holders get an optional click listener and the
 * onViewHolderCreated hook. Binding calls onBindView and then bindData for each real row.
 */
package com.telnetro.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnetro.recyclerview.R;
import com.telnetro.recyclerview.bean.MultiTypeItem;
import com.telnetro.recyclerview.viewholder.ViewHolderForRecyclerView;

/**
 * A list whose rows each name their own layout ({@link MultiTypeItem#getLayoutId()}, which is also
 * the view type). Subclasses fill rows in {@link #onBindView} or {@link #bindData}, prepare new
 * holders in {@link #onViewHolderCreated} and get taps in {@link #onItemClick}.
 */
public abstract class MultiTypeAdapter extends RecyclerView.Adapter<ViewHolderForRecyclerView> {
    /** {@link #getItemMode()}: rows only; 0 also shows the loading row while the source is empty. */
    public static final int MODE_ITEMS = 1;
    protected final DataSource dataSource;

    public MultiTypeAdapter(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Subclasses return MODE_ITEMS to suppress the loading row.
     */
    protected int getItemMode() {
        return 0;
    }

    private boolean showsLoading() {
        return dataSource.isEmpty() && dataSource.loadingEnable && getItemMode() != MODE_ITEMS;
    }

    private int loadingLayout() {
        return dataSource.horizontal ? R.layout.default_multi_adapter_loading_horizontal
                : R.layout.default_multi_adapter_loading_vertical;
    }

    @Override
    public int getItemCount() {
        // Either the single loading row or exactly one row per item, so an empty source with
        // loading off shows nothing.
        return showsLoading() ? 1 : dataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsLoading() ? loadingLayout() : dataSource.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public ViewHolderForRecyclerView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is a layout resource id, so it can be inflated as it is.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ViewHolderForRecyclerView holder = new ViewHolderForRecyclerView(view);
        // The loading row gets neither a click listener nor the onViewHolderCreated call.
        if (viewType != loadingLayout()) {
            if (dataSource.itemClickEnable) {
                view.setOnClickListener(v -> {
                    // The position is read at tap time rather than at creation, because holders
                    // are reused. The checks skip taps on a holder that is no longer bound or that
                    // points past the end of the source.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && position < dataSource.size()) {
                        onItemClick(holder, viewType, dataSource.get(position));
                    }
                });
            }
            onViewHolderCreated(holder, parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderForRecyclerView holder, int position) {
        // The loading row has nothing to bind.
        if (showsLoading()) {
            return;
        }
        MultiTypeItem item = dataSource.get(position);
        int viewType = getItemViewType(position);
        // layoutId and viewType are the same value here, since getItemViewType returns the layout
        // id for real rows.
        onBindView(holder, item, item.getLayoutId(), viewType);
        bindData(holder, item, position, viewType);
    }

    protected void onViewHolderCreated(ViewHolderForRecyclerView holder, @NonNull ViewGroup parent, int viewType) {
    }

    protected void onBindView(ViewHolderForRecyclerView holder, MultiTypeItem item, int layoutId, int viewType) {
    }

    protected void bindData(ViewHolderForRecyclerView holder, MultiTypeItem item, int position, int viewType) {
    }

    protected void onItemClick(ViewHolderForRecyclerView holder, int layoutId, MultiTypeItem item) {
    }
}
