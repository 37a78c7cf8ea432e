/*
 * Rebuilds a row of local-number classification tabs on each bind, in one of two layouts picked by
 * isNewLocalNumber. The new layout gives each tab an icon and a selected state, and reports taps
 * to tabClickListener. The old layout adds plain tabs that open the local-number list screen. One
 * click handler serves every tab, the rank button and the more view. It routes by view id and by
 * tags set when each view is built: channel name, tab index, the classification bean and an is-new
 * flag.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsMoreLocalNumberBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public class NewsLocalNumberMoreClassificationsViewHolder extends NewsBeanViewHolder {

    private final LinearLayout recommendedContainer;
    private final View moreView;
    public static final String featuredTabName = "精选";
    public static final String followTabName = "关注";
    OnLocalNumberTabItemClickListener tabClickListener;
    private final View.OnClickListener tabClickHandler;
    private final View attentionView;

    NewsLocalNumberMoreClassificationsViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        recommendedContainer = itemView.findViewById(R.id.ll_localNumberRecommendedClassification);
        attentionView = itemView.findViewById(R.id.tv_LocalNumberAttention);
        moreView = itemView.findViewById(R.id.rtv_more);
        // The rank button opens the URL stored in an app-wide tag, and only when that tag holds a
        // String. Any view whose is-new tag is not Boolean true opens the list screen, which
        // includes old tabs and the more view that has no such tag. New tabs are passed to
        // tabClickListener if one is set, and ignored otherwise.
        tabClickHandler = view -> {
            if (view.getId() == R.id.news_local_number_hasRankButton){
                if (XSBCoreApplication.getInstance().getTag(R.id.news_local_number_hasRankUrl, false) instanceof String){
                    Bundle bundle = new Bundle();
                    bundle.putInt("isShareCardKey", 1);
                    JumpUtils.activityJump(view.getContext(), (String) XSBCoreApplication.getInstance().getTag(R.id.news_local_number_hasRankUrl, false), bundle);
                }
            } else if (!(view.getTag(R.id.localNumber_isNew) instanceof Boolean ? (boolean) view.getTag(R.id.localNumber_isNew) : false))
                openLocalNumberList(view);
            else {
                if(tabClickListener!=null) {
                    tabClickListener.onTabItemClick((Integer) view.getTag(R.id.localNumber_tabPosition), (view.getTag(R.id.channelPosition) instanceof NewsMoreLocalNumberBean ? (NewsMoreLocalNumberBean) view.getTag(R.id.channelPosition) : null), (String) view.getTag(R.id.channel), view);
                }
            }
        };
        moreView.setOnClickListener(tabClickHandler);
        // The -1 tag is an Integer, not a classification bean, so opening the list from this view
        // puts no position in the bundle.
        moreView.setTag(R.id.channelPosition, -1);
    }

    /**
     * The channel name tag is always put in the bundle, even when null. The classification is
     * added only when the tag holds a NewsMoreLocalNumberBean.
     */
    public static void openLocalNumberList(View view) {
        String channelName = (String) view.getTag(R.id.channel);
        NewsMoreLocalNumberBean channelBean = view.getTag(R.id.channelPosition) instanceof NewsMoreLocalNumberBean ? (NewsMoreLocalNumberBean) view.getTag(R.id.channelPosition) : null;
        Bundle bundle = new Bundle();
        bundle.putString("NewsLocalNumberChannelActivityKey", channelName);
        if (channelBean != null)
            bundle.putParcelable("NewsLocalNumberChannelPositionActivityKey", channelBean);
        JumpUtils.activityJump(view.getContext(), R.string.NewsLocalNumberListActivity, bundle);
    }


    /**
     * Added only when the app-wide tag is Boolean true. The view gets its own id so the click
     * handler can recognize it.
     */
    public void addRankButton(){
        if (XSBCoreApplication.getInstance().getTag(R.id.news_local_number_hasRankButton, false) instanceof Boolean && (boolean)XSBCoreApplication.getInstance().getTag(R.id.news_local_number_hasRankButton,false)) {
            TextView rankView = (TextView) LayoutInflater.from(recommendedContainer.getContext()).inflate(R.layout.news_item_news_localnumber_recommended_classification_item, recommendedContainer, false);
            rankView.setText("榜单");
            rankView.setId(R.id.news_local_number_hasRankButton);

            //榜单图标
            Drawable rankDrawable = rankView.getResources().getDrawable(R.mipmap.news_item_news_localnumber_recommended_classification_rank);
            // setCompoundDrawables draws by the drawable's bounds, so the bounds are set to the
            // icon's minimum size first.
            rankDrawable.setBounds(0, 0, rankDrawable.getMinimumWidth(), rankDrawable.getMinimumHeight());
            rankView.setCompoundDrawables(rankDrawable, null, null, null);

            rankView.setOnClickListener(tabClickHandler);
            recommendedContainer.addView(rankView);
        }
    }

    public void addClassificationTab(NewsMoreLocalNumberBean classification, NewsBean parentBean, int index) {
        TextView newsLocalNumberClassificationView = (TextView) LayoutInflater.from(recommendedContainer.getContext()).inflate(R.layout.news_item_news_localnumber_recommended_classification_item, recommendedContainer, false);

        Drawable drawable;
        // The featured and follow tabs get selector icons that reflect the selected state, and
        // every other tab gets the department icon.
        if (TextUtils.equals(featuredTabName, classification.name)) {
            drawable = newsLocalNumberClassificationView.getResources().getDrawable(R.drawable.jingxuan_icon_selector);
        } else if (TextUtils.equals(followTabName, classification.name)) {
            drawable = newsLocalNumberClassificationView.getResources().getDrawable(R.drawable.guanzhu_icon_selector);
        } else {
            drawable = newsLocalNumberClassificationView.getResources().getDrawable(R.mipmap.bumen);
        }

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        newsLocalNumberClassificationView.setCompoundDrawables(drawable, null, null, null);
        newsLocalNumberClassificationView.setText(classification.name);
        newsLocalNumberClassificationView.setOnClickListener(tabClickHandler);
        newsLocalNumberClassificationView.setTag(R.id.channel, parentBean.channel_name);
        // The is-new tag set to true sends this tab's clicks to tabClickListener instead of the
        // list screen.
        newsLocalNumberClassificationView.setTag(R.id.localNumber_isNew, true);
        newsLocalNumberClassificationView.setTag(R.id.localNumber_tabPosition, index);
        newsLocalNumberClassificationView.setTag(R.id.channelPosition, classification);
        // A tab is shown as selected when its name equals the parent bean's
        // currentLocalNumTabChoose.
        newsLocalNumberClassificationView.setSelected(TextUtils.equals(parentBean.currentLocalNumTabChoose, classification.name));
        recommendedContainer.addView(newsLocalNumberClassificationView);
    }


    @Override
    public void bindData(int position, NewsBean bean) {
        // Views are rebuilt from scratch on every bind, so clearing first stops a recycled holder
        // from piling up tabs.
        recommendedContainer.removeAllViews();
        NewsCommonUtils.setVisibility(attentionView, bean.isNewLocalNumber ? View.GONE : View.VISIBLE);
        // The new layout needs at least one classification, and two when the first is the featured
        // tab. Order for [featured, follow, A, B]: featured, follow, rank, A, B. For [A, B]: A,
        // rank, B.
        if (bean.isNewLocalNumber) {
            int count = bean.local_number_classifications.size();
            NewsMoreLocalNumberBean tempClassification = bean.local_number_classifications.get(0);
            int actualNumClassification = 0; //实际的部门
            addClassificationTab(tempClassification, bean, 0);

            if (TextUtils.equals(tempClassification.name, featuredTabName)) {
                addClassificationTab(bean.local_number_classifications.get(1), bean, 1);
                addRankButton();
                actualNumClassification = 2;
            } else {
                actualNumClassification = 1;
                addRankButton();
            }


            // Starts after the tabs already added, so no classification appears twice.
            for (int i = actualNumClassification; i < count; i++) {
                addClassificationTab(bean.local_number_classifications.get(i), bean, i);
            }

        } else {
            // The old layout puts the rank button first, then icon-less tabs tagged not-new, which
            // open the list screen when clicked.
            addRankButton();
            if (!NewsCommonUtils.isListEmpty(bean.local_number_classifications)) {
                int count = bean.local_number_classifications.size();
                for (int i = 0; i < count; i++) {
                    TextView newsLocalNumberClassificationView = (TextView) LayoutInflater.from(recommendedContainer.getContext()).inflate(R.layout.news_item_news_localnumber_recommended_classification_item, recommendedContainer, false);
                    newsLocalNumberClassificationView.setText(bean.local_number_classifications.get(i).name);
                    newsLocalNumberClassificationView.setOnClickListener(tabClickHandler);
                    newsLocalNumberClassificationView.setTag(R.id.localNumber_isNew, false);
                    newsLocalNumberClassificationView.setTag(R.id.localNumber_tabPosition, i);
                    newsLocalNumberClassificationView.setTag(R.id.channel, bean.channel_name);
                    newsLocalNumberClassificationView.setTag(R.id.channelPosition, bean.local_number_classifications.get(i));
                    recommendedContainer.addView(newsLocalNumberClassificationView);
                }
            }
        }

        // The more view's channel tag is refreshed each bind, and the list screen reads it.
        moreView.setTag(R.id.channel, bean.channel_name);
    }

    public interface OnLocalNumberTabItemClickListener {
        void onTabItemClick(int tabPosition, NewsMoreLocalNumberBean local_number, String channel_name, View view);
    }

    /**
     * Returns this so the call can be chained after the holder is created.
     */
    public NewsLocalNumberMoreClassificationsViewHolder setTabItemClickListener(OnLocalNumberTabItemClickListener onTabItemClickListener) {
        this.tabClickListener = onTabItemClickListener;
        return this;
    }
}
