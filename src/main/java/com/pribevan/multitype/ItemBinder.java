package com.pribevan.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Creates and binds the rows of one item type in a {@link MultiTypeAdapter}. A click on a row
 * goes to the listener with the row's holder and item.
 */
public abstract class ItemBinder<T> {
    public interface OnItemClickListener<T> {
        void onItemClick(BaseViewHolder holder, T item);
    }

    protected OnItemClickListener<T> onItemClickListener;

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup parent);

    public abstract void onBindView(@NonNull BaseViewHolder holder, @NonNull T item);

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    BaseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new BaseViewHolder(onCreateView(inflater, parent));
    }

    void bindViewHolder(final BaseViewHolder holder, final T item) {
        onBindView(holder, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(holder, item);
            }
        });
    }
}
