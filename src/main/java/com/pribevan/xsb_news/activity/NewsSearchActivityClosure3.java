/*
 * Shows a full-screen dropdown of search-condition options under a tapped condition tab, and
 * applies the picked option to the activity's pending search. When run, it does nothing for an
 * option list that Utils.isEmpty reports empty, and it shows a toast instead of the popup when the
 * search box is blank. A pick stores the option in the tab field chosen by type and copies codes
 * from all three stored tabs into activity.request. It then reruns activity.searchResult and
 * dismisses the popup, and every dismissal calls activity.openCondition(false, anchorView).
 */
package com.pribevan.xsb_news.activity;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.adapter.NewsSearchConditionAdapter;
import com.pribevan.xsb_news.bean.SearchConditionBean;

import java.util.List;

class NewsSearchActivityClosure3 implements Runnable {
    final NewsSearchActivity activity;
    final List list;
    final RoundTextView anchorView;
    /**
     * Selects which tab a pick updates: 0 for type, 1 for channel, 2 for history. Any other value
     * updates no tab but still rebuilds the request and searches.
     */
    final int type;

    NewsSearchActivityClosure3(NewsSearchActivity activity,List list,RoundTextView anchorView,int type){
        this.activity = activity;
        this.list = list;
        this.anchorView = anchorView;
        this.type = type;
    }

    @Override
    public void run() {
        if (!Utils.isEmpty(list)){
            // Read once and captured by the item listener, so every later pick in this popup
            // searches with the text present when it opened.
            final String keyword = activity.rev_search.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)){
                ToastUtils.showToast(activity, "请输入搜索关键字");
                return;
            }

            View contentView = LayoutInflater.from(activity).inflate(R.layout.news_popupwindow_layout_news_search, null);
            final int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            View space = contentView.findViewById(R.id.view_Space);
            ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
            layoutParams.height = location[1] + DensityUtil.dip2px(activity, 10.0F);
            // Sizes the top spacer so the list starts at the anchor's bottom edge, measured below
            // the status bar: an anchor at window y 300 that is 40 px tall, with a 60 px status
            // bar, gives 300 + 40 - 60 = 280 px.
            layoutParams.height = location[1]+anchorView.getHeight()- StatusBarUtils.getStatusBarHeight(activity);
            space.setLayoutParams(layoutParams);
            // Filling the screen lets the content view catch taps anywhere outside the list, and
            // its click listener below dismisses the window.
            final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            RecyclerView rcl_newsSearchCondition = contentView.findViewById(R.id.rcl_newsSearchCondition);

            NewsSearchConditionAdapter adapter = new NewsSearchConditionAdapter(list, R.layout.news_item_news_search_condition);
            // Passes the anchor's current label to the adapter as the selected description, so the
            // adapter receives the option the tab now shows.
            adapter.setSelectedDesc(anchorView.getText().toString());

            rcl_newsSearchCondition.setAdapter(adapter);
            rcl_newsSearchCondition.setLayoutManager(new LinearLayoutManager(activity));

            adapter.setOnItemClickListener(new OnItemClickListener<SearchConditionBean>() {
                @Override
                public void onItemClick(View view, SearchConditionBean entity, int position) {
                    if (type==0){
                        activity.allTypeTab = entity;
                        activity.rtv_allType.setText(entity.getNowDesc());
                    }else if (type==1){
                        activity.allChannelTab = entity;
                        activity.rtv_allChannel.setText(entity.getNowDesc());
                    }else if (type==2){
                        activity.allHistoryTab = entity;
                        activity.rtv_allHistory.setText(entity.getNowDesc());
                    }

                    // Search type 1 takes each tab's getNowCode or getNowNav_parameter, and other
                    // types take its key. All three stored tabs are applied, so choices made in
                    // earlier popups stay in the request, and a null tab leaves its request field
                    // as it was.
                    if (activity.currentSearchType == 1) {
                        if (activity.allTypeTab != null) {
                            activity.request.doc_type = activity.allTypeTab.getNowCode();
                        }
                        if (activity.allChannelTab != null) {
                            activity.request.nav_parameter = activity.allChannelTab.getNowNav_parameter();
                        }
                        if (activity.allHistoryTab != null) {
                            activity.request.day_code = activity.allHistoryTab.getNowCode();
                        }
                    } else {
                        if (activity.allTypeTab != null) {
                            activity.request.post_type = activity.allTypeTab.key;
                        }
                        if (activity.allChannelTab != null) {
                            activity.request.category_id = activity.allChannelTab.key;
                        }
                        if (activity.allHistoryTab != null) {
                            activity.request.sort_type = activity.allHistoryTab.key;
                        }
                    }
                    // Reloads results with the keyword captured when the popup opened.
                    activity.searchResult(keyword, LoadType.LOAD, false, activity.currentSearchType, 0);

                    // Dismissing fires the dismiss listener below, which resets the anchor through
                    // openCondition.
                    window.dismiss();
                }
            });

            // A background together with outside-touchable and focusable lets an outside tap or
            // the Back key close the window, and that also goes through the dismiss listener.
            window.setBackgroundDrawable(new ColorDrawable());
            window.setOutsideTouchable(true);
            window.setFocusable(true);
            window.update();
            window.showAsDropDown(anchorView);
            // Registered after showing, it still runs for every later dismissal, whether from a
            // pick, a tap on the content view or an outside touch.
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    activity.openCondition(false, anchorView);
                }
            });
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    window.dismiss();
                }
            });
        }
    }
}
