/*
 * Shows the single-column live list in a two-column grid. It swaps in its own item layout and
 * fills in the parent's empty initRecyclerView hook, which the parent calls after creating
 * singleListAdapter, to read its gaps from dimension resources.
 */
package com.pribevan.xsb_news.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.presenter.NewsDetailLiveInformationPresenter;

public class NewsDetailLiveDoubleListFragment extends NewsDetailLiveSingleListFragment<NewsDetailLiveInformationPresenter>{
    /**
     * Starting value only: initRecyclerView replaces both gaps with dimension values before any
     * item is laid out.
     */
    int space=14;
    int spaceTop;

    @Override
    public int getAdapterLayout() {
        return R.layout.news_item_detail_live_double_list;
    }

    @Override
    public void initRecyclerView() {
        space = (int)getResources().getDimension(R.dimen.news_item_detail_live_double_list_space);
        spaceTop=(int)getResources().getDimension(R.dimen.news_item_detail_live_double_list_vertical_space);
        // singleListAdapter already exists here because the parent's initView builds it before
        // calling this hook.
        singleListAdapter.setEdgePadding((int)getResources().getDimension(R.dimen.news_item_detail_live_double_TitlePaddingLeft));
        rcv_content.setLayoutManager(new GridLayoutManager(getContext(),2));
        rcv_content.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position 0 gets no offsets. Later items pair up as (1,2), (3,4) and so on.
                // Positions 1 and 2 get no top gap, and every later item gets spaceTop above it.
                // Each even position, the second of its pair, gets space on its left as the column
                // gap. Example: position 4 gets top=spaceTop and left=space, while position 3 gets
                // top=spaceTop and left=0.
                int position=parent.getChildAdapterPosition(view);
                if (position==0) {
                    outRect.right = 0;
                    outRect.left = 0;
                    outRect.bottom=0;
                    outRect.top=0;
                }else {
                    if (position==1||position==2){
                        outRect.top=0;
                    }else
                        outRect.top=spaceTop;
                    if (position%2==0){
                        outRect.left=space;
                    }
                    else {
                        outRect.left=0;
                    }
                    outRect.right=0;
                    outRect.bottom=0;
                }
            }
        });
    }
}
