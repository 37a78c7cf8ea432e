/*
 * Shows a list of items in a dialog pinned to the bottom of the screen, with a cancel text that
 * closes it. onCreate sets the layout and calls initView, which wires the cancel text and runs the
 * initOtherView hook. It then fills the RecyclerView from the data list through a built-in or
 * injected adapter, and sizes the window last. Each row is bound by initItem, which passes taps to
 * the item listener with the row's data and position. Data, listener, layout manager and adapter
 * are read when onCreate runs on first show, so they must be set before then; addItem can grow the
 * list afterwards.
 */
package com.pribevan.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.view.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Title: 底部弹框
 */
public class XSBBottomDialog<T> extends AppCompatDialog implements View.OnClickListener{
    /**
     * @Description: 数据列表项点击事件
     */
    public interface OnItemClickListener<T>{
        void onItemClick(View view, T data, int position, XSBBottomDialog dialog);
    }
    /**构造器 */
    public XSBBottomDialog(Context context){
        /** 采用底部弹框主题 */
        this(context,R.style.xsb_view_dialog_bottom);
    }
    public XSBBottomDialog(Context context, @StyleRes int style){ super(context, style); }

    @Deprecated
    public static <T> XSBBottomDialog<T> createDialog(Context context, OnItemClickListener<T> onItemClickListener, T... ts){
        XSBBottomDialog<T> dialog=new XSBBottomDialog<>(context);
        // The items are copied into a growable list so that a later addItem can add to it.
        List<T> data= new ArrayList<>(Arrays.asList(ts));
        dialog.setData(data);
        dialog.setOnItemClickListener(onItemClickListener);
        return dialog;
    }
    /**
     * Same steps as createDialog, but builds an XSBBottomDialog_New. The varargs are copied into
     * an ArrayList so addItem can grow the list; passing no items gives an empty list.
     */
    public static <T> XSBBottomDialog_New<T> createNewDialog(Context context, OnItemClickListener<T> onItemClickListener, T... ts){
        XSBBottomDialog_New<T> dialog=new XSBBottomDialog_New<>(context);
        List<T> data= new ArrayList<>(Arrays.asList(ts));
        dialog.setData(data);
        dialog.setOnItemClickListener(onItemClickListener);
        return dialog;
    }

    /**
     * 得到数据List集合适配器
     * @param data 数据
     * @return 适配器
     */
    private BaseRecyclerAdapter<T, BaseRecycleViewHolder> getAdapter(List<T> data){
        // Each bind is routed to initItem, so subclasses choose row content and click handling by
        // overriding it. The row layout is read from getItemLayoutId when the adapter is created.
        return new BaseRecyclerAdapter<T, BaseRecycleViewHolder>(data,getItemLayoutId()) {
            @Override
            protected void setViewData(BaseRecycleViewHolder holder, T data, int position) {
                XSBBottomDialog.this.initItem(holder,data,position);
            }
        };
    }

    /**
     * 显示带列表弹框
     * @param ts
     * @return 对象
     * @param <T>
     */
    @Deprecated
    public static <T> XSBBottomDialog<T> show(Context context,OnItemClickListener<T> onItemClickListener, T... ts){
        // show runs onCreate on first display, which is where the data and listener are read.
        XSBBottomDialog<T> dialog=createDialog(context,onItemClickListener,ts);
        dialog.show();
        return dialog;
    }
    public static <T> XSBBottomDialog_New<T> showNew(Context context,OnItemClickListener<T> onItemClickListener, T... ts){
        XSBBottomDialog_New<T> dialog=createNewDialog(context,onItemClickListener,ts);
        dialog.show();
        return dialog;
    }

    /**给recyclerView 添加item 圆角 */
    @Nullable
    RecyclerViewCornerRadius recyclerViewCornerRadius;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Never cleared: when set, every initRecyclerView call and every addItem use it.
     */
    private BaseRecyclerAdapter<T, BaseRecycleViewHolder> adapter;
    /**
     * Stays null when isInitRecyclerView returns false, as in the grid subclass.
     */
    private RecyclerView listView;
    protected List<T> data;
    OnItemClickListener<T> onItemClickListener;
    private TextView tv_cancel;

    /** 相关初始化*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initView, whose findViewById calls rely on it.
        setContentView(getLayoutId());
        /** 初始化控件 */
        initView();
        setCanceledOnTouchOutside(true);
    }
    /** 提供布局ID,允许子类重写布局 */
    public int getLayoutId() {
        return R.layout.xsb_view_dialog_bottom_layout;
    }
    /** 提供列表项布局ID,允许子类重写布局 */
    public int getItemLayoutId(){
        return R.layout.xsb_view_dialog_item_one;
    }

    public void setRecyclerViewCornerRadius(RecyclerViewCornerRadius recyclerViewCornerRadius) {
        this.recyclerViewCornerRadius=recyclerViewCornerRadius;
    }
    /**
     * 初始化View
     */
    public void initView() {
        /** 取消按钮 */
        tv_cancel=findViewById(R.id.tv_cancel);
        if (tv_cancel!=null){
            tv_cancel.setOnClickListener(this);
            loadAnim(tv_cancel, R.anim.xsb_view_bottom_canceltext_enter);
        }
        // Runs before the list and the window are set up, so an override can compute values that
        // initWindow then uses.
        initOtherView();
        if (isInitRecyclerView()){
            RecyclerView recyclerView=findViewById(R.id.rlv_content);
            listView=recyclerView;
            // Uses the data list held at the moment onCreate runs.
            initRecyclerView(recyclerView,data,true);
        }
        initWindow(getWindow());
    }

    /**用于初始化rlv 组件*/
    public void initRecyclerView(RecyclerView recyclerView, List<T> data,boolean hasAnim) {
        if (recyclerView==null){
            return;
        }
        // An injected layout manager or adapter wins; otherwise one is built on each call. A layout
        // manager serves one RecyclerView only, so an injected one goes to the first call and later
        // ones (the grid's other pages) build their own.
        recyclerView.setLayoutManager(layoutManager==null ?getLayoutManager() : layoutManager);
        layoutManager=null;
        recyclerView.setAdapter(adapter==null ?getAdapter(data) : adapter);
        // The decoration builds its clip path after this view lays out, then clips the view's
        // drawing.
        if (recyclerViewCornerRadius!=null){
            recyclerViewCornerRadius.attachRecyclerView(recyclerView);
            recyclerView.addItemDecoration(recyclerViewCornerRadius);
        }
        // Grid pages pass false, and the pager they sit in is animated instead.
        if (hasAnim){
            loadAnim(recyclerView,R.anim.xsb_view_bottom_content_enter);
        }
    }

    /** 加载动画 */
    public void loadAnim(View view, int animRes) {
        if (view == null){
            return;
        }
        Animation anim= AnimationUtils.loadAnimation(getContext(), animRes);
        view.setAnimation(anim);
        anim.start();
    }

    /** 另外的初始化工作 */
    public void initOtherView(){};
    /** 是否需要初始化rlv */
    public boolean isInitRecyclerView(){
        return true;
    }

    /** 初始化window属性 */
    public void initWindow(Window window){
        if(window!=null){
            /** 初始化位置,展示 */
            window.setGravity(Gravity.BOTTOM);
            // Full width, content height and pinned to the bottom; the transparent background lets
            // the layout's own shape show.
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (tv_cancel!=null)
            tv_cancel.clearAnimation();
    }

    /**
     * @Description: 操作 RecycleView Item View 需重写
     */
    public void initItem(BaseRecycleViewHolder holder, T data, final int posItion){
        /** 分割线设置(此处暂定第一项不显示分割符) */
        holder.getView(R.id.view_line).setVisibility(posItion!=0? View.VISIBLE : View.GONE);
        // Non-String items keep the layout's text; subclasses override this method to bind other
        // types.
        if (data instanceof String){
            String dataStr=(String)data;
            holder.setText(R.id.rtv_item,dataStr);
        }
        // The click handler keeps the data and the position passed to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, a tap does nothing and the dialog stays open.
                if (onItemClickListener !=null){
                    onItemClickListener.onItemClick(holder.itemView, data,posItion, XSBBottomDialog.this);
                }
            }
        });
    }

    /**
     * Returns a new instance per call; the grid subclass returns a GridLayoutManager instead.
     */
    RecyclerView.LayoutManager getLayoutManager(){
        return new LinearLayoutManager(getContext());
    }


    @Override
    public void onClick(View v) {
        // Only the cancel text is given this listener, so any click that reaches here closes the
        // dialog.
        dismiss();
    }
    /**
     * Read when the list is built in onCreate; calling it later doesn't refresh rows already
     * shown, but addItem does.
     */
    public XSBBottomDialog setData(List<T> data) {
        this.data = data;
        return this;
    }
    public XSBBottomDialog addItem(T data) {
        return addItem(data,-1);
    }

    /**
     * 动态添加item,默认尾部添加一个,结束后刷新界面
     * @param position -1 时,尾部添加
     */
    public XSBBottomDialog addItem(T data,int position){
        // Items are added to the data; the set adapter, or else the built-in list adapter, is refreshed.
        if (data==null){
            return this;
        }
        if (this.data==null){
            this.data=new ArrayList<>();
        }
        // Example: data [a,b], then addItem(c) gives [a,b,c], then addItem(x,0) gives [x,a,b,c]. A
        // position outside 0..size makes List.add throw, and a fixed-size list rejects every add.
        if (position==-1){
            this.data.add(data);
        }else {
            this.data.add(position,data);
        }
        // The injected adapter comes first; otherwise the list's own adapter is used if it is a
        // BaseRecyclerAdapter. With neither, as before onCreate when none was injected, only the
        // list changes, and it is shown once the dialog is created.
        BaseRecyclerAdapter<T, BaseRecycleViewHolder> target=adapter;
        if (target==null && listView!=null && listView.getAdapter() instanceof BaseRecyclerAdapter){
            target=(BaseRecyclerAdapter<T, BaseRecycleViewHolder>) listView.getAdapter();
        }
        if (target!=null){
            target.setData(this.data);
            target.notifyDataSetChanged();
        }
        return this;
    }

    public List<T> getData() {
        return data;
    }
    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public TextView getTv_cancel() {
        return tv_cancel;
    }

    /**
     * Used by the next initRecyclerView call only, then cleared, so set it before the dialog is
     * first shown.
     */
    public XSBBottomDialog setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }
    /**
     * When set, getAdapter is skipped, so this class installs no initItem binding and no item
     * click forwarding.
     */
    public XSBBottomDialog setAdapter(BaseRecyclerAdapter<T, BaseRecycleViewHolder> adapter) {
        this.adapter = adapter;
        return this;
    }

}
