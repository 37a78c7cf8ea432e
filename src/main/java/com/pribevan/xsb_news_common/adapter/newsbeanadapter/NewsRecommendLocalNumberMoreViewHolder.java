/*
 * Renders a recommendation card with a title and a horizontal row of local accounts, each cell
 * showing a logo, a length-limited name and a follow icon. The class also holds static helpers
 * used by `NewsRecommendLocalNumberItemViewHolder`: opening an account's detail page, showing a
 * follow error, toggling follow state and drawing the follow icon, plus the shared login request
 * code. Each `bindData` builds a fresh `LocalNumberMoreAdapter` over `localNumberChildren`, and
 * that adapter sizes its cells from the child count. A follow tap either launches login or sends
 * request code 3, whose results return to the adapter's annotated callbacks.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news_common.NewsCommonApi;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsLocalNumberBean;
import com.pribevan.xsb_news_common.request.AttentionLocalNumberRequest;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

import java.util.List;

/**
 * 首页推荐tab 本地号列表
 */

public class NewsRecommendLocalNumberMoreViewHolder extends NewsNoPicViewHolder {
    /**
     * Request code used when either account holder launches login from a follow control.
     */
    public static final int LOGIN_REQUEST_CODE=1981;
    RecyclerView recommendRecycler;
    /**
     * Maximum name length, read from an integer resource; longer names are passed to
     * `RoundTextView` with this limit.
     */
    int textLength;
    LocalNumberMoreAdapter moreAdapter;
    /**
     * Shared click handling. The card title opens the account list activity with the title's
     * channel tag in the bundle. Any other view opens the detail page when it carries the bean tag
     * set in `setViewData`.
     */
    View.OnClickListener itemClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId()==R.id.news_list_title){
                String channel= (String) v.getTag(R.id.channel);
                Bundle bundle=new Bundle();
                bundle.putString("NewsLocalNumberChannelActivityKey",channel);
                JumpUtils.activityJump(v.getContext(),R.string.NewsLocalNumberListActivity,bundle);
            }else if (v.getTag(R.id.NewsLocalNumberDetailActivity_ID) instanceof NewsLocalNumberBean){
                openDetail((NewsLocalNumberBean) v.getTag(R.id.NewsLocalNumberDetailActivity_ID),v.getContext());
            }
        }
    };

    NewsRecommendLocalNumberMoreViewHolder(View itemView, int news_type) {
        super(itemView, news_type);
        Resources resources = itemView.getResources();
        textLength=resources.getInteger(R.integer.NewsHorizontalViewPagerViewHolder_textLength);
        recommendRecycler = itemView.findViewById(R.id.rcv_recommend);
        // Routes title clicks into the first branch of the shared listener.
        titleView.setOnClickListener(itemClickListener);
        if (tv_title!=null){
            tv_title.getPaint().setFakeBoldText(true);
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        }
    }

    /**
     * Returns without navigating when `local_url` is empty. Otherwise it passes the whole bean as
     * a parcelable under the detail key to the route named by `local_url`.
     */
    public static void openDetail(NewsLocalNumberBean data, Context context){
        if (TextUtils.isEmpty(data.local_url)){
            return;
        }
        Bundle bundle=new Bundle();
        bundle.putParcelable("NewsLocalNumberDetailActivityKey",data);
        JumpUtils.activityJump(context,data.local_url,bundle);
    }

    public static void showAttentionError(String errorMsg,int errorCode,View v) {
        ToastUtils.showTopToast(v.getContext(),errorMsg);
    }

    /**
     * Expects `v` to be the follow `ImageView` tagged with its bean. It flips `attention`, clears
     * `push` on unfollow, and redraws the icon from the new state.
     */
    public static void updateAttentionState(BaseResponse baseResponse, View v) {
        if (v.getTag(R.id.tag_item_position) instanceof NewsLocalNumberBean){
            NewsLocalNumberBean item= (NewsLocalNumberBean) v.getTag(R.id.tag_item_position);
            item.attention=!item.attention;
            if (!item.attention){
                item.push=false;
            }
            setAttentionIcon((ImageView) v,item.attention);
        }
    }

    /**
     * A followed account gets the "no attention" background and icon; an unfollowed one gets the
     * "add attention" pair.
     */
    public static void setAttentionIcon(ImageView view,boolean isAttention){
        //        @drawable/news_place_add_attention_bg未关注，@drawable/news_place_add_no_attention_bg已关注
        view.setBackgroundResource(isAttention?R.drawable.news_place_add_no_attention_bg:R.drawable.news_place_add_attention_bg);
//        @mipmap/place_icon_add_attention未关注，@mipmap/place_icon_no_attention已关注
        view.setImageResource(isAttention?R.mipmap.place_icon_no_attention:R.mipmap.place_icon_add_attention);
    }

    @Override
    public void bindData(int newsBean, NewsBean item) {
        super.bindData(newsBean, item);
        //每个item的宽度在setViewData中计算
        moreAdapter = new LocalNumberMoreAdapter(R.layout.news_item_news_recommend_localnumber_item_more, item.localNumberChildren);
        moreAdapter.setParentView(recommendRecycler);
        recommendRecycler.setAdapter(moreAdapter);
    }

    public class LocalNumberMoreAdapter extends BaseRecyclerAdapter<NewsLocalNumberBean,BaseRecycleViewHolder>{
        View parentView;
        public LocalNumberMoreAdapter( @LayoutRes int viewLayoutId, @Nullable List<NewsLocalNumberBean> data) {
            super(data, viewLayoutId);
        }
        public void setParentView(View parentView){
            this.parentView=parentView;
        }
        @Override
        protected void setViewData(BaseRecycleViewHolder holder, NewsLocalNumberBean item, int i) {
            // The cell is tagged with its bean so the shared listener's second branch opens that
            // account's detail page.
            holder.itemView.setOnClickListener(itemClickListener);
            holder.itemView.setTag(R.id.NewsLocalNumberDetailActivity_ID,item);
            ImageView imageView=holder.getView(R.id.img_logo);
            RoundTextView textView= holder.getView(R.id.rtv_name);
            GlideAppUtils.disPlay(imageView.getContext(),item.url,imageView,R.mipmap.news_item_news_localnumber_img_default);
            // A name longer than `textLength` is passed with that limit; a shorter or equal one is
            // set unchanged.
            int length = NewsNoPicViewHolder.stringLength(item.name);
            if (length>textLength){
                textView.setText(item.name,textLength);
            }else {
                textView.setText(item.name);
            }
            ImageView imgAttention=holder.getView(R.id.img_attention);
            setAttentionIcon(imgAttention,item.attention);
            imgAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关注
                    if (!XSBCoreApplication.getInstance().isLogin()){
                        Fragment fragment=BaseFragment.findAttachFragmentByView(v);
                        if (fragment!=null){
                            XSBCoreApplication.getInstance().setTag(R.id.news_view_img_attention,v);
                            JumpUtils.activityJump(fragment,R.string.loginregister_login_path,LOGIN_REQUEST_CODE);
                        }else {
                            JumpUtils.activityJump(v.getContext(),R.string.loginregister_login_path,LOGIN_REQUEST_CODE);
                        }
                    }else {
                        //已经登录
                        v.setTag(R.id.tag_item_position,item);
                        // Requests the opposite of the current follow state, keyed by the account
                        // id.
                        AttentionLocalNumberRequest request=new AttentionLocalNumberRequest(item.id,!item.attention);
                        // Request code 3 sends the result to this adapter's `onAttentionFail` or
                        // `onAttentionSuccess`, with the icon as the view.
                        CreateTaskFactory.createTask(LocalNumberMoreAdapter.this, v, CreateTaskFactory.createService(NewsCommonApi.class).attentionLocalNumber(request),3);
                    }
                }
            });
            // With four or fewer accounts, the cells split the screen width evenly. For example, 3
            // children on a 1080 px screen give 360 px each, with no partial cell.
            if (getData().size()<=4){
                //不足5个时无需 0.5个item的布局
                ViewGroup.MarginLayoutParams params =(ViewGroup.MarginLayoutParams)holder.itemView.getLayoutParams();
                params.rightMargin=0;
                params.width= (int) (screenWidth/getData().size());
                holder.itemView.setLayoutParams(params);
                // Both branches clear the parent recycler's horizontal padding and keep its
                // vertical padding.
                parentView.setPadding(0,parentView.getPaddingTop(),0,parentView.getPaddingBottom());
            }else {
                //超过4个时按4.5个item的宽度展示
                int leftPadding=0;
                int rightPadding=0;
                ViewGroup.MarginLayoutParams params =(ViewGroup.MarginLayoutParams)holder.itemView.getLayoutParams();
                // With five or more accounts, each cell is a 4.5th of the screen width. For
                // example, 1080 / 4.5 = 240 px, so four whole cells and half of a fifth are
                // visible.
                int width =(int)((screenWidth-leftPadding-rightPadding)/4.5f);
                if (getItemCount()==i+1){
                    params.rightMargin=0;
                }else {
                    params.rightMargin=0;
                }
                params.width= width;
                holder.itemView.setLayoutParams(params);
                parentView.setPadding(0,parentView.getPaddingTop(),0,parentView.getPaddingBottom());
            }
        }

        /**
         * Shows the server's error as a toast; the follow icon keeps its old state.
         */
        @MvpNetResult(netRequestCode = 3,isSuccess = false)
        public void onAttentionFail(String errorMsg, int errorCode, View v){
            NewsRecommendLocalNumberMoreViewHolder.showAttentionError(errorMsg,errorCode,v);
            Object object=XSBCoreApplication.getInstance().getTag(R.id.news_view_img_attention);
        }
        /**
         * Flips the tagged bean's follow state and redraws the icon through the shared static
         * helper.
         */
        @MvpNetResult(netRequestCode = 3)
        public void onAttentionSuccess(BaseResponse baseResponse, View v){
            NewsRecommendLocalNumberMoreViewHolder.updateAttentionState(baseResponse,v);
            Object object=XSBCoreApplication.getInstance().getTag(R.id.news_view_img_attention);
        }
    }

}
