/*
 * Lists the current question for the quiz dialog as a RecyclerView: position 0 is the question
 * text with a single- or multiple-choice tag, and each later position is one option. The dialog
 * owns the selection state through the public selectedAnswers, currentQuestion and answerLocked
 * fields and calls setQuestion or notifyDataSetChanged after changing them. Taps toggle options in
 * selectedAnswers and report to chooseListener; once answerLocked is set, taps are ignored and
 * binding marks the right options and the wrongly chosen ones instead.
 */
package com.torsadex.familyeducation.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.torsadex.familyeducation.CharUtil;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.bean.CourseStudyQuestionAnswerBean;
import com.torsadex.familyeducation.bean.CourseStudyQuestionBean;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

import java.util.ArrayList;
import java.util.List;

public class CourseStudyDialogAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {
    public List<CourseStudyQuestionAnswerBean> selectedAnswers = new ArrayList<>();//当前题目答案集合
    public CourseStudyQuestionBean currentQuestion;
    /**
     * When true, taps are ignored and binding shows grading marks instead of selection colors.
     */
    public boolean answerLocked;
    CourseStudyDialogChooseListener chooseListener;

    public void setChooseListener(CourseStudyDialogChooseListener listener) {
        this.chooseListener = listener;
    }

    public void setQuestion(CourseStudyQuestionBean question) {
        this.currentQuestion = question;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One title row plus one row per option; a question whose options list is null shows only
        // the title, and no question shows nothing.
        return currentQuestion == null ? 0 : (null == currentQuestion.options ? 1 : (1 + currentQuestion.options.size()));
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the layout resource id itself, which onCreateViewHolder inflates
        // directly.
        return position == 0 ? R.layout.familyeduction_course_study_question_dialog_title : R.layout.familyeduction_course_study_question_dialog_ansewr;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final BaseRecycleViewHolder holder, int position) {
        if (position == 0) {
            AlignCornerTextView alignTextView = holder.getView(R.id.tv_title);
            int color;
            String text;
            // Only the exact type "single_choice" gets the single-choice tag and blue color; any
            // other type is labeled multiple choice.
            if (TextUtils.equals(currentQuestion.type, "single_choice")) {
                color = alignTextView.getResources().getColor(R.color._2375f4);
                text = "单选题";
            } else {
                color = alignTextView.getResources().getColor(R.color._ff9136);
                text = "多选题";
            }
            alignTextView.setTag_bgColor(color);
            alignTextView.setStroke(false);
            alignTextView.setText(CharUtil.trimText(CharUtil.formatRichText(currentQuestion.question, alignTextView)), text);
        } else {
            View answerLayout =holder.getView(R.id.ll_parent);
            // The listener is reattached on every bind and reads the option from the view's tag,
            // so a recycled row acts on the option it currently shows.
            answerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answerLocked)return;
                    // For single choice the list is cleared before the toggle, so tapping the
                    // chosen option again re-adds it and it stays selected rather than being
                    // cleared.
                    if (TextUtils.equals(currentQuestion.type, "single_choice"))selectedAnswers.clear();
                    CourseStudyQuestionAnswerBean answerBean = (CourseStudyQuestionAnswerBean) v.getTag();
                    if (!selectedAnswers.contains(answerBean)) selectedAnswers.add(answerBean);
                    else selectedAnswers.remove(answerBean);
                    chooseListener.onChooseAnswer(answerBean, holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            });
            // Option rows are offset by one because position 0 is the title.
            CourseStudyQuestionAnswerBean answerBean = currentQuestion.options.get(position - 1);
            boolean selected = selectedAnswers != null && selectedAnswers.contains(answerBean);//答案是否被选择
            answerLayout.setTag(answerBean);
            TextView textView = holder.getView(R.id.tv_answerTitle);
            textView.setText(CharUtil.trimText(CharUtil.formatRichText(answerBean.option_val, textView)));
            TextView tv_answerNum = holder.getView(R.id.tv_answerNum);
            if (TextUtils.isEmpty(answerBean.option_key)) {
                tv_answerNum.setVisibility(View.GONE);
            } else {
                tv_answerNum.setVisibility(View.VISIBLE);
                tv_answerNum.setText(CharUtil.formatOptionKey(answerBean.option_key) + ".");
            }

            // Colors are reset to the default first because rows are recycled and may still carry
            // a previous row's grading or theme color.
            textView.setTextColor(textView.getResources().getColor(R.color._222222));
            tv_answerNum.setTextColor(textView.getResources().getColor(R.color._222222));
            ImageView iconView = holder.getView(R.id.img_icon);
            // After locking, only right options and chosen options get marks: right ones are green
            // with a tick, chosen wrong ones red with a cross, and the rest keep the plain look.
            if (answerLocked && (answerBean.isRight || selected)) {
                tv_answerNum.setVisibility(View.GONE);
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(answerBean.isRight ? R.mipmap.icon_course_study_dialog_answer_right : R.mipmap.icon_course_study_dialog_answer_wrong);
                answerLayout.setBackgroundResource(answerBean.isRight ? R.drawable.course_study_dialog_answer_right_bg : R.drawable.course_study_dialog_answer_wrong_bg);

                if (answerBean.isRight) {
                    textView.setTextColor(textView.getResources().getColor(R.color._67AF4F));
                } else {
                    textView.setTextColor(textView.getResources().getColor(R.color._E03838));
                }
            } else {
                iconView.setVisibility(View.GONE);
                tv_answerNum.setVisibility(TextUtils.isEmpty(answerBean.option_key) ? View.GONE : View.VISIBLE);
                // Before locking, a chosen option uses the app's theme color and the selected
                // background.
                answerLayout.setBackgroundResource(selected ? R.drawable.course_study_dialog_answer_select_bg : R.drawable.course_study_dialog_answer_bg);
                if (selected) {
                    tv_answerNum.setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
                    textView.setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
                } else {
                    textView.setTextColor(textView.getResources().getColor(R.color._222222));
                    tv_answerNum.setTextColor(textView.getResources().getColor(R.color._222222));
                }
            }

        }
    }

    @NonNull
    @Override
    public BaseRecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new BaseRecycleViewHolder(itemView, viewType);
    }
}
