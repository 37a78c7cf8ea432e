/*
 * Renders a local-account card: a header with avatar, name, subscriber count and a follow button,
 * above a nested list of that account's articles. `bindData` stores the account's
 * `NewsLocalNumberBean` as a tag on the header and on the follow button. The click handlers and
 * the network success callback read that bean back and change it in place. A follow click when
 * logged out launches login with the request code shared with
 * `NewsRecommendLocalNumberMoreViewHolder`. When logged in, it sends a toggle request with code 3,
 * whose results arrive at the two `MvpNetResult` methods of this holder.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.utils.JumpUtils;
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
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.List;

/**
 * 首页推荐tab 本地号
 * <p>
 */

public class NewsRecommendLocalNumberItemViewHolder extends NewsBeanViewHolder {
    View lineView;
    RecyclerView newsRecycler;
    TextView attentionCountView; //关注数
    ImageView logoView;//账号头像
    TextView nameView;//账号名称
    NewsBeanListAdapter adapter;//文章
    View localNumberView;//本地号信息区域，点击进入详情
    TextView attentionButton;//关注按钮
    /**
     * Top margin in pixels given to the divider when the article list is empty; it is read once
     * from a dimension resource.
     */
    int bottomLineTop;
    public NewsRecommendLocalNumberItemViewHolder(View itemView, int news_type) {
        super(itemView, news_type);
        bindView(itemView);
    }

    /**
     * 初始化各控件
     *
     * @param itemView
     */
    private void bindView(View itemView) {
        lineView = itemView.findViewById(R.id.view_line);
        newsRecycler = itemView.findViewById(R.id.rlv_news);
        newsRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        attentionCountView = itemView.findViewById(R.id.rtv_dingYue);
        logoView = itemView.findViewById(R.id.img_localNumberImg);
        nameView = itemView.findViewById(R.id.rtv_localNumberName);
        // After the base binding, the row's item tag is read; if it holds a `NewsBean`, that bean
        // is flagged to use its own channel id rather than an inherited one.
        this.adapter = new NewsBeanListAdapter(itemView.getContext()){
            @Override
            public void onBindViewHolder(NewsBeanViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                Object object=holder.itemView.getTag(R.id.xsb_view_tag_item);
                if (object instanceof NewsBean){
                    ((NewsBean) object).isUseSelfChannelId=true;//使用自身的channel_id
                }
            }
        };
        newsRecycler.setAdapter(adapter);
        localNumberView=itemView.findViewById(R.id.ll_localNumber);
        // Opens the account detail only when the header's tag, set in `bindData`, is a
        // `NewsLocalNumberBean`; `openDetail` itself does nothing when the bean has no
        // `local_url`.
        localNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() instanceof NewsLocalNumberBean){
                    NewsRecommendLocalNumberMoreViewHolder.openDetail((NewsLocalNumberBean) v.getTag(),v.getContext());
                }
            }
        });
        //关注按钮
        attentionButton=itemView.findViewById(R.id.rtv_attention);
        attentionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean comes from the tag set in `bindData`; when `place_number` was null the
                // tag is null and the click does nothing.
                if (v.getTag(R.id.tag_item_position) instanceof NewsLocalNumberBean){
                    NewsLocalNumberBean item= (NewsLocalNumberBean) v.getTag(R.id.tag_item_position);
                    if (!XSBCoreApplication.getInstance().isLogin()){
                        // When an attached fragment is found, the button view is first parked on
                        // the application tag, and login is started from the fragment so the
                        // result returns there; otherwise login starts from the view's context
                        // with the same request code.
                        Fragment fragment=BaseFragment.findAttachFragmentByView(v);
                        if (fragment!=null){
                            XSBCoreApplication.getInstance().setTag(R.id.news_view_img_attention,v);
                            JumpUtils.activityJump(fragment,R.string.loginregister_login_path,NewsRecommendLocalNumberMoreViewHolder.LOGIN_REQUEST_CODE);
                        }else {
                            JumpUtils.activityJump(v.getContext(),R.string.loginregister_login_path,NewsRecommendLocalNumberMoreViewHolder.LOGIN_REQUEST_CODE);
                        }
                    }else {
                        //已经登录
                        v.setTag(R.id.tag_item_position,item);
                        // Asks for the opposite of the current state: a followed account
                        // (`attention` true) sends an unfollow request, and an unfollowed one
                        // sends a follow request.
                        AttentionLocalNumberRequest request=new AttentionLocalNumberRequest(item.id,!item.attention);
                        // Request code 3 routes the response to this holder's two annotated
                        // methods, with the button as the view argument.
                        CreateTaskFactory.createTask(NewsRecommendLocalNumberItemViewHolder.this, v, CreateTaskFactory.createService(NewsCommonApi.class).attentionLocalNumber(request),3);
                    }
                }
            }
        });
        bottomLineTop=itemView.getResources().getDimensionPixelSize(R.dimen.news_item_bottomLineTop);
    }

    @Override
    public void bindData(int newsBean, NewsBean item) {
        // The button tag carries the bean for both the click and the success callback. The label
        // reads 已关注 only when `place_number` exists and is followed; otherwise it reads +关注.
        attentionButton.setTag(R.id.tag_item_position,item.place_number);
        attentionButton.setText(item.place_number!=null&&item.place_number.attention?"已关注":"+关注");
        localNumberView.setTag(item.place_number);
        GlideAppUtils.disCirclePlay(item.place_number.url,logoView,R.mipmap.news_item_news_localnumber_img_default);
        nameView.setText(item.place_number.name);
        adapter.setData(item.column_news_list);
        showAttentionCount(item.place_number);
        // Divider spacing: a null or empty article list gives `topMargin` = `bottomLineTop`, and
        // any articles give 0.
        if (lineView!=null){
            ViewGroup.MarginLayoutParams params= (ViewGroup.MarginLayoutParams) lineView.getLayoutParams();
            List<NewsBean> beans = item.column_news_list;
            int bottomMargin=beans==null||beans.size()==0?bottomLineTop:0;
            params.topMargin=bottomMargin;
        }
    }

    /**
     * The count is shown only when `display_attention` is 1 and `attention_count` is neither empty
     * nor "0". For example, 1 and "12" show 订阅数：12, while "0" hides the view. The text is set in
     * every case, so the hidden view still holds it.
     */
    public void showAttentionCount(NewsLocalNumberBean item) {
        NewsCommonUtils.setVisibility(attentionCountView,item.display_attention==1&&!TextUtils.isEmpty(item.attention_count)&&!TextUtils.equals(item.attention_count,"0")?View.VISIBLE:View.GONE);
            attentionCountView.setText(String.format("订阅数：%s",item.attention_count));
    }

    public NewsRecommendLocalNumberItemViewHolder setItemClickListener(OnItemClickListener itemClickListener) {
        adapter.setOnItemClickListener(itemClickListener);
        return this;
    }

    @MvpNetResult(netRequestCode = 3,isSuccess = false)
    public void onAttentionFail(String errorMsg,int errorCode,View v){
        NewsRecommendLocalNumberMoreViewHolder.showAttentionError(errorMsg,errorCode,v);
        Object object=XSBCoreApplication.getInstance().getTag(R.id.news_view_img_attention);
    }
    @MvpNetResult(netRequestCode = 3)
    public void onAttentionSuccess(BaseResponse baseResponse,View v){
        if (v.getTag(R.id.tag_item_position) instanceof NewsLocalNumberBean){
            NewsLocalNumberBean item= (NewsLocalNumberBean) v.getTag(R.id.tag_item_position);
            item.attention=!item.attention;
            if (!item.attention){
                item.push=false;
            }
            ((RoundTextView) v).setText(item.attention?"已关注":"+关注");
            try {
                if (TextUtils.isEmpty(item.attention_count)){
                    item.attention_count="0";
                }
                int count=Integer.parseInt(item.attention_count);
                if (item.attention){
                    count++;
                }else {
                    count--;
                }
                item.attention_count=String.valueOf(count);
                showAttentionCount(item);
            } catch (Exception e) {
                //关注数无法解析时不更新
            }
        }
        Object object=XSBCoreApplication.getInstance().getTag(R.id.news_view_img_attention);
    }

}
