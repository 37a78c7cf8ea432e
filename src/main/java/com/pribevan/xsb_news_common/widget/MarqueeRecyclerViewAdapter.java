package com.pribevan.xsb_news_common.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MarqueeRecyclerViewAdapter<T> extends RecyclerView.Adapter<MarqueeRecyclerViewViewHolder<T>> {
    List<T> data;
    int layout;

    public MarqueeRecyclerViewAdapter(int layout) {
        this.data = data;
        this.layout = layout;
    }

    @Override
    public int getItemCount() {
        // A very large fixed count makes the list look endless. Positions wrap onto the data with
        // a modulo in onBindViewHolder. Without data the list is empty.
        return data == null || data.isEmpty() ? 0 : 1000000;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MarqueeRecyclerViewViewHolder<T> holder, int position) {
        // Divides by data.size(); getItemCount is 0 without data, so no item is bound then.
        int wrapPosition = position % data.size();
        holder.bindData(wrapPosition, data.get(wrapPosition));
    }

    @NonNull
    @Override
    public MarqueeRecyclerViewViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new MarqueeRecyclerViewViewHolder<T>(view);
    }
}
