package com.pribevan.view.xrecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The holder of XRecyclerView's own rows: headers (negative types), refresh row, footer, empty view. */
public class XRecycleViewExtraHolder extends RecyclerView.ViewHolder {
    private final int extraType;

    public XRecycleViewExtraHolder(@NonNull View itemView, int extraType) {
        super(itemView);
        this.extraType = extraType;
    }

    public int getExtraType() {
        return extraType;
    }

    /** The view of that id in this row. */
    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }
}
