/*
 * Binds course cards in either a grid or a horizontal-list form, chosen by comparing getLayout()
 * with LAYOUT_NORMAL_COURSE_GRID. Binding sets the title, with the search keyword highlighted
 * character by character, along with student and lesson counts, the cover and a lock badge. A
 * click builds the course-detail route and jumps to it with the item in a bundle. The fields set
 * by the setters are read at bind or click time. Only setLockState triggers a refresh; the other
 * setters take effect on the next bind or click.
 */
package com.torsadex.widgetadapter;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.torsadex.widgetadapter.bean.GridItemData;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.utils.JumpUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CourseGridAdapter extends BaseRecyclerAdapter<GridItemData, TorsaDexBaseViewHolder> {
    private String keyword;
    /**
     * Only the value 1 changes behavior: it adds isMemberJoinClass to the detail route.
     */
    int memberJoinClass;
    /**
     * Passed unchanged to the detail screen in the bundle.
     */
    int fromClassDetail;
    int lockState;

    @Override
    protected TorsaDexBaseViewHolder getViewHolder(View view, int viewType) {
        return new TorsaDexBaseViewHolder(view, viewType);
    }

    public CourseGridAdapter() {
        this(null);
    }

    public CourseGridAdapter(List<GridItemData> data) {
        super(data, 0);
        // The listener reads memberJoinClass and fromClassDetail when clicked, not when built, so
        // later setter calls still apply.
        setOnItemClickListener(new OnItemClickListener<GridItemData>() {
            @Override
            public void onItemClick(View view, GridItemData item, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("isCurrentAdapterFromClassDetail", fromClassDetail);
                bundle.putParcelable("bean", item);
                String url = view.getResources().getString(R.string.FamilyEducationCourseDetailActivity);
                // The query is appended with "&" or "?" as needed. For example, "route?a=b"
                // becomes "route?a=b&isMemberJoinClass=1", and "route" becomes
                // "route?isMemberJoinClass=1".
                if (memberJoinClass == 1) {
                    if (url.contains("?"))
                        url += "&";
                    else
                        url += "?";
                    url += "isMemberJoinClass=" + memberJoinClass;
                }
                // A non-empty item.url replaces the built route entirely, so isMemberJoinClass is
                // not added then. The bundle is sent either way.
                JumpUtils.activityJump(view.getContext(), !TextUtils.isEmpty(item.url) ? item.url : url, bundle);
            }
        });
    }

    @Override
    protected void setViewData(TorsaDexBaseViewHolder holder, GridItemData item, int position) {
        boolean isGrid = getLayout() == TorsaDexBaseAdapter.LAYOUT_NORMAL_COURSE_GRID;

        ImageView img_pic = holder.getView(R.id.img_pic);
        // In grid form the frame around the picture is sized; in list form the image itself is.
        View applyLayoutView = isGrid ? holder.getView(R.id.fl_pic) : img_pic;

        holder.applyLayoutSize(applyLayoutView, getLayout());

        TextView tv_title = holder.getView(R.id.tv_title);
        //有关键词匹配时
        tv_title.setText(TextUtils.isEmpty(keyword) ? item.getRealTitle() : highlightKeyword(item.getRealTitle(), keyword));

        TextView tv_studentNum = holder.getView(R.id.tv_studentNum);
        String studentNum = item.getStudentNum();

        // Empty or "0" counts hide the view, but its text is still set below.
        if (TextUtils.isEmpty(studentNum) || TextUtils.equals("0", studentNum)) {
            tv_studentNum.setVisibility(View.GONE);
        } else {
            tv_studentNum.setVisibility(View.VISIBLE);
        }

        // Grid form gives, for example, "12在学"; list form gives "在学人数：12".
        tv_studentNum.setText(isGrid ? studentNum + "在学" : "在学人数：" + studentNum);

        String taskNumber = item.getTaskNumber();
        TextView tv_time = holder.getView(R.id.tv_time);
        if (TextUtils.isEmpty(taskNumber) || TextUtils.equals("0", taskNumber)) {
            tv_time.setVisibility(View.GONE);
        } else {
            tv_time.setVisibility(View.VISIBLE);
        }
        tv_time.setText((isGrid ? "" : "总课时：") + taskNumber + "课时");

        Constants.loadImage(img_pic, item.getCover(1));
        View lock = holder.getView(R.id.img_lock);
        // img_lock may be absent from the layout, so it is null-checked.
        if (lock != null) lock.setVisibility(lockState == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 1: the courses are locked (not a member of the class), 0: open
     */
    public void setLockState(int lockState) {
        this.lockState = lockState;
        notifyDataSetChanged();
    }

    public CourseGridAdapter setFromClassDetail(int fromClassDetail) {
        this.fromClassDetail = fromClassDetail;
        return this;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public CourseGridAdapter setMemberJoinClass(int memberJoinClass) {
        this.memberJoinClass = memberJoinClass;
        return this;
    }

    /**
     * 高亮关键字中的每个字符
     */
    public SpannableStringBuilder highlightKeyword(String text, String keyword) {
        // Empty or null text gives an empty builder; an empty keyword returns the text unstyled.
        if (TextUtils.isEmpty(text)) return new SpannableStringBuilder("");
        // 如果没有关键词 直接返回
        if (TextUtils.isEmpty(keyword)) {
            return new SpannableStringBuilder(text);
        }
        int highlightColor = AppBaseConfigUtils.getInstance().getAppThemeColor();
        /*如果有关键词*/
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // 遍历
        for (int index = 0; index < keyword.length(); index++) {
            Pattern p = Pattern.compile(Pattern.quote(String.valueOf(keyword.charAt(index))));//创建一个Pattern
            Matcher m = p.matcher(text);
            // 循环匹配 并高亮 关键字
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                style.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }

}
