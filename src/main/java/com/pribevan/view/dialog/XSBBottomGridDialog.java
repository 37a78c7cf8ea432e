/*
 * Shows grid items as pages of square cells in a pager pinned to the bottom of the screen. During
 * onCreate, initOtherView sizes cells from the screen width less the side margins and picks how
 * many rows tall the window is. It then splits the data into pageSize chunks and sets up one
 * RecyclerView per page through the inherited initRecyclerView, with a grid layout manager.
 * initWindow then sets the window height from those rows and cells. A tap runs the item's own
 * onItemSelected first, then the dialog's listener.
 */
package com.pribevan.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.utils.DensityUtil;
import com.pribevan.view.MyViewPager;
import com.pribevan.view.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * @Description: 底部宫格弹框
 */
public class XSBBottomGridDialog extends XSBBottomDialog<XSBBottomGridDialog.GridItem> {
    /**行数*/
    private int pageCount;
    /**
     * span count
     */
    private int spanCount=4;
    /**
     * 每页个数
     */
    private int pageSize=8;
    /**
     * item实际大小
     */
    private int cellSize;
    public static XSBBottomGridDialog createGridDialog(Context context, OnItemClickListener<GridItem> onItemClickListener, GridItem... ts){
        XSBBottomGridDialog dialog=new XSBBottomGridDialog(context);
        List<GridItem> data=Arrays.asList(ts);
        dialog.setData(data);
        dialog.setOnItemClickListener(onItemClickListener);
        return dialog;
    }

    public int getItemLayoutId() {
        return R.layout.xsb_view_view_itemlayout_vertical;
    }

    /**
     * Constructors set only some fields; an unset icon stays 0 and an unset tag stays null.
     * onItemSelected does nothing unless overridden, as createActionItem does.
     */
    public static class GridItem{
        /** 上部图标 */
        public int iconRes;
        /** tag */
        public String tag;
        /** 标题 */
        public String title;
        /**
         * tag id
         */
        public int tagId;

        GridItem(String title,int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }
        GridItem(String title,String tag){
            this.title=title;
            this.tag=tag;
        }
        GridItem(String title,String tag,int tagId){
            this.title=title;
            this.tag=tag;
            this.tagId=tagId;
        }
        public void onItemSelected(GridItem item,AppCompatDialog dialog){

        }
    }
    public static GridItem createResourceItem(int iconRes, String title){
        return new GridItem(title,iconRes);
    }
    public static GridItem createTextItem(String tag, String text){
        return new GridItem(text,tag);
    }
    public static GridItem createTaggedItem(String tag, String text, int tagId){
        return new GridItem(text,tag,tagId);
    }
    /**
     * The anonymous subclass runs the action with the tapped item and the grid dialog; a null
     * action makes it a no-op.
     */
    public static GridItem createActionItem(String tag, String text,int tagId, Function2<GridItem,AppCompatDialog,Unit> action){
        return new GridItem(text, tag,tagId) {
            @Override
            public void onItemSelected(GridItem item, AppCompatDialog dialog) {
                if (action!=null){
                    action.invoke(item,dialog);
                }
            }
        };
    }

    public XSBBottomGridDialog(Context context) {
        super(context);
    }
    public static XSBBottomGridDialog showGridDialog(Context context, OnItemClickListener<GridItem> onItemClickListener, GridItem... ts){
        XSBBottomGridDialog dialog=createGridDialog(context,onItemClickListener,ts);
        dialog.show();
        return dialog;
    }
    /**
     * Columns per row; read during onCreate by initOtherView and getLayoutManager, so set it
     * before the dialog is first shown. Zero would divide by zero there.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
    /**
     * Items per pager page; read when onCreate splits the data.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    /**
     * 计算 布局、其他 初始化
     */
    public void initOtherView(){
        /** 计算 列表 item 展示大小 */
        int contentWidth=(int)(DensityUtil.getScreenWidth(getContext())-getContext().getResources().getDimension(R.dimen.xsb_view_dialog_margin)*2);
        // Example: a 1080 px screen and a 30 px margin give 1080-60 = 1020 px, so 4 columns make
        // 255 px square cells.
        cellSize=contentWidth/spanCount;
        if (data!=null){
            int size=data.size();
            // Window height in rows: up to spanCount items fit in one row, and anything more
            // reserves two (5 items with 4 columns gives 2). Without data it is pageSize/spanCount
            // rounded up: 8/4 gives 2 and 10/4 gives 3.
            if (size<=spanCount){
                /** 只有一行 */
                pageCount=1;
            }else {
                pageCount=2;
            }
        }else {
            pageCount=pageSize/spanCount;
            if (pageSize%spanCount!=0){
                pageCount=pageCount+1;
            }
        }
        MyViewPager vp=findViewById(R.id.mvp_content);
        List<List<GridItem>> pages=new ArrayList<>();
        int size=this.data==null?0:this.data.size();
        // Pages are size/pageSize rounded up. 19 items at 8 per page gives 3 pages covering [0,8),
        // [8,16) and [16,19); no items gives no pages.
        int pagCount=size/pageSize;
        pagCount=size%pageSize==0?pagCount:pagCount+1;
        int lastSize=0;
        for (int i=0;i<pagCount;i++){
            int nextSize=lastSize+pageSize>=size?size:lastSize+pageSize;
            // subList is a view over the dialog's data, not a copy.
            List<GridItem> subList=this.data.subList(lastSize,nextSize);
            pages.add(subList);
            lastSize=nextSize;
        }
        vp.setAdapter(new BasePagerAdapter<List<GridItem>>(pages,R.layout.xsb_view_dialog_viewpager_item_grid) {
            @Override
            protected void initViewData(View convertView, List<GridItem> data, int posItion) {
                // Each page layout has a RecyclerView at its root; hasAnim is false because the
                // whole pager is animated below.
                RecyclerView rlv=(RecyclerView)convertView;
                // Each page gets its own RecyclerView and layout manager (an injected one goes to the
                // first page built), but shares the dialog's adapter field if that was set.
                XSBBottomGridDialog.this.initRecyclerView(rlv,data,false);
            }
        });
        loadAnim(vp,R.anim.xsb_view_bottom_content_enter);
    }

    public void initWindow(Window window){
        if(window!=null){
            /** 初始化位置,展示 */
            window.setGravity(Gravity.BOTTOM);
            // Height = rows × cell size + cancel margin + two dialog margins + cancel height; with
            // 2 rows of 255 px, the grid part alone is 510 px. Unlike the list dialog, no
            // transparent background is set here.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,(int) (pageCount*cellSize+getContext().getResources().getDimension(R.dimen.xsb_view_bottom_cancel_margin)+getContext().getResources().getDimension(R.dimen.xsb_view_dialog_margin)*2+getContext().getResources().getDimension(R.dimen.xsb_view_bottom_cancel_height)));
        }
    }
    public int getLayoutId() {
        return R.layout.xsb_view_dialog_grid_layout;
    }

    /**
     * Skips the list dialog's rlv_content setup, since the pages build their own lists. listView
     * stays null, so addItem refreshes only an injected adapter.
     */
    public boolean isInitRecyclerView(){
        return false;
    }


    @Override
    RecyclerView.LayoutManager getLayoutManager() {
        // A new instance per page, since a layout manager serves one RecyclerView.
        return new GridLayoutManager(getContext(), spanCount);
    }


    /**
     * 子列表初始化
     * @param holder
     * @param data
     */
    @Override
    public void initItem(BaseRecycleViewHolder holder, GridItem data, final int posItion){
        /** 设置 item 的大小 */
        ViewGroup.LayoutParams params=holder.itemView.getLayoutParams();
        // Forces square cells of the computed size, so rows match the height that initWindow
        // reserved.
        params.height=cellSize;
        params.width=cellSize;
        holder.itemView.setLayoutParams(params);
        holder.setText(R.id.rtv_itemLayout_title,data.title);
        holder.setImageRes(R.id.civ_itemLayout_left,data.iconRes);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's own callback runs before the dialog listener. posItion counts within
                // the page, so the first cell of the second page reports 0.
                data.onItemSelected(data, XSBBottomGridDialog.this);
                if (onItemClickListener !=null){
                    onItemClickListener.onItemClick(holder.itemView, data,posItion, XSBBottomGridDialog.this);
                }
            }
        });
    }

}
