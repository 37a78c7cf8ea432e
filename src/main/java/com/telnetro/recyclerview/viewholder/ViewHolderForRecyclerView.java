/*
 * Wraps one RecyclerView row and returns its child views by id, keeping each view it finds in a
 * SparseArray so later lookups skip the tree search. setText and setTextColor build on getView and
 * return the holder, so calls can be chained.
 */
package com.telnetro.recyclerview.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A view holder that finds (and keeps) the views of its row by id. */
public class ViewHolderForRecyclerView extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolderForRecyclerView(@NonNull View itemView) {
        super(itemView);
    }

    public View getRootView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // A lookup that finds nothing stores null, and null reads back as a miss, so an id with no
        // view is searched again on every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    /**
     * A missing view makes this a no-op; a view that is not a TextView throws ClassCastException
     * at the assignment.
     */
    public ViewHolderForRecyclerView setText(int id, CharSequence text) {
        TextView tv = getView(id);
        if (tv != null) {
            tv.setText(text);
        }
        return this;
    }

    public ViewHolderForRecyclerView setTextColor(int id, int color) {
        TextView tv = getView(id);
        if (tv != null) {
            tv.setTextColor(color);
        }
        return this;
    }

    public RecyclerView getRecyclerView(int id) {
        return getView(id);
    }
}
