/*
 * MallViewHolder fills one points-mall card inside a RecyclerView. The card has a header that
 * opens a points page for logged-in users, a two-column grid of four task shortcuts, a button that
 * opens the mall, and a banner carousel of NewsBean column items. Each call to bind() builds new
 * adapters for the grid and the banner and then hands them their data. A task tap mostly posts a
 * tab position on an event bus, and some taps then open a dialog after a short delay on the main
 * looper.
 */
package com.pribevan.xsb_mine.fragment.mineViewHolder.viewHolder

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnefen.torvitix.djh.fragment.FreelyAllSendDialog
import com.lorvivan.base.pugin.PluginManager
import com.lorvivan.base.pugin.imp.ListenNewsPlugin
import com.lorvivan.base.utils.EventBusUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.mvp.utils.AppManager
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.SPUtil
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_mine.R
import com.pribevan.xsb_mine.databinding.XsbMineBottomCommonPointMallBannerItemBinding
import com.pribevan.xsb_mine.databinding.XsbMineBottomCommonPointMallBinding
import com.pribevan.xsb_mine.databinding.XsbMineBottomCommonPointMallReclcyerItemBinding
import com.pribevan.xsb_mine.fragment.mineViewHolder.MineConfigAdapter
import com.pribevan.xsb_mine.fragment.mineViewHolder.viewHolder.ItemType.TYPE_TASK_LISTEN_NEWS
import com.pribevan.xsb_mine.fragment.mineViewHolder.viewHolder.ItemType.TYPE_TASK_LOOK_NEWS
import com.pribevan.xsb_mine.fragment.mineViewHolder.viewHolder.ItemType.TYPE_TASK_LOOK_VIDEO
import com.pribevan.xsb_mine.fragment.mineViewHolder.viewHolder.ItemType.TYPE_TASK_PUBLISH
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.utils.GlideAppUtils

class MallViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView) {
    /**
     * Builds a new anonymous grid adapter each time it is called, and setViewData attaches data
     * binding to each row's item view.
     */
    private fun getTaskItemAdapter(): BaseRecyclerAdapter<ItemBean, BaseRecycleViewHolder>{
        return object :BaseRecyclerAdapter<ItemBean,BaseRecycleViewHolder>(R.layout.xsb_mine_bottom_common_point_mall_reclcyer_item){
            override fun setViewData(holder: BaseRecycleViewHolder?, data: ItemBean?, position: Int) {
                val binding = DataBindingUtil.bind<XsbMineBottomCommonPointMallReclcyerItemBinding>(holder!!.itemView);
                binding?.let {
                    it.name.text=data?.name
                    // Every ItemBean must carry a non-null iconRes, because the !! throws if data
                    // or iconRes is null.
                    it.icon.setImageResource(data?.iconRes!!)
                    val context = binding.root.context
                    binding.root.setOnClickListener {
                        // A null type does nothing, and so does any type not listed here, since
                        // this when is used as a statement.
                        when(data?.type){
                            TYPE_TASK_LISTEN_NEWS->{
                                // Posts position 0 on the shared bus, then shows the listen-news
                                // dialog from the plugin 200 ms later on the main looper rather
                                // than right away.
                                EventBusUtils.get("MAIN_UPDATE_SELECT_POSITION", Int::class.java).post(0)
                                Handler(Looper.getMainLooper()).postDelayed({
                                    PluginManager.getPlugin(ListenNewsPlugin::class.java)
                                        .showListenNewsDialog()
                                },200)
                            }
                            TYPE_TASK_LOOK_NEWS->{
                                EventBusUtils.get("MAIN_UPDATE_SELECT_POSITION", Int::class.java).post(0)


                            }
                            TYPE_TASK_LOOK_VIDEO->{
                                // Same bus as the other tasks, but this one asks for position 2
                                // instead of 0.
                                EventBusUtils.get("MAIN_UPDATE_SELECT_POSITION", Int::class.java).post(2)

                            }
                            TYPE_TASK_PUBLISH->{
                                // When the flag was never stored it counts as true, so this
                                // form-home path is the default.
                                if (SPUtil.get().getBoolean("enableH5Forum", true)){
                                    // If no form_home string is stored, the tap does nothing.
                                    // Otherwise publish=1 is appended to its query, so for example
                                    // "forum?x=1" becomes "forum?x=1&publish=1".
                                    SPUtil.get()?.getString("form_home")?.let {
                                        val targetUri = Uri.parse(it).buildUpon().appendQueryParameter("publish", "1").build().toString()
                                        JumpUtils.activityJump(context, targetUri)
                                    }
                                }else{
                                    val currentActivity = AppManager.getAppManager().currentActivity() as FragmentActivity
                                    // Jumps to the personal detail route first, then shows the
                                    // send dialog tagged "publish" after 300 ms.
                                    JumpUtils.activityJump(context, R.string.personal_detail_path)
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        val allSendDialog = FreelyAllSendDialog()
                                        // The current activity is looked up again when the delayed
                                        // block runs, so the dialog attaches to whatever activity
                                        // is on top at that moment. The cast throws if that
                                        // activity is not a FragmentActivity.
                                        allSendDialog.show((AppManager.getAppManager().currentActivity() as FragmentActivity).supportFragmentManager,"publish")
                                    },300)


                                }

                            }
                            null -> {}
                        }
                    }
                }
            }

        }
    }
    /**
     * Banner adapter whose click handler captures the given context for its jumps.
     */
    private fun getAdapter(context: Context): BaseBannerAdapter<NewsBean> {
        return object :BaseBannerAdapter<NewsBean>(){

            override fun getLayoutId(viewType: Int): Int = R.layout.xsb_mine_bottom_common_point_mall_banner_item

            override fun bindData(
                holder: BaseViewHolder<NewsBean>?,
                data: NewsBean?,
                position: Int,
                pageSize: Int
            ) {

                val itemView = holder!!.itemView
                DataBindingUtil.bind<XsbMineBottomCommonPointMallBannerItemBinding>(itemView)?.let {
                    // Uses only the first entry of list_pics, which is null when the list is null
                    // or empty.
                    GlideAppUtils.setImagePathWithTag(it.icon, data?.list_pics?.firstOrNull())
                    it.content.text=data?.list_title
                    it.root.setOnClickListener {
                        // Tapping a banner page jumps to that item's url.
                        JumpUtils.activityJump(context,data?.url)

                    }
                }
            }

        }
    }
    /**
     * Runs again on every rebind, so the click listeners, both adapters and all banner settings
     * are set up fresh each time.
     */
    fun bind(newsBean: NewsBean){
        val binding = XsbMineBottomCommonPointMallBinding.bind(itemView)
        val context = itemView.context
        binding.topThumb.setOnClickListener {
            //跳转积分详情页
            if (XSBCoreApplication.getInstance().isLogin(true)) {
                val tenantId = XSBCoreApplication.getInstance().getTENANT_ID()
                // The tenant id is formatted into the query of the user-center path.
                val path =String.format("/webFunction/userCenter?tenantId=%1s&gaze_control=023", tenantId)
                JumpUtils.activityJump(context, path);
            }
        }
        // Two columns lay out the four tasks below as a 2x2 grid.
        binding.taskRecycler.layoutManager=GridLayoutManager(context,2)
        val adapter = getTaskItemAdapter()
        binding.taskRecycler.adapter=adapter
        val datas = arrayOf(
                ItemBean(R.drawable.icon_mine_listen_news, "听新闻", TYPE_TASK_LISTEN_NEWS),
                ItemBean(R.drawable.icon_mine_look_news, "看新闻", TYPE_TASK_LOOK_NEWS),
                ItemBean(R.drawable.icon_mine_look_video, "看视频", TYPE_TASK_LOOK_VIDEO),
                ItemBean(R.drawable.icon_mine_publish, "发作品", TYPE_TASK_PUBLISH))
        adapter.setData(datas.asList())
        binding.topThumb2.setOnClickListener {
            //跳转积分商城页面
            JumpUtils.activityJump(context,MineConfigAdapter.mallPath)
        }
        val bannerMall = binding.bannerMall
        // The banner's own indicator is hidden. The binding's indicator view is used instead, with
        // its sizes taken from dimension resources.
        bannerMall.setIndicatorSlideMode(2)
        bannerMall.indicatorStyle=4
        // Whether the carousel loops follows the bean's cycle_carousel flag.
        bannerMall.setCanLoop(newsBean.cycle_carousel)
        bannerMall.indicatorGravity = 0
        bannerMall.indicatorSliderWidth = context.resources.getDimensionPixelSize(R.dimen.DIMEN_13DP)
        bannerMall.setIndicatorHeight(context.resources.getDimensionPixelSize(R.dimen.DIMEN_3DP))
        bannerMall.setIndicatorSliderGap(context.resources.getDimensionPixelSize(R.dimen.DIMEN_5DP))
        bannerMall.setIndicatorVisibility(View.GONE)
        bannerMall.setIndicatorView(binding.indicator)
        bannerMall.setIndicatorSliderColor(ContextCompat.getColor(context,R.color.color_eeeeee), ContextCompat.getColor(context,R.color.color_417ce5))
        // create is called even when the list is null or empty, and the visibility block below
        // handles that case.
        bannerMall.setAdapter(getAdapter(context))?.create(newsBean.column_news_list)
        // A null or empty list shows the empty placeholder and hides the banner.
        if (newsBean.column_news_list.isNullOrEmpty()){
            binding.emptyShopping.visibility=View.VISIBLE
            binding.bannerMall.visibility=View.GONE
        }else{
            binding.emptyShopping.visibility=View.GONE
            binding.bannerMall.visibility=View.VISIBLE
            // The indicator only shows when there is more than one page: a size of 1 hides it and
            // a size of 2 shows it.
            binding.indicator.visibility=if (newsBean.column_news_list.size<=1) View.GONE else View.VISIBLE
        }
    }
}
