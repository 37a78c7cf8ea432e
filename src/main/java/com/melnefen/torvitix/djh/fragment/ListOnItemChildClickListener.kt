/*
 * Handles taps on a news-feed list whose adapter holds ColunmNewsListBean items. A whole-row tap
 * opens the item's detail through VideoUtils. Taps on child views are dispatched by view id to
 * liking, opening video or news details, sharing, the user's profile, a delete popup, list routes
 * or circle details. Navigation goes through JumpUtils routes read from string resources, or
 * through DjhChannelVideoPlayerActivity for video. Liking is the only path that keeps state:
 * likingIds holds the ids whose like request is in flight, and addLike removes an id when its
 * request ends, whatever the outcome.
 */
package com.melnefen.torvitix.djh.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.melnefen.torvitix.attendance.view.DeletePopWindow
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.video.DjhChannelVideoPlayerActivity
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.utils.VideoUtils
import com.melnefen.torvitix.view.goodview.GoodView
import com.pribevan.community.response.CommunityVideoListResponse
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.IntegralTaskHelper
import com.pribevan.xsb_news.bean.NewsDetailBean
import com.pribevan.xsb_news.presenter.NewsDetailPresenter
import me.jingbin.library.ByRecyclerView
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter

/**
 * The given activity is both the context for navigation and the lifecycle that bounds like
 * requests. Item data is read from the adapter by position on each click, so positions must match
 * the adapter's current data.
 */
class ListOnItemChildClickListener(
    lifecycleOwner: FragmentActivity,
    val adapter: BaseByRecyclerViewAdapter<ColunmNewsListBean, *>
) : ByRecyclerView.OnItemChildClickListener, ByRecyclerView.OnItemClickListener {

    private fun addLike(item: ColunmNewsListBean, v: View) {
        // Reports a read task with a fixed code and the item id before the like request is made.
        // All three callbacks are empty, so its outcome affects nothing here.
        IntegralTaskHelper.getInstance().reportVideoRead(
            mLifecycleOwner, "48", item.id.toString(),
            object : IntegralTaskHelper.IntegralTaskCallback {
                override fun onTaskError(errMsg: String, errCode: Int) {}

                override fun onTaskCancel() {}

                override fun onTaskSuccess(item: CommunityVideoListResponse) {}
            })


        // The analytics event is sent only when the item carries share data, and is built from
        // that data's news_id and link.
        item.share?.let {
            val newsDetailBean = NewsDetailBean()
            newsDetailBean.mlf_id = it.news_id
            newsDetailBean.url = it.link
            NewsDetailPresenter.onSHWAnalyticsEvent(newsDetailBean, 2, "")
        }
        // The like request runs in a scope tied to mLifecycleOwner's lifecycle. The count and flag
        // change only after await returns, so a failed request leaves the item unchanged and it
        // can be liked again.
        mLifecycleOwner.scopeNetLife {
            Get<String>("/sblog/news/${item.id}/like").await()
            item.apply {
                likeCount += 1
                isLikeClick = true
            }
            // Shows a floating +1 in the like colour, at size 12, above the tapped view.
            var mGoodView: GoodView? = GoodView(mLifecycleOwner)
            mGoodView?.showStyledText(
                "+1", mLifecycleOwner.resources.getColor(R.color.news_like_color),
                12
            )
            mGoodView?.showAboveView(v)
        }.finally {
            // Runs on success, failure or cancellation, so an id never stays blocked in likingIds.
            likingIds.remove(item.id)
        }

    }

    private var mAdapter: BaseByRecyclerViewAdapter<ColunmNewsListBean, *>
    /**
     * Ids of items whose like request is still running; add returning false marks a repeated tap.
     */
    private val likingIds = mutableSetOf<Int>()
    var mLifecycleOwner: FragmentActivity = lifecycleOwner

    init {
        this.mAdapter = adapter
    }


    /**
     * Handles a tap on the whole row, as opposed to the child views handled below.
     */
    override fun onClick(v: View?, position: Int) {

        val itemData = mAdapter.getItemData(position)
        VideoUtils.openDetail(itemData, mLifecycleOwner)
    }

    override fun onItemChildClick(view: View, position: Int) {
        val itemData = mAdapter.getItemData(position)

        when (view.id) {
            R.id.collection_icon_root -> {
                // A like is sent at most once per item: isLikeClick is set only after the request
                // succeeds, and taps made while it is in flight are ignored.
                if (itemData.isLikeClick || !likingIds.add(itemData.id)) return
                addLike(itemData, view)
            }
            R.id.comment_icon_root -> {
                // 信息流 视频播放页
                val type = itemData.type
                // The video player is chosen only when playback is allowed and face_3 is non-empty
                // and contains .mp4. For example, face_3 "a/b.mp4" opens the player with the item
                // converted by toVideoBean, while a .jpg cover falls through to the type branch.
                if (VideoUtils.canPlayVideo(mLifecycleOwner) && !TextUtils.isEmpty(itemData.face_3) && itemData.face_3.contains(".mp4")) {
                    val intent = Intent()
                    intent.putExtra("id", itemData.id)
                    val params = VideoUtils.toVideoBean(itemData)
                    intent.putExtra("item_data", params)
                    intent.putExtra("comment_type", 1)
                    DjhChannelVideoPlayerActivity.startSortVideoPlayer(mLifecycleOwner, intent)
                } else {
                    when (type) {
                        // Types 7 and 70–72 open the same news-details route with the item id, its
                        // user's id and comment_type 2. Types not listed in this when do nothing.
                        7 -> {
                            JumpUtils.activityJump(view.context, R.string.djh_news_details, Bundle().apply {
                                putInt("id", adapter.getItemData(position).id)
                                putInt("userId", adapter.getItemData(position).user.id)
                                putInt("comment_type", 2)
                            })

                        }
                        70,
                        71,
                        72 -> {
                            JumpUtils.activityJump(view.context, R.string.djh_news_details, Bundle().apply {
                                putInt("id", adapter.getItemData(position).id)
                                putInt("userId", adapter.getItemData(position).user.id)
                                putInt("comment_type", 2)
                            })

                        }
                        // Types 64 and 73 open the player from the item's list-page url and page
                        // index rather than from a converted video bean.
                        64, 73 -> {
                            val intent = Intent()
                            intent.putExtra("news_url", itemData.url_listpage)
                            intent.putExtra("news_pos", itemData.urlPageIndex)
                            intent.putExtra("id", itemData.id)
                            intent.putExtra("comment_type", 1)
                            DjhChannelVideoPlayerActivity.startSortVideoPlayer(mLifecycleOwner, intent)



                        }
                    }
                }
            }
            R.id.share_icon_root -> {
                VideoUtils.share(itemData, mLifecycleOwner)

            }
            R.id.comment_user_face_id, R.id.u_name_id -> {

                // Profile taps, like delete taps below, do nothing when the item has no user.
                itemData.user?.let {
                    val jumpTo = view.context.resources.getString(R.string.personal_detail_path)
                    JumpUtils.activityJump(view.context, jumpTo, Bundle().apply {
                        putInt("userId", it.id)
                    })
                }
            }
            R.id.delete_id -> {
                //删除
                itemData.user?.let {
                    DeletePopWindow(view.context).apply {
                        bindArticle(itemData.id, it.id, it.name)
                        showAt(view)
                    }
                }
            }
            R.id.more_root_click -> {
                // Only types 8 and 9 have a list route; any other type returns before navigating.
                var routeList = 0
                when (itemData.type) {
                    8 -> {
                        //自由宣言
                        routeList = R.string.freely_list_topic
                    }
                    9 -> {
                        //圈列表
                        routeList = R.string.circle_list
                    }
                    else -> {
                        return
                    }
                }
                JumpUtils.activityJump(view.context, view.context.resources.getString(routeList))
            }

            R.id.itemcircle -> {
                JumpUtils.activityJump(
                    view.context,
                    view.context.resources.getString(R.string.DJ_PATH_CIRCLE_DETAIL),
                    Bundle().apply {
                        // The circle id is converted with toInt before it is put as the id extra.
                        putInt("id", mAdapter.getItemData(position).circle.id.toInt())
                    }
                )
            }
        }
    }


}
