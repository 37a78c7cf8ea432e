/*
 * Shows a news bean's banner_list as a vertically looping title ticker next to a clickable icon.
 * The constructor attaches an inner adapter to the looper view and puts one click listener on the
 * icon, which finds the current bean through a view tag. bindData refreshes that tag, gives
 * banner_list to the adapter and loads banner_icon with Glide. setHeaderBannerMode switches the
 * background and title colours between mode 1 and any other mode, both for rows already built and,
 * through the adapter's titleMode, for rows built later.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.mvp.utils.JumpUtils;
import com.melnefen.torvitix.view.loopview.LooperVerticalView;
import com.melnefen.torvitix.view.loopview.LooperVerticalViewAdapter;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

public class NewsLooperVerticalViewHolder extends NewsBeanViewHolder {
    View verticalContainer;
    private LooperVerticalView looperVertical;
    MyLooperVerticalViewAdapter adapter;
    ImageView icon;
    NewsLooperVerticalViewHolder(View itemView,int titleMode) {
        super(itemView,titleMode);
        looperVertical = itemView.findViewById(R.id.looperVertical);
        verticalContainer=itemView.findViewById(R.id.viewVertical);
        // The adapter is kept in a field so that bindData and setHeaderBannerMode can reach it,
        // and each looping row is inflated from the given layout.
        looperVertical.setAdapter(adapter=new MyLooperVerticalViewAdapter(R.layout.news_layout_looper_vertical_item));
        icon=itemView.findViewById(R.id.civ_icon);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bindData sets this tag, so a click before any bind or with a tag of another type
                // does nothing; instanceof also rejects a null tag.
                Object tag = v.getTag(R.id.newsLooperVerticalBean);
                if(tag instanceof NewsBean){
                    NewsBean newsBean= (NewsBean) tag;
                    JumpUtils.activityJump(v.getContext(),newsBean.banner_url, 10101);
                }
            }
        });
    }

    @Override
    public void bindData(int position, NewsBean newsBean) {
        // The bean is stored as a tag rather than captured, so the single listener made in the
        // constructor always opens the most recently bound bean.
        icon.setTag(R.id.newsLooperVerticalBean,newsBean);
        adapter.setDataWithLooper(newsBean.banner_list);
        GlideAppUtils.disPlay(icon.getContext(),newsBean.banner_icon,icon);
    }

    @Override
    public void setHeaderBannerMode(int titleMode) {
        if (this.verticalContainer!=null) {
            verticalContainer.setBackgroundResource(titleMode==1?R.color.news_viewVertical:R.color.white);
        }
        if (adapter!=null) {
            // Rows that already exist are recoloured here because setViewData applies titleMode
            // only when a row is filled.
            int childCount = looperVertical.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View itemView = looperVertical.getChildAt(i);
                TextView textView=itemView.findViewById(R.id.tv_title);
                textView.setTextColor(textView.getResources().getColor(titleMode==1?R.color.news_listTitleTextColor:R.color.white));
            }
            // Rows that the adapter fills after this call pick up the new mode.
            adapter.setTitleMode(titleMode);
        }
    }

    public class MyLooperVerticalViewAdapter extends LooperVerticalViewAdapter<NewsBean> {
        /**
         * Mode 1 gives news_listTitleTextColor titles; any other value gives white titles.
         */
        public int titleMode=1;
        public MyLooperVerticalViewAdapter(int layoutId) {
            super(layoutId);
        }

        public void setTitleMode(int titleMode) {
            this.titleMode = titleMode;
        }

        @Override
        public void setViewData(final NewsBean newsBean, View view, int position) {
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setText(newsBean.title);
            textView.setTextColor(textView.getResources().getColor(titleMode==1?R.color.news_listTitleTextColor:R.color.white));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows whose url is null or empty still show their title but do nothing when
                    // clicked.
                    if(!TextUtils.isEmpty(newsBean.url))
                        JumpUtils.activityJump(v.getContext(), newsBean.url, 10101);
                }
            });
        }

        /**
         * These values override the base adapter's timing hooks, so the looping rhythm for this
         * holder is set here and not in the view.
         */
        @Override
        public int getANIM_DURATION() {
            return 450;
        }

        @Override
        public int getANIM_DELAYED_MILLIONS() {
            return 1700;
        }
    }
}
