/*
 * Shows a bean's banner_list as pages in a ViewFlipper, with two titles per page, plus an icon
 * that opens the bean's banner_url. The constructor only looks up the flipper and the icon.
 * bindData rebuilds every page on each call and sets new click listeners. setHeaderBannerMode and
 * the inner adapter use the same colour rules as the looper-based holder, but they act only when
 * verticalContainer and adapter are non-null.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.CircleImageView;
import com.melnefen.torvitix.view.loopview.LooperVerticalView;
import com.melnefen.torvitix.view.loopview.LooperVerticalViewAdapter;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;

public class NewsLooperVerticalWenJiViewHolder extends NewsBeanViewHolder {
    View verticalContainer;
    private LooperVerticalView looperVertical;
    MyLooperVerticalViewAdapter adapter;
    private ViewFlipper viewFlipper;
    private CircleImageView icon;
    NewsLooperVerticalWenJiViewHolder(View itemView, int titleMode) {
        super(itemView,titleMode);
        viewFlipper = itemView.findViewById(R.id.viewFlipper);
        icon=itemView.findViewById(R.id.civ_icon_wj);
    }

    @Override
    public void bindData(int position,  final NewsBean newsBean) {

        // Holders are recycled, so old pages are cleared first; without this step, each bind would
        // add its pages after the previous bean's pages.
        viewFlipper.removeAllViews();
        if (newsBean.banner_list!=null) {
            // each flipper page shows two titles
            for (int i = 0; i <newsBean.banner_list.size(); i += 2) {
                // itemView is passed only so the inflated page gets layout parameters, and
                // attachToRoot is false because the flipper adds the page itself below.
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.news_item_viewfipper, (ViewGroup)itemView,false);
                TextView tv1 = view.findViewById(R.id.title_one);
                TextView tv2 = view.findViewById(R.id.title_two);
                // A final local is used so that each page's listener captures its own item rather
                // than the loop index.
                final NewsBean haopingNewsBean = newsBean.banner_list.get(i);
                tv1.setText(haopingNewsBean.title.trim());
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtils.activityJump(v.getContext(), haopingNewsBean.url, 10101);
                    }
                });
                // With 5 titles, the loop runs for i = 0, 2, 4 and makes three pages. On the third
                // page, i+1 = 5 is not less than 5, so tv2 keeps the layout's text and has no
                // click listener.
                if(i+1<newsBean.banner_list.size()) {
                    final NewsBean haopingNewsBean1 = newsBean.banner_list.get(i + 1);
                    tv2.setText(haopingNewsBean1.title.trim());
                    tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.activityJump(v.getContext(), haopingNewsBean1.url, 10101);
                        }
                    });
                }
                viewFlipper.addView(view);
            }

        }
        // A new listener is set on every bind so that it captures the current bean. This call uses
        // the two-argument activityJump, unlike the title clicks.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.activityJump(viewFlipper.getContext(),newsBean.banner_url);
            }
        });
    }

    @Override
    public void setHeaderBannerMode(int titleMode) {
        // The container background is white in every mode other than 1.
        if (this.verticalContainer!=null) {
            verticalContainer.setBackgroundResource(titleMode==1?R.color.news_viewVertical:R.color.white);
        }
        if (adapter!=null) {
            // Only rows already in looperVertical are recoloured here. Later rows depend on the
            // adapter's titleMode.
            int childCount = looperVertical.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View itemView = looperVertical.getChildAt(i);
                TextView textView=itemView.findViewById(R.id.tv_title);
                textView.setTextColor(textView.getResources().getColor(titleMode==1?R.color.news_listTitleTextColor:R.color.white));
            }
            adapter.setTitleMode(titleMode);
        }
    }

    public class MyLooperVerticalViewAdapter extends LooperVerticalViewAdapter<NewsBean> {
        /**
         * Mode 1 gives news_listTitleTextColor titles, and any other value gives white titles.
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

        }
    }
}
