/*
 * Binds each class entry of a class-list response into a view-binding row: cover image through
 * Glide, joined-member count, title and course count. Rows are inflated from the generated binding
 * and wrapped in BaseBindingViewHolder.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.pribevan.xsb_mine.databinding.XsbMineRvItemMyClassBinding;
import com.pribevan.xsb_mine.response.MineMyClassesListResponse;

public
class MineMyClassListAdapter extends BaseViewBindingAdapter< XsbMineRvItemMyClassBinding, MineMyClassesListResponse.Classes > {


    @NonNull
    @Override
    public
    BaseBindingViewHolder< XsbMineRvItemMyClassBinding > onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
        // attachToParent is false because RecyclerView adds the item view itself.
        XsbMineRvItemMyClassBinding bind = XsbMineRvItemMyClassBinding.inflate( LayoutInflater.from( parent.getContext() ), parent, false );
        return new BaseBindingViewHolder<>( bind );
    }

    @Override
    public
    void bindItem( XsbMineRvItemMyClassBinding bind, MineMyClassesListResponse.Classes item, int position ) {
        // cover 封面

        String    thumbnail   = item.getCover().getLarge();
        // Glide's request is tied to the inherited recyclerView. getCover() is dereferenced
        // directly, so each entry needs a cover object.
        Glide.with( recyclerView ).load( thumbnail ).into( bind.ivCover );
        // 人数
        bind.tvStudentNumber.setText( item.getStudentNum() + "人加入" );
        // title
        bind.tvTitle.setText( item.getTitle() );
        // 课程数
        bind.tvCourseCount.setText("共"+item.getCourseNum()+"门课程");
    }
}
