/*
 * Shows a news cell with a header, a row of label icons and a content area. Each label's show_type
 * picks how its news items are drawn: text titles, a news list, a horizontal video strip or a
 * three-column image grid. Selecting a label, by tap or by the auto-switch timer, highlights its
 * icon, sets the content padding and background, and then shows that label's child list. Child
 * lists are built on first use and kept by label index, and every other list is hidden.
 * refreshDisposable holds the timer and is shared by the holder and LabelItemAdapter. The timer
 * runs while the cell is attached and pauses while the video strip scrolls.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsBeanLabelBean;
import com.pribevan.xsb_news_common.databinding.NewsItemNewsListNewsLabelImgLayoutBinding;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.NewsHeadView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NewsLabelViewHolder extends NewsBeanViewHolder {

    private NewsHeadView headView;
    private View backgroundView;
    /**
     * Every cached child list is added here as a stacked child, and bindContent keeps only one of
     * them visible.
     */
    private FrameLayout contentRoot;
    /**
     * A grid whose column count is reset on each bind to the number of labels, so all labels fit
     * in one row.
     */
    private RecyclerView labelRecyclerView;
    private LabelItemAdapter labelAdapter;
    /**
     * Child lists are cached by label position and created once. A later bind with different
     * labels reuses the list already cached at that position when its adapter type still matches.
     */
    private HashMap<Integer, RecyclerView> recyclerViews = new HashMap<>();
    /**
     * Holds the running auto-switch interval, or null when none runs. Both the holder and
     * LabelItemAdapter start and stop it through this one field.
     */
    private Disposable refreshDisposable;
    /**
     * Each child adapter gets this value once, when its list is created. A listener set after a
     * list exists does not reach that list, so set it before the first bind.
     */
    OnItemClickListener onItemClickListener;

    public NewsLabelViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        headView = itemView.findViewById(R.id.top_title_layout);
        backgroundView = itemView.findViewById(R.id.vp_background);
        labelRecyclerView = itemView.findViewById(R.id.recyclerView);
        labelAdapter = new LabelItemAdapter();
        // The adapter is fixed for the holder's life, while bindData replaces the layout manager
        // on every bind.
        labelRecyclerView.setAdapter(labelAdapter);

        contentRoot = itemView.findViewById(R.id.vp_contentroot);
        // Restarts the timer when the cell returns to the window, but only if auto-switch is on.
        // It stops the timer on detach so an off-screen or recycled cell does not keep switching
        // labels.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                labelAdapter.refreshAutoSwitch();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                stopAutoSwitch();
            }
        });
    }

    /**
     * Drops the list cached at this position if its adapter is not of the given type.
     */
    private boolean hasList(int position, Class<?> adapterType) {
        RecyclerView cached = recyclerViews.get(position);
        if (cached != null && !adapterType.isInstance(cached.getAdapter())) {
            contentRoot.removeView(cached);
            recyclerViews.remove(position);
        }
        // True means a list of the wanted type is still cached and can be reused. False tells the
        // caller to build one.
        return recyclerViews.containsKey(position);
    }


    /**
     * position must index labelAdapter's current data. Types 2 to 4 get no padding and no
     * background so their content spans the full width. Type 1, and any value of 1 or below, gets
     * 20dp padding on every side with the background shown.
     */
    private void selectLabel(int position) {
        List<NewsBeanLabelBean> labels = labelAdapter.getData();
        NewsBeanLabelBean labelBean = labels.get(position);
        if (labelBean.show_type > 1) {
            backgroundView.setVisibility(View.GONE);
            contentRoot.setPadding(0, 0, 0, 0);
        } else {
            int space = contentRoot.getContext().getResources().getDimensionPixelSize(R.dimen.DIMEN_20DP);
            contentRoot.setPadding(space, space, space, space);
            backgroundView.setVisibility(View.VISIBLE);
        }
        bindContent(position, labelBean);
    }


    /**
     * 停止自动轮播
     */
    private void stopAutoSwitch() {
        // Disposing ends the interval, and nulling the field lets a later call see that no timer
        // is running.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
    }


    /**
     * setSelectedPosition runs first so the icons and timer reflect the new label before the
     * content changes. If show_type matches none of the branches, no list is built at this
     * position, and the loop below hides every cached list unless one was cached here earlier.
     */
    private void bindContent(int position, NewsBeanLabelBean labelBean) {
        labelAdapter.setSelectedPosition(position);
        if (labelBean.show_type == 2) {

            // Every item in this label is rewritten to doc_type 2 and list_type 2 before the list
            // adapter gets it. The change stays on the shared beans.
            int len = labelBean.content_list.size();
            for (int i = 0; i < len; i++) {
                labelBean.content_list.get(i).doc_type = 2;
                labelBean.content_list.get(i).list_type = 2;
            }
            // The adapter type is fixed when the list is created. A cached list of another type
            // at the same position is dropped and created again before setData casts it.
            if (!hasList(position, NewsBeanListAdapter.class)) {


                // Each new list is cached and added to contentRoot before its adapter is attached.
                // From then on the same view is reused for this label index.
                RecyclerView recyclerView = new RecyclerView(headView.getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                recyclerView.setLayoutParams(layoutParams);
                contentRoot.addView(recyclerView);
                recyclerViews.put(position, recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(headView.getContext()));
                NewsBeanListAdapter adapter = new NewsBeanListAdapter(headView.getContext());
                // Passes the holder's isNestingInside flag on to the new adapter.
                adapter.setHaveNewsTabBg(isNestingInside);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(onItemClickListener);
                adapter.setLineFlags(true, false);
            }
            ((NewsBeanListAdapter) recyclerViews.get(position).getAdapter()).setData(labelBean.content_list);

        } else if (labelBean.show_type == 3) {
            //视频样式
            int len = labelBean.content_list.size();
            for (int i = 0; i < len; i++) {
                // Marks each video item to use its own channel id. Like the type 2 branch, this
                // changes the beans in place.
                labelBean.content_list.get(i).isUseSelfChannelId = true;
            }

            if (!hasList(position, VideoViewAdapter.class)) {


                RecyclerView recyclerView = new RecyclerView(headView.getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                recyclerView.setLayoutParams(layoutParams);

                contentRoot.addView(recyclerView);
                recyclerViews.put(position, recyclerView);
                // A horizontal linear layout lays the videos out as a sideways strip.
                recyclerView.setLayoutManager(new LinearLayoutManager(headView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                VideoViewAdapter videoViewAdapter = new VideoViewAdapter();
                recyclerView.setAdapter(videoViewAdapter);
                videoViewAdapter.setOnItemClickListener(onItemClickListener);
                // Dragging or settling stops the timer so labels do not switch while the user
                // scrolls the strip. Going idle calls refreshAutoSwitch, which starts a new timer
                // only when auto-switch is on, with its first tick again 6s away.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        switch (newState) {
                            case RecyclerView.SCROLL_STATE_IDLE:
                                labelAdapter.refreshAutoSwitch();
                                break;
                            case RecyclerView.SCROLL_STATE_DRAGGING:
                                stopAutoSwitch();
                                break;
                            case RecyclerView.SCROLL_STATE_SETTLING:
                                stopAutoSwitch();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            ((VideoViewAdapter) recyclerViews.get(position).getAdapter()).setData(labelBean.content_list);

        } else if (labelBean.show_type == 4) {
            if (!hasList(position, ImgViewAdapter.class)) {


                RecyclerView recyclerView = new RecyclerView(headView.getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                recyclerView.setLayoutParams(layoutParams);
                contentRoot.addView(recyclerView);
                recyclerViews.put(position, recyclerView);
                recyclerView.setLayoutManager(new GridLayoutManager(headView.getContext(), 3));
                // With spacing S and three columns, every cell gets 4S/3 of horizontal offset in
                // total, so all cells are equally wide and every gap is S. For S=30: column 0 gets
                // 30 left and 10 right, column 1 gets 20 and 20, column 2 gets 10 and 30. The gaps
                // are 10+20 and 20+10.
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    private final int leftSpace;
                    private final int rightSpace;
                    private final int spanCount;

                    {
                        leftSpace = (int) news_item_Horizontal_pic_space;
                        rightSpace = (int) news_item_Horizontal_pic_space;
                        spanCount = 3;
                    }

                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                        // A view that is not bound to an adapter position keeps the offsets it
                        // came with.
                        int position = parent.getChildAdapterPosition(view);
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        final int column;
                        int extraSpace;
                        // Column follows the index in the three-wide grid. For example, item 4
                        // lands in column 1.
                        column = position % spanCount;
                        if (column == 0) {
                            outRect.left = leftSpace;
                            extraSpace = rightSpace * (spanCount - 1);
                            outRect.right = Math.round(extraSpace * 1f / spanCount - leftSpace * 1f / spanCount);
                        } else if (column == 1) {
                            outRect.left = Math.round(rightSpace * 1f / spanCount * (spanCount - 2) + leftSpace * 1f / spanCount);
                            outRect.right = Math.round(rightSpace * 1f / spanCount * (spanCount - 2) + leftSpace * 1f / spanCount);
                        } else {
                            extraSpace = rightSpace * (spanCount - 1);
                            outRect.left = Math.round(extraSpace * 1f / spanCount - leftSpace * 1f / spanCount);
                            outRect.right = leftSpace;
                        }
                    }
                });
                ImgViewAdapter imgViewAdapter = new ImgViewAdapter();
                recyclerView.setAdapter(imgViewAdapter);
                imgViewAdapter.setOnItemClickListener(onItemClickListener);
            }
            ((ImgViewAdapter) recyclerViews.get(position).getAdapter()).setData(labelBean.content_list);

        } else if (labelBean.show_type == 1) {
            //文字样式
            if (!recyclerViews.containsKey(position)) {
                RecyclerView recyclerView = new RecyclerView(headView.getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                recyclerView.setLayoutParams(layoutParams);
                contentRoot.addView(recyclerView);
                recyclerViews.put(position, recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(headView.getContext()));
                TitleViewAdapter titleViewAdapter = new TitleViewAdapter();
                recyclerView.setAdapter(titleViewAdapter);
                titleViewAdapter.setOnItemClickListener(onItemClickListener);
            }
            // Data is only passed on when the list cached at this position holds a
            // TitleViewAdapter.
            if(recyclerViews.get(position).getAdapter() instanceof TitleViewAdapter){
                ((TitleViewAdapter) recyclerViews.get(position).getAdapter()).setData(labelBean.content_list);
            }
        }
        // Lists are compared by reference, so only the one cached at the selected index is shown
        // and every other one is set to GONE.
        Iterator<Map.Entry<Integer, RecyclerView>> it = recyclerViews.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, RecyclerView> entry = it.next();
            //如果是当前选中的证明已经创建过RecyclerView直接显示
            if (recyclerViews.get(position) == entry.getValue()) {
                entry.getValue().setVisibility(View.VISIBLE);
            } else {
                entry.getValue().setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void bindData(int position, NewsBean bean) {
        headView.setData(bean, false);
        // A null or empty label_list leaves the label row and content as the last bind left them.
        int labelSize = (bean.label_list == null) ? 0 : bean.label_list.size();
        if (labelSize > 0) {
            labelRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), labelSize));
            // setLabelData turns auto-switch on only when the bean's autoSwitch equals 1. It
            // starts or stops the timer before selectLabel(0) resets the cell to the first label.
            labelAdapter.setLabelData(bean.label_list, bean.autoSwitch == 1);
            selectLabel(0);
        }
    }

    /**
     * Returns this so calls can be chained when the holder is created.
     */
    public NewsBeanViewHolder setItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
        return this;
    }


    /**
     * Shows one icon per label and owns the selection index. The holder reads that index when it
     * binds content, and the timer moves it.
     */
    private class LabelItemAdapter extends BaseRecyclerAdapter<NewsBeanLabelBean, BaseRecycleViewHolder> {

        private int selectedPosition = 0;
        private boolean autoSwitch;
        /**
         * Only timer switches set this; taps do not. It starts at 0, so the first timer tick
         * always switches.
         */
        private long lastSwitchTime = 0;

        public LabelItemAdapter() {
            super(R.layout.news_item_news_list_news_label_img_layout);
        }


        @Override
        protected void setViewData(BaseRecycleViewHolder holder, NewsBeanLabelBean bean, int position) {
            NewsItemNewsListNewsLabelImgLayoutBinding newsListLabelImgLayoutBinding = DataBindingUtil.bind(holder.itemView);
            if (bean == null || newsListLabelImgLayoutBinding == null) {
                return;
            }
            // The selected label shows its pic_selected image, and every other label shows
            // pic_unselected.
            String icon = (position == selectedPosition) ? bean.pic_selected : bean.pic_unselected;
            GlideAppUtils.disPlay(holder.itemView.getContext(), icon, newsListLabelImgLayoutBinding.icon, 0);
            holder.itemView.setOnClickListener(view -> onLabelClick(position, bean, view));
        }

        /**
         * Tapping the label already selected opens its link, while tapping any other label selects
         * it.
         */
        private void onLabelClick(int position, NewsBeanLabelBean bean, View view) {
            if (selectedPosition == position) {
                JumpUtils.activityJump(view.getContext(), bean.link);
            } else {
                selectLabel(position);
            }
        }

        /**
         * Switches only if at least 4000ms have passed since the last timer switch. The index
         * wraps: with 3 labels, index 2 goes to 0. The two notifyItemChanged calls redraw the old
         * and new icons. selectLabel then reaches setSelectedPosition with the value already
         * stored, so it returns early without restarting the timer.
         */
        private void onTimerTick(Long aLong) throws Exception {
            if (System.currentTimeMillis() - lastSwitchTime >= 4000) {
                lastSwitchTime = System.currentTimeMillis();
                int oldPosition = selectedPosition;
                // labelAdapter is this same adapter, so this is the label count.
                int count = labelAdapter.getItemCount();
                selectedPosition++;
                if (selectedPosition >= count) {
                    selectedPosition = 0;
                }
                notifyItemChanged(oldPosition);
                notifyItemChanged(selectedPosition);
                selectLabel(selectedPosition);
            }
        }

        private void startAutoSwitch() {
            stopAutoSwitch();
            // The first tick comes 6s after start, then one every 5s. Ticks are moved to the main
            // thread because onTimerTick changes views. Stopping first keeps at most one interval
            // alive.
            refreshDisposable = Observable.interval(6, 5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTimerTick);
        }

        /**
         * Calling this again while auto-switch is on restarts the countdown from 6s.
         */
        public void refreshAutoSwitch() {
            if (autoSwitch) {
                startAutoSwitch();
            } else {
                stopAutoSwitch();
            }
        }

        /**
         * Setting the same index does nothing. A new index restarts the timer, so a manual pick
         * also resets the countdown, and redraws every label icon.
         */
        public void setSelectedPosition(int selectedPosition) {
            if (this.selectedPosition == selectedPosition) {
                return;
            }
            this.selectedPosition = selectedPosition;
            refreshAutoSwitch();
            notifyDataSetChanged();
        }

        public void setLabelData(List<NewsBeanLabelBean> labelData, boolean autoSwitch) {
            // The flag is stored before refreshAutoSwitch reads it, so the timer follows the new
            // bean.
            this.autoSwitch = autoSwitch;
            refreshAutoSwitch();
            super.setData(labelData);
        }


    }

    /**
     * Draws each item as a single title row.
     */
    private class TitleViewAdapter extends BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder> {

        public TitleViewAdapter() {
            super(R.layout.news_item_news_list_news_label_vp_item);
        }

        @Override
        protected void setViewData(BaseRecycleViewHolder holder, NewsBean newsBean, int position) {


                holder.setText(R.id.rtv_title,newsBean.getList_title());
                holder.getView(R.id.rtv_title).setVisibility(View.VISIBLE);

        }
    }

    /**
     * Draws video cards for the horizontal strip, each sized to a share of the screen width.
     */
    private class VideoViewAdapter extends BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder> {

        public VideoViewAdapter() {
            super(R.layout.news_item_news_red_classics_card_item_video_layout);
        }

        @Override
        protected void setViewData(BaseRecycleViewHolder holder, NewsBean newsBean, int position) {
            ImageView img = holder.getView(R.id.civ_horizontal);
            String imgUrl = null;
            // video_cover is used when it is non-empty, otherwise the first of list_pics. If
            // neither exists the URL stays null, and the default picture resource is passed to the
            // loader.
            if (!TextUtils.isEmpty(newsBean.video_cover)) {
                imgUrl = newsBean.video_cover;
            } else if (!NewsCommonUtils.isListEmpty(newsBean.list_pics)) {
                imgUrl = newsBean.list_pics.get(0);
            }

            // The video tag appears only when video_url is non-empty and video_size is above 0.
            boolean hasVideo = newsBean.video_url != null && !newsBean.video_url.isEmpty() && newsBean.video_size > 0L;
            holder.getView(R.id.civ_video_tag).setVisibility(hasVideo ? View.VISIBLE : View.GONE);

            View view = (View) img.getParent();
            if (view != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The image's parent is set to 30% of screenWidth, for example 324px on a 1080px
                // screen.
                layoutParams.width = (int) (screenWidth * 0.3);
                view.setLayoutParams(layoutParams);
                view.invalidate();
            }

            GlideAppUtils.disPlay(img.getContext(), imgUrl, img, R.mipmap.topic_defalut_pic);

            TextView titleView = holder.getView(R.id.tv_horizontalTitle_bottom);
            if (null != titleView) {
                titleView.setText(newsBean.getList_title());
            }

        }
    }

    /**
     * Draws the image cells of the three-column grid.
     */
    private class ImgViewAdapter extends BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder> {

        public ImgViewAdapter() {
            super(R.layout.news_item_news_red_classics_card_item_img_layout);
        }

        @Override
        protected void setViewData(BaseRecycleViewHolder holder, NewsBean newsBean, int position) {
            ImageView img = holder.getView(R.id.img);

            // Three cells share the width left after two gaps of spacing. For example, a 1080px
            // screen with 30px spacing gives (1080 - 60) / 3 = 340px per cell.
            int imgLeft = (int) (screenWidth - news_item_Horizontal_pic_space * 2) / 3;

            String imgUrl = null;
            if (newsBean != null && !NewsCommonUtils.isListEmpty(newsBean.list_pics)) {
                imgUrl = newsBean.list_pics.get(0);
            }

            // The cast needs the image's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.img).getLayoutParams();

            layoutParams.width = imgLeft;
            // Height is the cell width times the bean's aspect from getAspect.
            layoutParams.height = (int) (imgLeft * NewsLabelViewHolder.this.getAspect(newsBean));

            holder.getView(R.id.img).setLayoutParams(layoutParams);

            GlideAppUtils.disPlay(img.getContext(), imgUrl, img, R.mipmap.topic_defalut_pic);
        }
    }
}
