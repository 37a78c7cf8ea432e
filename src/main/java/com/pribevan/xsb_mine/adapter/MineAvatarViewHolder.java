/*
 * Plain RecyclerView holder for avatar cells; MineAvatarAdapter looks up the child views itself at
 * bind time.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MineAvatarViewHolder extends RecyclerView.ViewHolder {
    public MineAvatarViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
