/*
 * Binds a list to a RecyclerView and leaves the per-row data binding to the subclass's
 * setViewData. Rows are inflated from the fixed layoutId, or from the view type when layoutId is
 * 0. Each bound item view carries its item and position as view tags. A click listener attached at
 * creation reads those tags back in onItemClick and forwards them to the OnItemClickListener,
 * using -1 when no position tag is set. setData notifies the adapter, while setDataWithNoNotify
 * leaves that call to the caller.
 */
package com.pribevan.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.view.R;

import java.util.List;

/**
 * RecyclerAdapter：
 * 用于封装RecyclerView的使用
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseRecycleViewHolder> extends RecyclerView.Adapter<VH> {
    protected OnItemClickListener onItemClickListener;//点击监听器
    private int layoutId;
    private List<T> data;

    protected BaseRecyclerAdapter() {
    }

    protected BaseRecyclerAdapter(List<T> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    protected BaseRecyclerAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }//返回数据的数量

    public int getLayout() {
        return layoutId;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * 使用多布局的时候，可以复写
     *
     * @param view     view
     * @param viewType viewType
     * @return 如果返回为null的话，会默认为普通
     */
    protected VH getViewHolder(View view, int viewType) {
        // The default casts a plain BaseRecycleViewHolder to VH, so subclasses with their own
        // holder type override this. A null return falls back to the base holder in
        // onCreateViewHolder.
        return (VH) new BaseRecycleViewHolder(view, viewType);
    }

    public void onItemClick(View view) {
        if (onItemClickListener != null) {
            Object tag = view.getTag(R.id.xsb_view_tag_item);
            Object tagPosition = view.getTag(R.id.xsb_view_tag_item_position);
            // Stays -1 if the view was never bound through onBindViewHolder and so has no position
            // tag.
            int position = -1;
            if (tagPosition instanceof Integer) {
                position = (int) tagPosition;
            }
            onItemClickListener.onItemClick(view, tag, position);
        }
    }

    /**
     * set data
     *
     * @param data data
     */
    public BaseRecyclerAdapter setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
        return this;
    }

    /**
     * 不同步数据的set方法，在需要的时候手动调用 notifyDataSetChanged方法
     *
     * @param data data
     */
    public BaseRecyclerAdapter setDataWithNoNotify(List<T> data) {
        this.data = data;
        return this;
    }

    public void setLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置列表适配器
     *
     * @param recyclerView recyclerView
     */
    public BaseRecyclerAdapter setRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    @Override
    public void onBindViewHolder(VH holder, @SuppressLint("RecyclerView") int position) {//数据与UI绑定
        T item = data.get(position);  //根据索引获取对应的数据
        setViewData(holder, item, position);//holder里面有View，然后设置数据
        //设置tag
        holder.itemView.setTag(R.id.xsb_view_tag_item, item);
        // Tags are rewritten on every bind because RecyclerView reuses item views for other
        // positions; onItemClick reads these values at click time.
        holder.itemView.setTag(R.id.xsb_view_tag_item_position, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {  //创建ViewHolder
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With layoutId 0 the viewType itself is inflated as a layout resource, so in that mode
        // each view type must be a layout resource id.
        View view = inflater.inflate(layoutId == 0 ? viewType : layoutId, parent, false);
        VH viewHolder = getViewHolder(view, viewType);//实现getViewHolder
        if (viewHolder == null) {
            viewHolder = (VH) new BaseRecycleViewHolder(view, viewType);
        }
        if (view != null) {
            // One listener per created view, routed through onItemClick, so overriding that method
            // changes click handling for every row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v);//点击事件
                }
            });
        }
        return viewHolder;
    }

    protected abstract void setViewData(VH viewHolder, T item, int position);
}
