package com.melnefen.torvitix.djh.adapter.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of SuperBaseAdapter: views looked up once by id, and the setters the adapters call
 * (k = text, l = text colour, o = shown or gone, b = background, f = child click).
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    /** The data position the row shows (set on each bind). */
    int mDataPosition;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder k(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    public BaseViewHolder l(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /** visible: VISIBLE, else INVISIBLE. */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** visible: VISIBLE, else GONE. */
    public BaseViewHolder o(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder b(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** A click on the child view reports the row to the adapter's child click listener. */
    public BaseViewHolder f(int viewId, SuperBaseAdapter.OnItemChildClickListener listener) {
        return f(getView(viewId), listener);
    }

    public BaseViewHolder f(View view, SuperBaseAdapter.OnItemChildClickListener listener) {
        if (view != null) {
            listener.holder = this;
            view.setOnClickListener(listener);
        }
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        return l(viewId, color);
    }

    public BaseViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemChildClickListener(int viewId, SuperBaseAdapter.OnItemChildClickListener listener) {
        return f(viewId, listener);
    }
}
