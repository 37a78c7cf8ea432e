/*
 * Holds the observable UI state for one episode page of a vertical short drama: its title, episode
 * label, like and collect state, and counts. initData must run first, because it reads newsBean
 * and isFromList from the arguments, and every later call depends on them. getNewsDetail then
 * loads the article and fills the like, collect and count observables. The click handlers act on
 * that shared state. isFromList switches between the short-play follow API ("追剧") and the general
 * favorites API ("收藏"), and between opening the detail activity and posting an event-bus message.
 */
package com.lorvivan.short_drama.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import cn.torvavel.news.analytics.AnalyticsProxy
import com.core.network.BaseTask
import com.lorvivan.base.BaseViewModel
import com.lorvivan.base.utils.EventBusUtils
import com.lorvivan.utils.JumpActivityUtils
import com.lorvivan.utils.ObservableUtils
import com.pribevan.application.NewsApplication
import com.pribevan.dialog.ShareDialog
import com.pribevan.mvp.bean.KafkaProperties
import com.pribevan.mvp.bean.KafkaReportAction
import com.pribevan.mvp.bean.KafkaReportBean
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.UMengToolsInit
import com.pribevan.utils.ShareUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.view.dialog.XSBBottomGridDialog
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.bean.NewsDetailBean
import com.pribevan.xsb_news.presenter.NewsDetailPresenter
import com.pribevan.xsb_news.request.GetNewsDetailRequest
import com.pribevan.xsb_news.request.NewsDetailZanOrCollectionRequest
import com.pribevan.xsb_news.response.NewsDetailResponse
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_statistics.SWUtil

class BlackVerticalViewModel : BaseViewModel() {
    var isFromList = false
    var position = 0
    var newsBean: NewsBean?=null
    /**
     * Until getNewsDetail succeeds, the backing field is null, so each read returns a freshly
     * built NewsDetailBean made from newsBean rather than null.
     */
    private var article: NewsDetailBean?=null
    get() = field?:NewsDetailBean(newsBean)
    var topPositionTitleObservable: ObservableField<String> = ObservableField()
    var titleObservable: ObservableField<String?> = ObservableField()
    var lookMoreTextObservable= ObservableField<String>()//选集·全N集·免费观看
    var isPraiseObservable = ObservableBoolean(false)//是否点过赞
    /**
     * Stays null until initData finds a newsBean. Every use goes through ?., so a null observable
     * reads as not collected and writes are dropped.
     */
    var isCollectObservable: ObservableBoolean? = null//是否收藏
    var collectTxtObservable= ObservableField<String>()//收藏文字
    var praiseCountObservable= ObservableInt(0)
    var commentCountObservable=ObservableInt(0)

    //根据是否收藏设置收藏文字
    internal fun setCollectTxt(){
        // For example, isFromList true with a collected value of true shows "已追剧", and isFromList
        // false with false shows "收藏".
        if (isFromList) collectTxtObservable.set(if(isCollectObservable?.get() == true) "已追剧" else "追剧")
        else collectTxtObservable.set(if(isCollectObservable?.get() == true) "已收藏" else "收藏")
    }

    //收藏 / 追剧
    fun collectClick(v:View) {
        if (XSBCoreApplication.getInstance().isLogin(true)) {
            val task: BaseTask<RT<BaseResponse>>
            // This snapshot taken before the request picks the API and the toast, and on success
            // the observable is set to its opposite.
            val collected = isCollectObservable?.get() == true
            if (isFromList){
                task = if (!collected) {
                    NewsApplication.getApi().likeShortPlay()
                } else {
                    NewsApplication.getApi().cancelShortPlayLike()
                }

                // The short-play follow APIs take the article id as a JSON body field rather than
                // a request object.
                task.setParamsMap(mapOf("channel_article_id" to newsBean?.id))
                task.setJsonParams(true)
                CreateTaskFactory.createTask(object : NetGoCallBack() {
                    // On failure nothing changes: no toast, and the collect state and text stay as
                    // they were.
                    @MvpNetResult(isSuccess = false)
                    fun onFail(msg: String?, code: Int) {
                    }

                    @MvpNetResult
                    fun onNetSuccess(response: BaseResponse?) {
                        isCollectObservable?.set(!collected)
                        ToastUtils.showToast(
                            v.context,
                            if (!collected) "追剧成功" else "取消追剧"
                        )
                        setCollectTxt()
                    }
                }, task, 0)
            }else{
                val request =
                    NewsDetailZanOrCollectionRequest(newsBean?.id, !collected)
                task = NewsApplication.getApi().collectFavorite(request)
                CreateTaskFactory.createTask(object : NetGoCallBack() {
                    @MvpNetResult(isSuccess = false)
                    fun onFail(msg: String?, code: Int) {
                    }

                    @MvpNetResult
                    fun onNetSuccess(response: BaseResponse?) {
                        ToastUtils.showToast(
                            v.context,
                            if (!collected) "收藏成功" else "取消收藏"
                        )
                        // Setting the observable already fires the callback from initData, which
                        // calls setCollectTxt; the explicit call after it sets the same text
                        // again.
                        isCollectObservable?.set(!collected)
                        setCollectTxt()
                    }
                }, task, 0)
            }
        }
    }

    //打开评论
    fun commentClick(v:View){
        // The flag 1 under "isScrollToComment_Key" asks the opened page to scroll to its comments,
        // and the page is reached through newsBean's url.
        val bundle = Bundle()
        bundle.putParcelable("news_bean", newsBean)
        bundle.putInt("isScrollToComment_Key", 1)
        bundle.putString(
            "STRING_KEY",
            "recommend_short_drama"
        )
        JumpUtils.activityJump(v.context, newsBean?.url,bundle)
    }

    //获取详情数据
    fun getNewsDetail() {
        // The title comes from the list bean right away, so it shows before the detail request
        // returns.
        titleObservable.set(newsBean?.doc_title)
        val request = GetNewsDetailRequest(
            newsBean?.id, newsBean?.channel_id
        )
        val task = NewsApplication.getApi().getNewsDetail(request)
        CreateTaskFactory.createTask(object : NetGoCallBack() {
            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int) {
            }

            @MvpNetResult
            fun onNetSuccess(response: NewsDetailResponse?) {
                if (response != null) {
                    // Replaces the fallback bean from the getter, so later like and share calls
                    // use the server's article.
                    article = response.article
                    val evenBean = response.article
                    AnalyticsProxy.trackEvent(
                        "comeIn",
                        evenBean.id,
                        evenBean.mlf_id,
                        evenBean.url,
                        null,
                        null
                    )
                    isPraiseObservable.set(response.article.liked)
                    // The list mode reads short_play_like and the other mode reads followed,
                    // matching the two APIs used in collectClick.
                    isCollectObservable?.set(if(isFromList) response.article.short_play_like else response.article.followed)
                    // A negative like count shows as zero, for example -2 becomes 0. The comment
                    // count below is not clamped.
                    praiseCountObservable.set( Math.max(
                        response.article.like_count.toInt(),
                        0
                    ))
                    commentCountObservable.set(response.article.comment_count.toInt())
                    // Sends a COMEIN report with the article's content and channel ids once per
                    // successful detail load.
                    val properties = KafkaProperties()
                    properties.contentId = response.article.id
                    properties.channelId = response.article.channel_id
                    XSBCoreApplication.getInstance().reportKafka(
                        KafkaReportBean(
                            KafkaReportAction.COMEIN.value,
                            properties
                        )
                    )
                }
            }
        }, task, 0)
    }

    fun initData(bundle: Bundle?) {
        newsBean = bundle?.getParcelable<NewsBean>("newsBean")
        isFromList = bundle?.getBoolean("isFromList", false) == true
        newsBean?.let {
            // Both branches make the same call, fetching the collect observable for this id from
            // ObservableUtils with false as its second argument.
            isCollectObservable = if(isFromList) ObservableUtils.setShortDramaCollect(it.id,false) else ObservableUtils.setShortDramaCollect(it.id,false)
            // Keeps the button text in step whenever the observable changes, whether from
            // getNewsDetail, a collect success, or any other holder of the same observable.
            isCollectObservable?.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (sender == isCollectObservable){
                        setCollectTxt()
                    }
                }
            })
            setCollectTxt()
        }
        // Runs even without a newsBean, so the text then shows the not-collected wording for the
        // current mode.
        setCollectTxt()
        position = bundle?.getInt("position",0) ?:0
        // position is zero-based, so position 0 shows "第1集" and position 4 shows "第5集".
        topPositionTitleObservable.set("第${position+1}集")
        // An allCount of 30 gives "选集·全30集·免费观看". In list mode the count is not shown.
        val allCount = bundle?.getInt("allCount",0)
        if (!isFromList) lookMoreTextObservable.set("选集·全${allCount}集·免费观看")
        else lookMoreTextObservable.set("免费观看更多")
    }

    fun praiseClick(v: View) {
        if (XSBCoreApplication.getInstance().isLogin(true)) {
            // Liking goes only one way: once liked, a further tap does nothing, and there is no
            // unlike request.
            if (isPraiseObservable.get()) return
            // The liked state is set optimistically before the request. A failure sets it back to
            // not liked, and the count only goes up in onNetSuccess.
            isPraiseObservable.set(!isPraiseObservable.get())
            val request =
                NewsDetailZanOrCollectionRequest(newsBean?.id, true)
            val task = NewsApplication.getApi().likeFavorite(request)
            CreateTaskFactory.createTask(object : NetGoCallBack() {
                @MvpNetResult(isSuccess = false)
                fun onFail(msg: String?, errorCode: Int) {
                    // This undoes the optimistic set above. The count is untouched because it only
                    // rises on success.
                    isPraiseObservable.set(false)
                }

                @MvpNetResult
                fun onNetSuccess(response: BaseResponse?) {
                    ToastUtils.showToast(
                        v.context, "点赞成功"
                    )
                    praiseCountObservable.set(
                        praiseCountObservable.get() + 1
                    )
                }
            }, task, 0)
            // The local copy lets the null check hold. Both analytics reports are sent as soon as
            // the request is queued, whatever its outcome.
            val article = article
            if (article != null) {
                NewsDetailPresenter.onSHWAnalyticsEvent(article, 2, null)
                SWUtil.report(
                    SWUtil.createBean("news_like")
                        .addParam("news_id", this.article?.id ?: "")
                )
            }
        }
    }

    fun shareClick(v: View) {
        // shareCoverUrl is a pair, and only its second element is used, cast to String?, as the
        // share image.
        val pair = article!!.shareCoverUrl
        // The share link is share_url when it is present and non-empty; otherwise it falls back to
        // the article's url.
        val bean = UMengToolsInit.ShareBean(
            article!!.doc_title,
            if (article?.share_url.isNullOrEmpty()) article?.url else article?.share_url,
            pair.second as String?,
            article?.summary
        )
        // v.context is cast to Activity, so this handler needs a view hosted directly in an
        // activity. The report listener uses type 3 with the article id, next to a report grid
        // item.
        ShareUtils.showShareDialogWithOptions(
            v.context as Activity, bean, article,
            null, null,
            if (article == null) null else ShareUtils.createReportClickListener(
                v.context,article!!.id,3
            ),
            if (article != null)
                XSBBottomGridDialog.createResourceItem(
                    R.mipmap.app_share_icon_report_dialog,
                    ShareDialog.SHARE_REPORT_TITLE
                )
            else null
        )
    }

    fun showMoreClick(v: View) {
        // In list mode the tap opens the full detail activity with id and video url. Otherwise a
        // "SHORT_DRAMA_MORE_DIALOG_EVENT" with a null payload is posted for whoever shows the
        // episode dialog.
        if (isFromList){
            JumpActivityUtils.jumpToShortDramaDetailActivity(v.context,newsBean?.id,newsBean?.video_url)
        }else{
            EventBusUtils.get("SHORT_DRAMA_MORE_DIALOG_EVENT").post(null)
        }
    }
}
