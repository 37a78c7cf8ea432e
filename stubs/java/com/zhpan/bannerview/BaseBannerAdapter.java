// Stand-in for com.zhpan.bannerview.BaseBannerAdapter (BannerViewPager by zhpan, not served): the
// pages of a banner; with looping on, the pages repeat and BannerUtils maps back to the data.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    /** Pages shown for each data item when looping, so a swipe can go on in both directions. */
    static final int LOOP_FACTOR = 500;
    protected List<T> mList = new ArrayList<>();
    private boolean isCanLoop;

    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public BaseViewHolder<T> createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        return new BaseViewHolder<>(itemView);
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(parent, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int real = BannerUtils.getRealPosition(position, mList.size());
        bindData(holder, mList.get(real), real, mList.size());
        if (pageClickListener != null) {
            holder.itemView.setOnClickListener(v -> pageClickListener.onPageClick(v, real));
        }
    }

    private BannerViewPager.OnPageClickListener pageClickListener;

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        pageClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return isCanLoop && mList.size() > 1 ? mList.size() * LOOP_FACTOR : mList.size();
    }

    public List<T> getData() {
        return mList;
    }

    public int getListSize() {
        return mList.size();
    }

    void setData(List<T> list, boolean canLoop) {
        mList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        isCanLoop = canLoop;
        notifyDataSetChanged();
    }
}
