/*
 * Maps each item to a view type by its class's position in the registration list; the parallel
 * binders list at that position creates and binds the row. getItemViewType finds the index,
 * onCreateViewHolder picks the binder with it, and onBindViewHolder reads it back from the holder.
 * Every item class, or a superclass of it, must be registered before the list is shown.
 */
package com.pribevan.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter for lists of mixed item types: each item class is registered with the
 * {@link ItemBinder} that shows it (a subclass falls back to the binder of its superclass).
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemBinder<?>> binders = new ArrayList<>();
    private List<?> items = Collections.emptyList();

    public <T> void register(Class<? extends T> clazz, ItemBinder<T> binder) {
        // Registering a class again replaces its binder in place, so existing view type numbers
        // stay the same.
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            binders.set(index, binder);
        } else {
            classes.add(clazz);
            binders.add(binder);
        }
    }

    public void setItems(List<?> items) {
        // null becomes an empty list; the list is kept by reference, and no change notification is
        // sent here.
        this.items = items == null ? Collections.emptyList() : items;
    }

    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int index = classes.indexOf(item.getClass());
        if (index < 0) {
            // Takes the first registered class the item's class is assignable to, so registration
            // order decides between ancestors; Object registered first would catch every unmatched
            // item.
            for (int i = 0; i < classes.size(); i++) {
                if (classes.get(i).isAssignableFrom(item.getClass())) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0)
            throw new IllegalStateException("No ItemBinder registered for " + item.getClass().getName());
        return index;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ((ItemBinder<Object>) binders.get(holder.getItemViewType())).bindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
