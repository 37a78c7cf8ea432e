package com.melnefen.torvitix.view.banner;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds child views: find(view, id) looks one up; a(view, id) does too and keeps it in a holder
 * on the view, so a reused item view is searched once per id.
 */
@SuppressWarnings("unchecked")
public final class ViewFindUtils {
    private ViewFindUtils() {
    }

    public static <T extends View> T a(View view, int id) {
        Object tag = view.getTag();
        SparseArray<View> holder;
        if (tag instanceof SparseArray) {
            holder = (SparseArray<View>) tag;
        } else {
            holder = new SparseArray<>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }

    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
