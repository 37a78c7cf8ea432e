/*
 * Shows a mixed list in a RecyclerView. register keeps each data class and its inflater at the
 * same index of two parallel lists, and that index serves as the view type. getItemViewType maps
 * an item to an index, onCreateViewHolder builds the holder with the inflater at that index, and
 * onBindViewHolder binds through the inflater picked by the holder's own type. setItems keeps the
 * given list as is and triggers no refresh.
 */
package com.tormenix.xsb_richEditText.base.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 多类型列表适配器：每个数据类型注册一个 ViewHolderInflater，条目按数据的类型取对应的 Inflater
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty immutable list, so the adapter shows no rows until setItems is called.
     */
    private List<Object> items = Collections.emptyList();
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ViewHolderInflater<?, ?>> inflaters = new ArrayList<>();

    /**
     * 注册一种数据类型；同一类型再次注册时替换原来的 Inflater (List.class 配 List<某类> 的 Inflater, 故不按 T 约束 clazz)
     */
    public <T> void register(@NonNull Class<?> clazz, @NonNull ViewHolderInflater<T, ?> inflater) {
        // indexOf compares class objects, so only the exact same class replaces an earlier
        // inflater; a subclass gets a new entry.
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            inflaters.set(index, inflater);
        } else {
            classes.add(clazz);
            inflaters.add(inflater);
        }
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // An exact class match wins. Otherwise the first registered supertype in registration
        // order is used, e.g. an ArrayList item matches a registered List.class.
        int index = classes.indexOf(item.getClass());
        if (index < 0) {
            for (int i = 0; i < classes.size(); i++) {
                if (classes.get(i).isAssignableFrom(item.getClass())) {
                    return i;
                }
            }
            // Unregistered item types fail here, before any holder is created for them.
            throw new IllegalStateException("未注册的数据类型: " + item.getClass().getName());
        }
        return index;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflaters.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's view type is the index chosen for this item's class, so the item fits the
        // inflater's type.
        ViewHolderInflater<Object, RecyclerView.ViewHolder> inflater =
                (ViewHolderInflater<Object, RecyclerView.ViewHolder>) inflaters.get(holder.getItemViewType());
        inflater.onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
