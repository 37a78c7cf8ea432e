/*
 * Binds each course entry into a study row. Student count, cover and title come from the nested
 * CourseSet, while the lesson count comes from the course itself, for example 8 compulsory tasks
 * shown as "8课时".
 */
package com.pribevan.xsb_mine.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.pribevan.xsb_mine.databinding.XsbMineRvItemMyStudyBinding;
import com.pribevan.xsb_mine.response.MineMyCoursesListResponse;

public
class MineMyCoursesAdapter extends BaseViewBindingAdapter< XsbMineRvItemMyStudyBinding, MineMyCoursesListResponse.Courses > {


    @NonNull
    @Override
    public
    BaseBindingViewHolder< XsbMineRvItemMyStudyBinding > onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
        XsbMineRvItemMyStudyBinding bind = XsbMineRvItemMyStudyBinding.inflate( LayoutInflater.from( parent.getContext() ), parent, false );
        // Item views are inflated with attachToParent false, since RecyclerView attaches them
        // itself.
        return new BaseBindingViewHolder<>( bind );
    }

    @Override
    public
    void bindItem( XsbMineRvItemMyStudyBinding bind, MineMyCoursesListResponse.Courses item, int position ) {
        // getCourseSet() and its getCover() are used without null checks, so both must be present
        // for each course.
        MineMyCoursesListResponse.Courses.CourseSet courseSet = item.getCourseSet();
        // 课时
        bind.tvCourseTime.setText(item.getCompulsoryTaskNum()+"课时");
        // 学习人数
        bind.tvStudentNumber.setText( courseSet.getStudentNum() + "在学" );
        // cover 封面
        String    thumbnail   = courseSet.getCover().getLarge();
       Glide.with( recyclerView ).load( thumbnail ).into( bind.ivCover );
        // title
        bind.tvTitle.setText( courseSet.getTitle() );
    }
}
