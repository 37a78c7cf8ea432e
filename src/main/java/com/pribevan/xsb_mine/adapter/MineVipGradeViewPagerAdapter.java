/*
 * Renders one item per VIP grade entry, using a view binding built once per row in
 * onCreateViewHolder. onBindViewHolder turns the bean's status into a status text, a highlighted
 * hint and two visibility flags. It then fills the name, progress text, grade icon and a blurred
 * copy of the same image as background. The list passed to the constructor is kept as given, so
 * later changes to it only show after the caller notifies the adapter.
 */
package com.pribevan.xsb_mine.adapter;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineVipGradeBean;
import com.pribevan.xsb_mine.databinding.XsbMineItemViewpagerVipGradeBinding;
import transformations.BlurTransformation;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.List;

/**
 * Holds the grade list by reference; a null list is treated as empty by getItemCount.
 */
public class MineVipGradeViewPagerAdapter  extends RecyclerView.Adapter<MineVipGradeViewPagerAdapter.ViewHolder> {
    private List<MineVipGradeBean> gradeList;
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public XsbMineItemViewpagerVipGradeBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is created once per inflated view, so binds after that reuse it instead
            // of looking views up again.
            binding= XsbMineItemViewpagerVipGradeBinding.bind(itemView);
        }
    }
    @ColorInt
    public static final int highlightColor=0xFFFFE71C;
    public MineVipGradeViewPagerAdapter(List<MineVipGradeBean> grades){
       this.gradeList=grades;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MineVipGradeBean bean=gradeList.get(position);
        holder.binding.rtvGradeName.setText(bean.gradeName);
       // These defaults cover any status other than 0, 1 or 2: the hint stays null and both status
       // views stay GONE.
       SpannableString ssGradeRight=null;
       String currentStatus="";
       boolean isCur=false;
       boolean gradeStatusVisible=false;
       switch (bean.status){
           case 0:
               //已达成
               ssGradeRight=new SpannableString("已超越该等级");
               currentStatus="已达成";
               gradeStatusVisible=true;
               break;
           case 1:
               //当前
               ssGradeRight=new SpannableString("");
               gradeStatusVisible=false;
               isCur=true;
               currentStatus="当前等级";
               break;
           case 2:
               //未达成
               currentStatus="未达成";
               gradeStatusVisible=true;
               // The prefix is three characters plus two spaces, so needGrade always starts at
               // index 5. For example, needGrade 120 gives a 8-character prefix, so the spans
               // cover indices 5 to 8, exactly "120".
               String ssGradeRightContent= "还需要  "+bean.needGrade;
               ssGradeRight=new SpannableString(ssGradeRightContent+"  经验值，可升级成为"+bean.nextGradeName);
               // The size is 20 in dip units because the second argument is true. The colour span
               // below covers the same range.
               ssGradeRight.setSpan(new AbsoluteSizeSpan(20,true),5, ssGradeRightContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
               ssGradeRight.setSpan(new ForegroundColorSpan(highlightColor),5, ssGradeRightContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
               break;
       }
        NewsCommonUtils.setVisibility(holder.binding.groupCurrent,isCur ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(holder.binding.rtvGradeStatus,gradeStatusVisible ? View.VISIBLE : View.GONE);
        // A null hint from an unknown status is shown as empty text by TextView.
        holder.binding.rtvGradeStatus.setText(ssGradeRight);
        holder.binding.rtvCurrentStatus.setText(currentStatus);
        Glide.with(holder.binding.imgGrade).load(bean.img).into(holder.binding.imgGrade);
        holder.binding.rtvGradeValue.setText(String.valueOf(bean.gradeValue));

        holder.binding.rtvLeftGrade.setText(bean.gradeName);
        holder.binding.rtvGradeRight.setText(bean.nextGradeName);
        holder.binding.rtvGrade.setText(bean.gradeValue+"/"+bean.nextGradeValue);
        // The blurred, center-cropped background is loaded from the same image URL as the icon.
        Glide.with(holder.binding.imgGradeBg)
                .load(bean.img)
                .transform(new BlurTransformation(1,25),new CenterCrop())
                .into(holder.binding.imgGradeBg);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         View v= LayoutInflater.from(parent.getContext())
                 .inflate(R.layout.xsb_mine_item_viewpager_vip_grade,parent,false);
         ViewHolder viewHolder=new ViewHolder(v);
         return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the adapter can be built before data arrives.
        return gradeList==null?0:gradeList.size();
    }
}
