/*
 * Routes the news module's navigation. It defines the intent extra keys and request code used when
 * opening articles, resolves a channel tab to a channel id or link, and builds the list request
 * for a tab. It also creates the fragment that shows a tab and opens article or channel pages.
 * jumpToNews is the common endpoint: the two wrappers and handleLiveShowIntent feed it, it
 * dispatches on the caller object's type to JumpUtils.activityJump, and it marks the item read.
 * getJumpUrl and buildNewsListRequest apply the same rules to turn a tab's nav_parameter into a
 * channel code.
 */
package com.pribevan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.lorvivan.short_drama.ui.fragment.ShortDramaListFragment;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.KotlinExtensionsKt;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.NewsTabFragmentFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.fragment.HomeNewsTabFragment;
import com.pribevan.xsb_news.fragment.HomeNewsWebTabFragment;
import com.pribevan.xsb_news.fragment.News24HoursFragment;
import com.pribevan.xsb_news.fragment.NewsTabFragment;
import com.pribevan.xsb_news.fragment.NewsTabWebFragment;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public class NewsJumpUtils {
    public static final String KEY_FLAG = "faeccdddbdd";
    public static final String KEY_LIVE_SHOW_TYPE = "live_show_type";
    public static final String KEY_NEWS_BEAN = "news_bean";
    public static final String KEY_SCROLL_TO_COMMENT = "isScrollToComment_Key";
    public static final String KEY_PARENT_ID = "parent_id";
    public static final String KEY_FROM_CHANNEL = "from_channel";
    public static final String KEY_ID = "id";
    public static final String KEY_STRING = "STRING_KEY";
    public static final String KEY_INT = "INT_KEY";
    public static final String KEY_POSITION = "POSITION_KEY";
    public static final String KEY_STRING_ARRAY_LIST = "STRING_ARRAY_LIST_KEY";
    public static final String KEY_STRING_ARRAY = "STRING_ARRAY_KEY";
    public static final String KEY_STRING_SAVE_IMG = "STRING_SAVE_IMG_KEY";

    /**
     * Request code passed to every activityJump call in jumpToNews.
     */
    public static final int REQUEST_CODE_JUMP = 10101;
    public static final String KEY_TYPE = "TYPE_KEY";
    public static final String KEY_USER_NAME ="userName";
    public static final String KEY_BOOLEAN = "BOOLEAN_KEY";
    public static final String KEY_STRING_SAVE_SHARE_IMG = "STRING_SAVE_SHARE_IMG_KEY";

    /**
     * 设置标题已读时的颜色
     */
    public static void setTitleReadColor(View viewHolder, NewsBean newsBeanItem) {
        // Does nothing when the row has no tv_title or that view is not a TextView.
        View view = viewHolder.findViewById(R.id.tv_title);
        if (view instanceof TextView)
            ((TextView) view).setTextColor(viewHolder.getContext().getResources().getColor(R.color.news_listTitleTextColor_hasRead));
    }

    /**
     * 获取栏目的跳转id
     *
     * @param item NewsTab
     * @return String
     */
    public static String getJumpUrl(NewsTab item) {
        if (item == null || TextUtils.isEmpty(item.nav_parameter)) {
            return "";
        } else if (isWebTab(item)) {
            return item.nav_parameter;
        } else if (item.nav_parameter.startsWith("http")) {
            Uri uri = Uri.parse(item.nav_parameter);
            String id = uri.getQueryParameter(KEY_ID);
            if (id == null) {
                id = uri.getQueryParameter("channelId");
            }
            return id;
        } else {
            return item.nav_parameter;
        }
    }

    public static NewsBean getNewsBeanFromIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            if (bundle.containsKey(KEY_NEWS_BEAN)) {
                // The bundle needs NewsBean's class loader to unmarshal the parcelable. Without it
                // the bundle may not be able to recreate the object.
                bundle.setClassLoader(NewsBean.class.getClassLoader());
                return bundle.getParcelable(KEY_NEWS_BEAN);
            }
        }
        return null;
    }

    public static NewsListRequest buildNewsListRequest(NewsTab item) {
        NewsListRequest request = new NewsListRequest();
        if (item == null || TextUtils.isEmpty(item.nav_parameter)) {
            request.channel_code = "";
        } else if (isWebTab(item)) {
            request.channel_code = item.nav_parameter;
        } else if (item.nav_parameter.startsWith("http")) {
            Uri uri = Uri.parse(item.nav_parameter);
            String id = uri.getQueryParameter(KEY_ID);
            if (id == null) {
                id = uri.getQueryParameter("channelId");
            }
            request.channel_code = id;
            // isAiRecommend is true when the link contains the news_ai_recommend_router string
            // resource.
            request.isAiRecommend = item.nav_parameter.contains(KotlinExtensionsKt.getResToString(R.string.news_ai_recommend_router));
            String aiId = uri.getQueryParameter("aiType");
            // "aiType=3" gives 3. A missing or non-numeric aiType makes parseInt throw; the
            // exception is swallowed and aiType keeps its default.
            try {
                request.aiType = Integer.parseInt(aiId);
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        } else {
            request.channel_code = item.nav_parameter;
        }
        return request;
    }

    /**
     * 处理直播间Intent
     *
     * @param activity          Activity&Contexts
     * @param intent            Intent
     * @param appNewsLiveshowId String
     * @return boolean
     */
    public static boolean handleLiveShowIntent(Object activity, Intent intent, String appNewsLiveshowId) {
        // An intent with a data URI and a non-empty live-show id are required before any extras
        // are read.
        if (intent == null || TextUtils.isEmpty(appNewsLiveshowId) || intent.getData() == null) {
            return false;
        }
        String q = JumpUtils.getString("q", intent);
        String liveShowType = JumpUtils.getString(KEY_LIVE_SHOW_TYPE, intent);
        String keyFlag = JumpUtils.getString(KEY_FLAG, intent);
        // All four conditions must hold: live_show_type is "0", q is non-empty, the id is
        // non-empty and the KEY_FLAG extra is "1". Otherwise nothing is opened and false is
        // returned.
        if ("0".equals(liveShowType) && !TextUtils.isEmpty(q) && !TextUtils.isEmpty(appNewsLiveshowId) && "1".equals(keyFlag)) {
            NewsBean newsBean = new NewsBean();
            newsBean.live_show_type = 0;
            newsBean.id_2 = appNewsLiveshowId;
            newsBean.url = JumpUtils.getString(null, intent);
            // No view is passed, so jumpToNews skips the read-colour update. The Object caller is
            // dispatched there by its runtime type.
            jumpToNews(newsBean, activity, null);
            return true;
        }
        return false;
    }

    public static boolean isWebTab(NewsTab item) {
        return NewsTabFragmentFactory.isLinkTab(item);
    }

    /**
     * 根据栏目类型和位置创建栏目Fragment
     */
    public static NewsTabFragment createTabFragment(NewsTab tab, int position) {
        // Returns null only when tab is null. Position 0 gets the full-page fragment variants,
        // while later positions get the Home variants and have tab_type set to 2.
        NewsTabFragment fragment = null;
        if (tab != null) {
            if (isWebTab(tab)) {
                if (position == 0) {
                    fragment = new NewsTabWebFragment();
                } else {
                    tab.tab_type = 2;
                    fragment = new HomeNewsWebTabFragment();
                }
            } else {
                if (position == 0) {
                    // The 24-hours and short-drama channels are recognised only at position 0.
                    // Both are matched by tab id against configured string resources, and short
                    // drama also by nav_parameter.
                    if (TextUtils.equals(tab.id, XSBCoreApplication.getInstance().getString(R.string.config_24_hours_id))) {
                        fragment = new News24HoursFragment();
                    } else if (TextUtils.equals(tab.id, XSBCoreApplication.getInstance().getString(R.string.config_channel_id_short_drama_list))
                            || TextUtils.equals(tab.nav_parameter, XSBCoreApplication.getInstance().getString(R.string.config_channel_code_short_drama_list))) {
                        fragment = new ShortDramaListFragment();
                    } else {
                        fragment = new NewsTabFragment();
                    }
                } else {
                    tab.tab_type = 2;
                    fragment = new HomeNewsTabFragment<>();
                }
            }
            Bundle args = fragment.getArguments();
            if (args == null) {
                args = new Bundle();
            }
            // The tab is parcelled after any tab_type change above, so the fragment receives the
            // updated value.
            args.putParcelable("NewsTab", tab);
            // Matching is by exact simple name, so only plain NewsTabFragment and
            // HomeNewsTabFragment get 1025. Subclasses such as News24HoursFragment,
            // ShortDramaListFragment and both web fragments fall through to 1024.
            if (fragment.getClass().getSimpleName().equals(NewsTabFragment.class.getSimpleName())) {
                args.putInt(NewsTabFragmentFactory.hzSdkKey, 1025);
            } else if (fragment.getClass().getSimpleName().equals(HomeNewsTabFragment.class.getSimpleName())) {
                args.putInt(NewsTabFragmentFactory.hzSdkKey, 1025);
            } else {
                args.putInt(NewsTabFragmentFactory.hzSdkKey, 1024);
            }
            fragment.setArguments(args);

        }
        return fragment;
    }

    /**
     * 跳转至文章详情
     */
    public static void jumpToNewsFromContext(NewsBean bean, Context context) {
        jumpToNews(bean, context, null);
    }

    public static void jumpToNewsFromFragment(NewsBean bean, Fragment fragment) {
        jumpToNews(bean, fragment, null);
    }

    /**
     * 跳转至文章详情
     */
    public static void jumpToNews(final NewsBean newsBeanItem, Object context, View viewHolder) {

        // Null items and items with list_type 112 open nothing and keep their read state.
        if (newsBeanItem == null) {
            return;
        }

        if (newsBeanItem.list_type == 112) {
            return;
        }

        if (!TextUtils.isEmpty(newsBeanItem.url)) {
            // NewsCommonUtils.getNewsJump supplies both the route and the extras bundle for an
            // article URL.
            Pair<Bundle, String> pair = NewsCommonUtils.getNewsJump(newsBeanItem);
            String url = pair.second;
            Bundle bundle = pair.first;
            // Fragment is tested first because it is not a Context, and Activity comes before
            // Context so activities get the Activity overload. Any other caller type opens
            // nothing, yet the item is still marked read.
            if (context instanceof Fragment) {
                JumpUtils.activityJump((Fragment) context, url, bundle, REQUEST_CODE_JUMP);
            } else if (context instanceof Activity) {
                JumpUtils.activityJump((Activity) context, url, bundle, REQUEST_CODE_JUMP);
            } else if (context instanceof Context) {
                JumpUtils.activityJump((Context) context, url, bundle, REQUEST_CODE_JUMP);
            }
            newsBeanItem.mark_read = 1;
        }

        // Reached only for items without an article URL, so at most one of the two jumps runs. The
        // bean travels under KEY_NEWS_BEAN, where getNewsBeanFromIntent can read it back.
        if (TextUtils.isEmpty(newsBeanItem.url) && !TextUtils.isEmpty(newsBeanItem.channel_url)) {
            String url = newsBeanItem.channel_url;
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_NEWS_BEAN, newsBeanItem);
            if (context instanceof Fragment) {
                JumpUtils.activityJump((Fragment) context, url, bundle, REQUEST_CODE_JUMP);
            } else if (context instanceof Activity) {
                JumpUtils.activityJump((Activity) context, url, bundle, REQUEST_CODE_JUMP);
            } else if (context instanceof Context) {
                JumpUtils.activityJump((Context) context, url, bundle, REQUEST_CODE_JUMP);
            }
            newsBeanItem.mark_read = 1;
        }

        // The title is greyed whenever a row view is given, even if neither URL led to a jump.
        if (viewHolder != null) {
            setTitleReadColor(viewHolder, newsBeanItem);
        }

    }
}
