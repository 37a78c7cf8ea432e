/*
 * Binds one forum post in a news list that has no picture, on top of NewsNoPicViewHolder. The
 * constructor looks up the views and calls initZanLayout once, which attaches the like, comment
 * and share click listeners. Each bindData call stores the current NewsBean in view tags, so those
 * listeners act on whichever bean the recycled holder shows at click time. All three listeners do
 * nothing while openForumReporter is true. A like tap while logged out opens login, and the static
 * onActivityResult replays that tap from references kept on the application object. A failed share
 * removes the post from its list, and also removes the outer item when it nests that list.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.MVPForumUtilsKt;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.view.OverlayImageViewKt;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news_common.NewsCommonApi;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsForumBean;
import com.pribevan.xsb_news_common.bean.NewsForumUser;
import com.pribevan.xsb_news_common.bean.UserMedalBean;
import com.pribevan.xsb_news_common.request.ForumIdRequest;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class NewsNoPicForumItemViewHolder extends NewsNoPicViewHolder {
    /**
     * Request code for the login screen opened by a like tap. onActivityResult matches it before
     * replaying the click.
     */
    public static final int NEWS_LIST_FORUM_ZAN_CLICK_REQUEST = 198100;
    /**
     * Request code that onActivityResult matches before clicking the View stored on the
     * application under news_List_share_click.
     */
    public static final int NEWS_LIST_FORUM_SHARE_CLICK_REQUEST = 198101;
    /**
     * Set from 12dp in the constructor and used as both width and height for every compound
     * drawable this class sets.
     */
    int drawableSize;//默认drawable size
    ImageView civ_header_forum;
    RoundTextView rtv_name_forum;
    RoundTextView rtv_time_forum;
    ViewGroup llVAuthenticationImg;
    RoundTextView rtv_forumTopic;
    ImageView imgForumTopic;
    protected RoundTextView rtv_account_intro;
    TextView rtv_Share;
    /**
     * Read once per holder from MMKV and defaults to true. While true, the like, comment and share
     * listeners return at once, and setZan never shows the liked state.
     */
    public boolean openForumReporter = SPUtil_MMKV.get().getBoolean("openForumReporterKey", true);
    /**
     * Comma-separated list of counter types, read once per holder and defaulting to "1,2,3".
     * showViewCountType tests it by substring.
     */
    String viewNumTypes = SPUtil_MMKV.get().getString("viewNumTypesKey", "1,2,3");
    View ll_User;
    /**
     * Found in the constructor but may be absent from the layout, hence nullable.
     */
    @Nullable
    protected TextView rtvAttention;
    /**
     * The views, including rtv_Share, and drawableSize are assigned before initZanLayout because
     * it attaches a listener to rtv_Share and sizes drawables with drawableSize.
     */
    public NewsNoPicForumItemViewHolder(View itemView,int viewCountOption) {
        super(itemView,viewCountOption);
        rtvAttention=itemView.findViewById(R.id.rtvAttention);
        drawableSize = DensityUtil.dip2px(itemView.getContext(), 12);
        rtv_name_forum = itemView.findViewById(R.id.rtv_name_forum);
        rtv_time_forum = itemView.findViewById(R.id.rtv_time_forum);
        civ_header_forum = itemView.findViewById(R.id.civ_header_forum);
        llVAuthenticationImg = itemView.findViewById(R.id.llVAuthenticationImg);
        rtv_account_intro = itemView.findViewById(R.id.rtv_account_intro);
        rtv_forumTopic = itemView.findViewById(R.id.rtv_forumTopic);
        imgForumTopic = itemView.findViewById(R.id.imgForumTopic);
        rtv_Share = itemView.findViewById(R.id.rtv_Share);
        initZanLayout();
        // rtv_time comes from the superclass and may be null in this layout.
        if (rtv_time != null) {
            rtv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getResources().getDimensionPixelSize(R.dimen.news_forum_zan_textSize));
        }
        ll_User = itemView.findViewById(R.id.ll_User);
    }

    /**
     * Static, so the host must forward its activity results here. It acts only on RESULT_OK with a
     * logged-in user.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {//交给元素自己处理
            if (requestCode == NEWS_LIST_FORUM_ZAN_CLICK_REQUEST && XSBCoreApplication.getInstance().isLogin()) {
                Object object = XSBCoreApplication.getInstance().getTag(R.id.news_List_zan_click);
                // The stored value is a two-element array of view and bean references, either of
                // which may already have been cleared.
                if (object instanceof WeakReference[]) {
                    WeakReference<?>[] refs = (WeakReference<?>[]) object;
                    Object view = refs[0].get();
                    Object bean = refs[1].get();
                    // Holders are recycled, so the view replays the click only if its tag is still
                    // the same bean instance. The replayed click runs the like listener again, now
                    // logged in, so the like is sent.
                    if (view instanceof View && bean != null && ((View) view).getTag(R.id.news_List_zan_click) == bean) {
                        ((View) view).performClick();
                    }
                }
            }
            // The share replay looks up a plain View, not a reference array.
            if (requestCode == NEWS_LIST_FORUM_SHARE_CLICK_REQUEST && XSBCoreApplication.getInstance().isLogin()) {
                Object object = XSBCoreApplication.getInstance().getTag(R.id.news_List_share_click);
                if (object instanceof View) {
                    ((View) object).performClick();
                }
            }
        }
    }

    @Override
    public void bindData(int position, NewsBean newsBean) {
        // The superclass binds the shared fields first; the forum-specific views below then
        // override or extend them.
        super.bindData(position, newsBean);
        String authorName = "";
        String content = "";
        NewsForumBean forumBean = newsBean.getNews_forum_bean();
        // authorName stays "" when the post or its user is missing.
        if (forumBean != null && newsBean.getNews_forum_bean().api_simple_user_vo != null) {
            authorName = newsBean.getNews_forum_bean().api_simple_user_vo.nickname;
        }
        // Passes "" as the URL when there is no user, together with the default portrait resource.
        GlideAppUtils.disCirclePlay(newsBean.getNews_forum_bean() != null && newsBean.getNews_forum_bean().api_simple_user_vo != null ? newsBean.getNews_forum_bean().api_simple_user_vo.headimgurl : "",
                civ_header_forum,
                R.mipmap.personalpage_personalimage_default);
        List<UserMedalBean> api_simple_user_vos = newsBean.getNews_forum_bean() == null || newsBean.getNews_forum_bean().api_simple_user_vo == null ? null : newsBean.getNews_forum_bean().api_simple_user_vo.cert_medals;
        // Effectively final copy so the lambda below can capture the medal list.
        List<UserMedalBean> finalApi_simple_user_vos = api_simple_user_vos;

        //显示认证图标
        OverlayImageViewKt.setImages(llVAuthenticationImg, 13, api_simple_user_vos == null ? 0 : api_simple_user_vos.size(), (position1, imageView) -> {
            // Guards each requested index against the medal list. Indexes without a medal hide
            // their image view instead of loading one.
            if (finalApi_simple_user_vos != null && position1 < finalApi_simple_user_vos.size()) {
                NewsCommonUtils.setVisibility(imageView, View.VISIBLE);
                Glide.with(imageView).load(finalApi_simple_user_vos.get(position1).icon).into(imageView);
            } else {
                NewsCommonUtils.setVisibility(imageView, View.GONE);
            }
            return null;
        });
        // Passes null when there is no forum bean; rtv_account_intro then hides the intro.
        rtv_account_intro(newsBean.getNews_forum_bean() != null ? newsBean.getNews_forum_bean().api_simple_user_vo : null);
        if (forumBean == null) {
            rtv_name_forum.setText(authorName);
        } else {
            // The topic text is the forum subject name. It stays "" when there is no forum bean,
            // which later hides the topic row.
            content = forumBean.subject_name;
            String highlight_fields = forumBean.highlight_fields;
            //如果有高亮信息
            if (!TextUtils.isEmpty(highlight_fields)) {
                // highlight_fields is a JSON string. Its nick_name value holds HTML markup that
                // Html.fromHtml renders into styled text.
                JSONObject jsonObject = JSON.parseObject(highlight_fields);
                if (jsonObject != null) {
                    String highlight_nick = jsonObject.getString("nick_name");
                    String highlight_content = jsonObject.getString("content");
                    // Falls back to the plain nickname when the highlight JSON has no nick_name.
                    rtv_name_forum.setText(!TextUtils.isEmpty(highlight_nick) ? Html.fromHtml(highlight_nick) : authorName);
                } else {
                    rtv_name_forum.setText(authorName);
                }
            } else {
                rtv_name_forum.setText(authorName);
            }
        }
        rtv_forumTopic.setText(content);
        boolean isEmpty = TextUtils.isEmpty(content);
        if (imgForumTopic != null) {
            // Loads the topic icon and falls back to news_item_forum_icon if the load fails.
            Glide.with(imgForumTopic).load(MVPForumUtilsKt.getOldSelectTopicIconNormal()).error(R.drawable.news_item_forum_icon).into(imgForumTopic);
        }
        if (rtv_forumTopic.getParent() instanceof LinearLayout) {
            // INVISIBLE rather than GONE keeps the row's space when the topic is empty. This only
            // happens when the parent is a LinearLayout.
            NewsCommonUtils.setVisibility((View) rtv_forumTopic.getParent(), isEmpty ? View.INVISIBLE : View.VISIBLE);
        }
        // An empty hook here, called on every bind with the topic view and the forum bean.
        setRtv_forumTopicClick(rtv_forumTopic, forumBean);
        if (rtv_zanNum != null) {
            // The listener set in initZanLayout reads this tag at click time, and onActivityResult
            // compares it by identity.
            rtv_zanNum.setTag(R.id.news_List_zan_click, newsBean);
            setZan(newsBean, rtv_zanNum);
        }
        if (rtv_Share != null) {
            // Shown only when type 4 is enabled and share_num is non-empty. The text is the count
            // plus a suffix, and the share listener strips that suffix before parsing.
            NewsCommonUtils.setVisibility(rtv_Share, showViewCountType(4) && forumBean != null && !TextUtils.isEmpty(forumBean.share_num) ? View.VISIBLE : View.GONE);
            rtv_Share.setTag(R.id.news_List_share_click, newsBean);
            rtv_Share.setText((forumBean == null ? "0" : forumBean.share_num) + itemView.getResources().getString(R.string.share_count_general_suffix));
        }
        if (rtv_commentNum != null) {
            rtv_commentNum.setTag(R.id.news_List_comment_click, newsBean);
            // Type 2 controls the comment counter.
            NewsCommonUtils.setVisibility(rtv_commentNum, showViewCountType(2) ? View.VISIBLE : View.GONE);
        }

        // Type 1 controls the read counter and type 3 the like counter.
        NewsCommonUtils.setVisibility(rtv_readNum, showViewCountType(1) ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(rtv_zanNum, showViewCountType(3) ? View.VISIBLE : View.GONE);
        // Opens the author's link, or "" when the user is missing.
        ll_User.setOnClickListener(v -> {
            JumpUtils.activityJump(v.getContext(), newsBean.getNews_forum_bean() != null && newsBean.getNews_forum_bean().api_simple_user_vo != null ? newsBean.getNews_forum_bean().api_simple_user_vo.link : "");
        });
    }

    @Override
    public boolean showTimeTv() {
        // The time goes into rtv_time_forum through setTimeText instead of the base time view.
        return false;
    }

    @Override
    public boolean showPlayVoice() {
        return false;
    }

    @Override
    public int getZanPadding(boolean isTemplet2) {
        // Like-row padding is the item spacing minus the like row's top dimension.
        return XSBCoreApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.new_news_img_item_space) - XSBCoreApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.news_itemZanTop);
    }

    @Override
    public int getShuffleTextPadding(boolean isTemplet2) {
        // Fixed 10dp, whatever the template.
        return NewsCommonUtils.dp2px(10f);
    }

    @Override
    protected float getAspect(NewsBean newsBean) {
        // Constant for every bean, whatever its content.
        return 0.56363636f;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void initZanLayout() {
        // Without ll_zan, no listener or drawable below is attached.
        if (ll_zan == null) {
            return;
        }
        // The cast assumes the row's parent gives it margin layout params.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ll_zan.getLayoutParams();
        marginLayoutParams.rightMargin = DensityUtil.dip2px(itemView.getContext(), 6);
        ll_zan.setLayoutParams(marginLayoutParams);

        // Created once per holder, so it takes the bean from the view tag rather than capturing
        // one.
        rtv_zanNum.setOnClickListener(v -> {
            if (openForumReporter) {
                return;
            }
            Object object = v.getTag(R.id.news_List_zan_click);
            if (object instanceof NewsBean) {
                NewsBean bean = (NewsBean) object;
                // A logged-out tap opens login through the attached fragment when one exists, so
                // the result comes back through that fragment; otherwise it uses the context.
                if (!XSBCoreApplication.getInstance().isLogin()) {//未登录跳登录
                    Fragment fragment = BaseFragment.findAttachFragmentByView(v);
                    // Keeps weak references to the clicked view and its bean in the application so
                    // onActivityResult can replay the click after login. Only the latest view is kept.
                    XSBCoreApplication.getInstance().setTag(R.id.news_List_zan_click, new WeakReference<?>[]{new WeakReference<>(v), new WeakReference<>(bean)});
                    if (fragment != null) {
                        JumpUtils.activityJump(fragment, R.string.loginregister_login_path, NEWS_LIST_FORUM_ZAN_CLICK_REQUEST);
                    } else {
                        JumpUtils.activityJump(v.getContext(), R.string.loginregister_login_path, NEWS_LIST_FORUM_ZAN_CLICK_REQUEST);
                    }
                    return;
                } else {
                    // Disables the view until the request callback re-enables it, blocking repeat
                    // taps while the local state is flipped in advance.
                    v.setEnabled(false);
                    int is_zan = 0;
                    //已登入直接修改
                    if (bean.getNews_forum_bean().is_zan == 0) {//点赞
                        bean.getNews_forum_bean().is_zan = 1;
                        is_zan = 1;
                    } else {
                        bean.getNews_forum_bean().is_zan = 0;
                        is_zan = 0;
                    }
                    try {
                        TextView textView = (TextView) v;
                        // Takes the count from the text after removing the like suffix and clamps
                        // it at 0. For example, text "12" plus suffix becomes 13 after a like, and
                        // 0 stays 0 after an unlike. A non-numeric text throws, and the exception
                        // is swallowed, which leaves both counts as they were.
                        int currStatisticCount = Integer.parseInt(textView.getText().toString().replace(textView.getResources().getString(R.string.news_like_count_general_suffix), ""));
                        currStatisticCount = is_zan != 0 ? currStatisticCount + 1 : currStatisticCount - 1;
                        currStatisticCount = currStatisticCount < 0 ? 0 : currStatisticCount;
                        bean.getNews_forum_bean().zan_num = String.valueOf(currStatisticCount);
                        bean.like_count_general = String.valueOf(currStatisticCount);
                        // The number is written without the suffix; the next parse still works
                        // because replace finds nothing to remove.
                        textView.setText(String.valueOf(currStatisticCount));
                    } catch (Exception e) {

                    }
                    // Redraws the icon and colour from the updated is_zan.
                    setZan(bean, (TextView) v);

                    //正在修改状态
                    CreateTaskFactory.createTask(new NetCallBack() {
                                                     @MvpNetResult
                                                     public void success(BaseResponse baseResponse, View view) {
                                                         view.setEnabled(true);
                                                     }

                                                     @MvpNetResult(isSuccess = false)
                                                     public void fail(String msg, int code, View view) {
                                                         view.setEnabled(true);
                                                     }
                                                 }, v,
                            CreateTaskFactory.createService(NewsCommonApi.class).praisePost(new ForumIdRequest(bean.id_2, is_zan)), 0);
                }
            }
        });

        setDrawableLeft(rtv_readNum, R.mipmap.newslistpage_list_cell_icon_read_forum);
        rtv_readNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getResources().getDimensionPixelSize(R.dimen.news_forum_zan_textSize));

        setDrawableLeft(rtv_commentNum, R.mipmap.newslistpage_list_cell_icon_comment_forum);
        rtv_commentNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getResources().getDimensionPixelSize(R.dimen.news_forum_zan_textSize));

        // Opens the post URL with scrollToTarget set to 3 in the bundle.
        rtv_commentNum.setOnClickListener(v -> {
            if (openForumReporter) {
                return;
            }
            Object object = v.getTag(R.id.news_List_comment_click);
            if (object instanceof NewsBean) {
                NewsBean bean = (NewsBean) object;
                NewsForumBean forumBean = bean.getNews_forum_bean();
                Bundle bundle = new Bundle();
                bundle.putInt("scrollToTarget", 3);
                JumpUtils.activityJump(v.getContext(), forumBean.getUrl(), bundle);
            }
        });


        setDrawableLeft(rtv_zanNum, R.drawable.newsdetailspage_newslist_forum_cell_like_default);
        rtv_zanNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getResources().getDimensionPixelSize(R.dimen.news_forum_zan_textSize));

        // Hands the post, the host fragment and a callback to the application's doSomething with
        // code 1021; the callback updates the count or removes the post.
        rtv_Share.setOnClickListener(v -> {
            if (openForumReporter) {
                return;
            }
            Object object = v.getTag(R.id.news_List_share_click);
            if (object instanceof NewsBean) {
                NewsBean bean = (NewsBean) object;
                NewsForumBean forumBean = bean.getNews_forum_bean();
                Fragment fragment = BaseFragment.findAttachFragmentByView(v);
                OnForumShareOperateListener l = new OnForumShareOperateListener() {
                    @Override
                    public void onShareResult(String shareImgPath, PlatformType share_type) {
                        LogUtils.logCallback("-------NewsNoPicForumItemViewHolder-1021-onShareResult------->");
                        try {
                            TextView textView = (TextView) v;
                            // Strips the share suffix, adds 1 and stores the result back without
                            // the suffix. For example, "5" plus suffix becomes "6". Parse errors
                            // are swallowed.
                            int currStatisticCount = Integer.parseInt(textView.getText().toString().replace(textView.getResources().getString(R.string.share_count_general_suffix), ""));
                            currStatisticCount = currStatisticCount + 1;
                            currStatisticCount = currStatisticCount < 0 ? 0 : currStatisticCount;
                            bean.getNews_forum_bean().share_num = String.valueOf(currStatisticCount);
                            textView.setText(bean.getNews_forum_bean().share_num);
                        } catch (Exception e) {

                        }
                    }


                    @Override
                    public void onShareCompleted(String shareUrl) {
                        // Counts a completed share the same way as a result, passing no platform.
                        onShareResult(shareUrl, null);
                    }

                    @Override
                    public void onShareFailed(String shareUrl, int code) {
                        // A failed share removes this post from the list.
                        delNewsBeanItem(bean);//删除该条记录
                    }
                };
                XSBCoreApplication.getInstance().doSomething(1021, v.getContext(), fragment, forumBean, l);
            }
        });

    }

    /**
     * Callback passed into the share flow: onShareResult and onShareCompleted raise the count, and
     * onShareFailed removes the item.
     */
    public interface OnForumShareOperateListener {
        void onShareResult(String shareUrl, PlatformType type);

        void onShareCompleted(String shareUrl);

        void onShareFailed(String shareUrl, int code);
    }

    //删除某个对象
    public void delNewsBeanItem(NewsBean bean) {
        // Removes the bean from this adapter's data and refreshes on success. When the list
        // becomes empty inside a nested list, it also removes the outer item that holds this list.
        if (newsBeanListAdapter != null) {
            if (newsBeanListAdapter.getData().remove(bean)) {
                newsBeanListAdapter.notifyDataSetChanged();
            }
            if (NewsCommonUtils.isListEmpty(newsBeanListAdapter.getData()) && isNestingInside()) {
                if (newsBeanListAdapter instanceof NewsBeanListAdapter) {
                    // The parent of the inner RecyclerView is the outer item view, and its
                    // xsb_view_tag_item tag holds the outer NewsBean.
                    View nestingView = (View) ((NewsBeanListAdapter) newsBeanListAdapter).recyclerView.getParent();
                    Object data = nestingView.getTag(R.id.xsb_view_tag_item);
                    if (data instanceof NewsBean) {
                        NewsBean newsBean = (NewsBean) data;
                        // Removal goes ahead only when that outer item sits in a RecyclerView
                        // backed by a NewsBeanListAdapter.
                        if (nestingView.getParent() instanceof RecyclerView && ((RecyclerView) (nestingView.getParent())).getAdapter() instanceof NewsBeanListAdapter) {
                            RecyclerView recyclerView = (RecyclerView) (nestingView.getParent());
                            NewsBeanListAdapter newsBeanListAdapter = (NewsBeanListAdapter) recyclerView.getAdapter();
                            //先处理数据源
                            if (newsBeanListAdapter.getData().remove(newsBean)) {
                                //如果删除成功进行刷新UI
                                newsBeanListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setTitleTag(NewsBean newsBean) {
        //标题icon替换
        int drawableId = newsBean.getNews_forum_bean() != null && newsBean.getNews_forum_bean().is_chosen ? R.mipmap.news_item_forum_hot_icon : 0;
        CharSequence title = newsBean.list_title;
        // An empty list_title hides the title entirely, whatever the highlight says.
        if (TextUtils.isEmpty(title)) {
            NewsCommonUtils.setVisibility(tv_title, View.GONE);
        } else {
            NewsForumBean newsForumBean = newsBean.getNews_forum_bean();
            if (newsForumBean != null) {
                String highlight_fields = newsForumBean.highlight_fields;
                //如果有高亮信息
                if (!TextUtils.isEmpty(highlight_fields)) {
                    JSONObject jsonObject = JSON.parseObject(highlight_fields);
                    // A highlight JSON with a title key replaces list_title with its HTML-rendered
                    // value.
                    String highlight_title = jsonObject.getString("title");
                    if (!TextUtils.isEmpty(highlight_title)) {
                        title = Html.fromHtml(highlight_title);
                    }
                }
            }
            // setVisibility returns the title view, so the title and icon are set in one chained
            // call.
            NewsCommonUtils.setVisibility(tv_title, View.VISIBLE).setText(title, drawableId);
        }
    }


    public void setDrawableLeft(TextView itemViewView, int resId) {
        Drawable drawableU = ResourcesCompat.getDrawable(itemView.getResources(), resId, null);
        if (drawableU != null) {
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to a
            // drawableSize square first.
            drawableU.setBounds(0, 0, drawableSize, drawableSize);
            itemViewView.setCompoundDrawables(drawableU, null, null, null);
        }
    }


    public void setZanDrawableLeft(boolean isSelected) {
        // Picks the selected or default like drawable, sized like the others.
        Drawable drawableU = ResourcesCompat.getDrawable(itemView.getResources(), isSelected ? R.drawable.newsdetailspage_newslist_forum_cell_like_selected : R.drawable.newsdetailspage_newslist_forum_cell_like_default, null);
        if (drawableU != null) {
            drawableU.setBounds(0, 0, drawableSize, drawableSize);
            rtv_zanNum.setCompoundDrawables(drawableU, null, null, null);
        }
    }


    public void setZan(NewsBean data, TextView zanView) {
        // Shows the liked state only when is_zan is exactly 1 and reporter mode is off. Liked uses
        // the app theme colour; otherwise the support title colour is used.
        boolean isLight = !openForumReporter && data.getNews_forum_bean().is_zan == 1;//是否选中
        setZanDrawableLeft(isLight);
        if (isLight) {
            zanView.setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
        } else {
            zanView.setTextColor(ResourcesCompat.getColor(zanView.getResources(), R.color.news_listTitleTextColor_support, null));
        }
    }

    public void setRtv_forumTopicClick(RoundTextView rtv, NewsForumBean newsForumBean) {
    }

    /**
     * 判断 viewNumTypes 中是否包含 type 类型
     */
    public boolean showViewCountType(int type) {
        // An empty setting hides every counter type, including those outside 1 to 4.
        if (TextUtils.isEmpty(viewNumTypes)) {
            return false;
        }
        boolean showViewCountType = true;
        // Types 1 to 4 are looked up by substring, and any other type is shown. With "1,2,3", type
        // 4 returns false and type 3 returns true.
        if (type == 1 || type == 2 || type == 3 || type == 4) {
            showViewCountType = viewNumTypes.contains(String.valueOf(type));
        }
        return showViewCountType;
    }


    @Override
    public void setTimeText(NewsBean newsBean) {
        // The time text comes from the forum bean's view_time.
        rtv_time_forum.setText(newsBean.getNews_forum_bean().view_time);
    }


    public void rtv_account_intro(NewsForumUser kidUserInfo) {
        // Prefers latest_profile and falls back to account_intro; a null user gives "", which
        // hides the view.
        String accountIntro = kidUserInfo == null ? "" : TextUtils.isEmpty(kidUserInfo.latest_profile) ? kidUserInfo.account_intro : kidUserInfo.latest_profile;
        if (TextUtils.isEmpty(accountIntro)) {
            NewsCommonUtils.setVisibility(rtv_account_intro, View.GONE);
        } else {
            NewsCommonUtils.setVisibility(rtv_account_intro, View.VISIBLE);
            rtv_account_intro.setText(accountIntro);
            // Selected only when latest_profile supplied the text, so the view's selected state
            // tells the two sources apart.
            rtv_account_intro.setSelected(kidUserInfo != null && !TextUtils.isEmpty(kidUserInfo.latest_profile));
        }
    }
}
