/*
 * Drives a channel-management grid that flattens a "my" header, the user's tabs, an "other" header
 * and the remaining tabs into one position range. Tapping an other tab moves it to the end of
 * myTabs. In edit mode, tapping a my tab moves it to the front of otherTabs; outside edit mode it
 * reports the tab to the listener. Drags start by hand from a long press or a held move, and
 * ItemDragHelperCallback reports moves back through onItemMove, which reorders myTabs. Sort mode
 * hides the other header and tabs.
 */
package com.pribevan.xsb_news.adapter.editnewstab;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.DrawableUtils;
import com.pribevan.utils.FontSwitcher;
import com.pribevan.utils.Utils;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.List;

public class EditNewsTabAdapter extends RecyclerView.Adapter<EditNewsTabAdapter.NewTabViewHolder> implements View.OnClickListener, ItemDragListener {
    //    我的频道编辑标题
    public static final int TYPE_MY_HEADER = R.layout.news_item_edit_news_tab_my_header;
    //    其他频道标题
    public static final int TYPE_OTHER_HEADER = R.layout.news_item_edit_news_tab_other_header;
    //    我的频道栏目
    private static final int TYPE_MY = R.layout.news_item_edit_news_tab_my;
    //    其他频道栏目
    private static final int TYPE_OTHER = R.layout.news_item_edit_news_tab_other;
    //    拖动有效时间间隔
    private static final long DRAG_DELAY_MS = 100;
    /**
     * Both lists are the caller's own objects stored by setTabs and edited in place, so the caller
     * sees every move.
     */
    private List<NewsTab> otherTabs, myTabs;
    /**
     * Wraps this adapter as its drag listener. It is only attached to a view in
     * attachRecyclerView.
     */
    private ItemTouchHelper itemTouchHelper;
    private boolean editMode;//我的栏目是否进入编辑模式，进入编辑模式可拖动;否则点击改变中间栏目
    private boolean sortMode;// 强制进入排序模式，隐藏其他栏目
    /**
     * Time of the last ACTION_DOWN seen in edit mode, reset to 0 on up or cancel. handleTouch
     * reads it to delay drags.
     */
    private long touchDownTime;

    public EditNewsTabAdapter(OnMySubscribeClickListener listener) {
        itemTouchHelper = new ItemTouchHelper(new ItemDragHelperCallback(this));
        this.listener = listener;
    }

    private int safeSize(List list) {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemCount() {
        // Position 0 is the my header, 1..n are the my tabs, n+1 is the other header, and the
        // other tabs follow. For example, 3 my tabs and 4 other tabs give 1+3+1+4 = 9 items, or 4
        // in sort mode.
        return 1 + safeSize(myTabs) + (sortMode ? 0 : /*标题*/1 + /*其他栏目*/safeSize(otherTabs));
    }

    @Override
    public int getItemViewType(int position) {
        // With n my tabs, a position p past n+1 maps to otherTabs index p-n-2. For example, with n
        // = 3, p = 6 gives index 1.
        if (position < 1) {
//            我的标题
            return TYPE_MY_HEADER;
        } else if (position >= 1 && position < 1 + safeSize(myTabs)) {
//            我的栏目
            return TYPE_MY;
        } else if (position >= 1 + safeSize(myTabs) && position < 1 + safeSize(myTabs) + 1) {
//            其他栏目标题
            return TYPE_OTHER_HEADER;
        } else {
//            其他栏目
            return TYPE_OTHER;
        }
    }

    public List<NewsTab> getOtherTabs() {
        return otherTabs;
    }

    public List<NewsTab> getMyTabs() {
        return myTabs;
    }

    @Override
    public void onBindViewHolder(NewTabViewHolder holder, int position) {
        if (holder.viewType == TYPE_MY_HEADER) {
            // Sort mode hides the my title and moves the tip's parent according to an integer
            // resource: 0 places it left, 1 centered, and any other value right. The cast expects
            // that parent to sit in a FrameLayout.
            if (sortMode) {
                Utils.setVisibilityIfChanged(holder.myTitle, View.GONE);
                int myTitleLocation = holder.headerTip.getContext().getResources().getInteger(R.integer.news_EditMyTitleLocation);
                ViewGroup parent = (ViewGroup) holder.headerTip.getParent();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parent.getLayoutParams();
                layoutParams.gravity = myTitleLocation == 0 ? Gravity.LEFT : myTitleLocation == 1 ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT;
                parent.setLayoutParams(layoutParams);
            }
            // Sort mode takes precedence over edit mode when choosing the tip text.
            holder.headerTip.setText(sortMode ? R.string.news_edit_newsTab_my_header_long_drag : editMode ? R.string.news_edit_newsTab_my_header_drag :
                    R.string.news_edit_newsTab_my_header);
            if (sortMode) {
                Utils.setVisibilityIfChanged(holder.editModeCheck, View.GONE);
            } else {
                Utils.setVisibilityIfChanged(holder.editModeCheck, View.VISIBLE);
                holder.editModeCheck.setOnClickListener(this);
                holder.editModeCheck.setText(!editMode ? R.string.news_edit_newsTab_edit : R.string.news_edit_newsTab_edit_complete);
            }
        } else if (holder.viewType == TYPE_MY) {
            NewsTab newsTab = myTabs.get(position - 1);
            // In either mode, the tab at currentIndex gets the theme color and every other tab
            // gets the important text color.
            int textColor = sortMode ? (position - 1 == currentIndex ? AppBaseConfigUtils.getInstance().getAppThemeColor() : ContextCompat.getColor(holder.itemView.getContext(),
                    R.color.color_text_color_important)) : (position - 1 == currentIndex ? AppBaseConfigUtils.getInstance().getAppThemeColor() :
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.color_text_color_important));
            // In sort mode, disabled tabs other than the current one fade to 30% alpha.
            if (sortMode && !newsTab.enabled && position - 1 != currentIndex) {
                textColor = DrawableUtils.adjustAlpha(textColor, 0.3f);
            }
            // Image tabs load dark_img and hide the text view, so the computed text color only
            // reaches text tabs.
            if (newsTab.isImg()) {
                Utils.setVisibilityIfChanged(holder.titleView, View.GONE);
                Utils.setVisibilityIfChanged(holder.titleImgContainer, View.VISIBLE);
                Glide.with(holder.titleImg).load(newsTab.dark_img).into(holder.titleImg);
            } else {
                Utils.setVisibilityIfChanged(holder.titleView, View.VISIBLE);
                Utils.setVisibilityIfChanged(holder.titleImgContainer, View.GONE);
                holder.titleView.setTextColor(textColor);
            }
            // The tag lets onClick and the long-click handler recover the holder from the clicked
            // view.
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(this);
            // A long press on a movable tab switches on edit mode, rebinding every row, and starts
            // a drag at once. Collapsed tabs consume the long press and do nothing.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (newsTab.collapsed) {//不可删除 不可拖动
                        return true;
                    }

                    if (!editMode) {
                        editMode = true;
                        notifyDataSetChanged();
                    }
                    NewTabViewHolder holder = (NewTabViewHolder) v.getTag();
                    itemTouchHelper.startDrag(holder);
                    return false;
                }
            });
            // Returning false keeps click and long click working, while handleTouch watches the
            // gesture.
            holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (newsTab.collapsed) {//置顶的不可移动 不可删除
                        return false;
                    }
                    handleTouch(event, holder);
                    return false;
                }
            });
            if (sortMode) {
                Utils.setVisibilityIfChanged(holder.deleteIcon, View.GONE);
            } else {
                // In edit mode collapsed tabs get their own background. The delete icon shows only
                // in edit mode for tabs that are not collapsed, and its tag carries the holder for
                // onClick.
                holder.titleView.setRoundBg(editMode && newsTab.collapsed ? ContextCompat.getColor(holder.itemView.getContext(),
                        R.color.news_EditNewsTabItemCollapsedBg) : ContextCompat.getColor(holder.itemView.getContext(), R.color.news_EditNewsTabItemBg));
                Utils.setVisibilityIfChanged(holder.deleteIcon, editMode && !newsTab.collapsed ? View.VISIBLE : View.GONE).setTag(holder);
            }
            if (!newsTab.isImg()) {
                // Passes the column width computed in attachRecyclerView and a 15dp value.
                holder.titleView.setTextWithScale(newsTab.name, itemWidth, DensityUtil.dip2px(holder.itemView.getContext(), 15));
            }
        } else if (holder.viewType == TYPE_OTHER) {
            // Skips the my header, the n my tabs and the other header to reach the otherTabs
            // index.
            NewsTab newsTab = otherTabs.get(position - 1 - 1 - safeSize(myTabs));
            if (newsTab.isImg()) {
                Utils.setVisibilityIfChanged(holder.titleView, View.GONE);
                Utils.setVisibilityIfChanged(holder.titleImgContainer, View.VISIBLE);
                Glide.with(holder.titleImg).load(newsTab.dark_img).into(holder.titleImg);
            } else {
                Utils.setVisibilityIfChanged(holder.titleView, View.VISIBLE);
                Utils.setVisibilityIfChanged(holder.titleImgContainer, View.GONE);
                holder.titleView.setTextWithScale(newsTab.name, itemWidth, DensityUtil.dip2px(holder.itemView.getContext(), 15));
            }
//            其他栏目
            holder.itemView.setTag(holder);
            // Other tabs have no long-click, so they can never start a drag.
            holder.itemView.setOnLongClickListener(null);
            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public NewTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the layout resource id itself, so it is inflated directly.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new NewTabViewHolder(contentView, viewType);
    }

    /**
     * Takes an index into myTabs, not an adapter position. It does not refresh the list.
     */
    public EditNewsTabAdapter setCurrentIndex(int index) {
        this.currentIndex = index;
        return this;
    }

    int currentIndex;
    OnMySubscribeClickListener listener;
    /**
     * Width of one grid column in pixels. It stays 0 until attachRecyclerView gets a non-null
     * view.
     */
    private int itemWidth;

    public interface OnMySubscribeClickListener {
        void onClick(int position, NewsTab newsTab);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Flipping the mode rebinds all rows so the header text, delete icons and backgrounds
        // update.
        if (vId == R.id.id_edit_mode) {//编辑
            editMode = !editMode;
            notifyDataSetChanged();
        } else if (vId == R.id.fl_other || vId == R.id.id_delete_icon) {
            NewTabViewHolder holder = (NewTabViewHolder) v.getTag();
            int viewType = holder.viewType;
            int position = holder.getAdapterPosition();
            if (viewType == TYPE_MY) {//我的频道
                NewsTab newsTab = myTabs.get(position - 1);
                if (editMode && !sortMode) {//编辑模式中 点击item进行删除,否则是点击切换频道栏目
                    if (newsTab.collapsed) {
                        return;
                    }
                    // Read before the removal. n+1 is the other header's position before the move
                    // and becomes the first other tab's slot after it. For example, with n = 3,
                    // tapping position 2 moves it to 4: positions 1..2 hold my tabs, 3 the header,
                    // and 4 the moved tab, which matches otherTabs.add(0, ...).
                    int targetPosition = 1 + safeSize(myTabs);
                    myTabs.remove(position - 1);
                    otherTabs.add(0, newsTab);
                    notifyItemMoved(position, targetPosition);
                    Utils.sendSWStatistics(Utils.buildStatisticsBuilder("点击删除", sortMode ? "300005" : "300003", "AppTabClick", !sortMode ? "内容频道管理" : "本地频道管理").addParam("selfChannelID", newsTab.id)
                            .addParam("channelName", newsTab.name).addParam("clickTabName", "删除"));
                } else {//点击我的频道item
                    Utils.sendSWStatistics(Utils.buildStatisticsBuilder("点击各个频道", sortMode ? "300004" : "300001", "AppContentClick", !sortMode ? "内容频道管理" : "本地频道管理").addParam("selfChannelID", newsTab.id)
                            .addParam("channelName", newsTab.name));
                    // Outside edit mode, or in sort mode, a tap reports the tab's myTabs index
                    // rather than its adapter position.
                    if (listener != null) {
                        listener.onClick(position - 1, newsTab);
                    }
                }
            } else if (viewType == TYPE_OTHER) {//其他频道
                int index = position - 1 - 1 - safeSize(myTabs);
                NewsTab newsTab = otherTabs.get(index);
                otherTabs.remove(index);
                // Read before the add. n+1 was the other header's position and becomes the last my
                // tab's slot. For example, with n = 3, position 6 moves to 4 and the header shifts
                // to 5.
                int targetPosition = 1 + safeSize(myTabs);
                myTabs.add(newsTab);
                notifyItemMoved(position, targetPosition);
                Utils.sendSWStatistics(Utils.buildStatisticsBuilder("点击添加", sortMode ? "300006" : "300002", "AppTabClick", !sortMode ? "内容频道管理" : "本地频道管理").addParam("selfChannelID", newsTab.id)
                        .addParam("channelName", newsTab.name).addParam("clickTabName", "添加"));
            }
        }
    }

    /**
     * 编辑模式下按住栏目滑动一定时间后开始拖动
     */
    private void handleTouch(MotionEvent event, NewTabViewHolder holder) {
        // The default case ignores every other action.
        if (!editMode) {//非编辑模式，按住栏目后不允许出现拖动
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag starts on the first move more than DRAG_DELAY_MS after the down event.
                // Later moves in the same gesture call startDrag again.
                if (System.currentTimeMillis() - touchDownTime > DRAG_DELAY_MS) {
//                         滑动时长超过一定时间才允许拖动
                    itemTouchHelper.startDrag(holder);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchDownTime = 0;
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Positions 1..n are my tabs, and a collapsed tab there refuses the move so pinned tabs
        // keep their slots. Both positions are my-tab positions, because drags start only from my
        // tabs and the callback rejects moves across view types.
        if (toPosition <= Utils.sizeOf(myTabs) && toPosition > 0) {
            //不能移动到置顶栏目的位置
            if (myTabs.get(toPosition - 1).collapsed) {
                return false;
            }
        }
        // The list edit mirrors the notified move: remove at from-1 and insert at to-1. For
        // example, moving position 2 to 4 takes myTabs[1] out and puts it back at index 3.
        notifyItemMoved(fromPosition, toPosition);
        NewsTab newsTab = myTabs.get(fromPosition - 1);
        myTabs.remove(fromPosition - 1);
        myTabs.add(toPosition - 1, newsTab);
        return true;
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {

    }

    /**
     * No refresh is issued here.
     */
    public void setTabs(List<NewsTab> myTabs, List<NewsTab> otherTabs) {
        this.myTabs = myTabs;
        this.otherTabs = otherTabs;
    }

    /**
     * No method here sets sort mode back to false, and no refresh is issued.
     */
    public void enterSortMode() {
        sortMode = true;
    }

    /**
     * One holder type serves all four layouts. Views that a layout lacks are left null, and
     * binding reads only the ones its type uses.
     */
    class NewTabViewHolder extends RecyclerView.ViewHolder {
        RoundTextView titleView;
        ImageView titleImg;
        View titleImgContainer;
        ImageView deleteIcon;
        CheckBox editModeCheck;
        TextView myTitle;//"我的频道"
        TextView headerTip;
        int viewType;

        NewTabViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            titleView = itemView.findViewById(R.id.id_channel_title);
            titleImg = itemView.findViewById(R.id.id_channel_title_img);
            titleImgContainer = itemView.findViewById(R.id.fl_channel_title_img);
            deleteIcon = itemView.findViewById(R.id.id_delete_icon);
            editModeCheck = itemView.findViewById(R.id.id_edit_mode);
            FontSwitcher.getInstance(XSBCoreApplication.getInstance()).applyCurrentFont(editModeCheck);
            headerTip = itemView.findViewById(R.id.id_my_header_tip_tv);
            myTitle = itemView.findViewById(R.id.rtv_myTitle);
        }
    }

    /**
     * Turns edit mode off and splits the screen into four columns with five gaps. For example, a
     * 1080px screen with a 30px margin gives (1080-150)/4 = 232px per column.
     */
    public EditNewsTabAdapter attachRecyclerView(RecyclerView recyclerView) {
        editMode = false;
        itemTouchHelper.attachToRecyclerView(recyclerView);
        if (recyclerView != null) {
            int margin = (int) recyclerView.getContext().getResources().getDimension(R.dimen.new_news_item_space);
            itemWidth = (DensityUtil.getScreenWidth(recyclerView.getContext()) - margin * 5) / 4;
        }
        return this;
    }

}
