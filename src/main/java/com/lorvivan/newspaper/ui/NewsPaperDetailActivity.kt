/*
 * Shows one newspaper article on a screen whose web view renders the article's HTML body. The
 * launching bundle supplies three ids. initView creates the view model, sets up the title bar and
 * loading view, observes the detail LiveData and then requests the detail. Each emitted bean is
 * bound to the layout and loaded into the web view. Sharing reads the latest bean from that same
 * LiveData.
 */
package com.lorvivan.newspaper.ui

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider

import com.lorvivan.newspaper.bean.NewsPaperDetailBean
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.R
import com.pribevan.mvp.utils.UMengToolsInit
import com.pribevan.utils.ShareUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_news.databinding.ActivityNewsPaperDetailBinding

class NewsPaperDetailActivity : BaseVBActivity<ActivityNewsPaperDetailBinding>() {
    private var mViewModel: NewsPaperViewModel? = null
    private var b_id: String = ""
    private var paper_id: String = ""
    private var id: String = ""

    /**
     * A missing key becomes an empty string, so getPaperDetail never receives null ids.
     */
    override fun onArgumentsHandle(bundle: Bundle) {
        b_id = bundle.getString("b_id", "")
        paper_id = bundle.getString("paper_id", "")
        id = bundle.getString("id", "")
    }

    /**
     * Does nothing until the detail LiveData holds a bean. It then passes the article title and
     * share URL to the dialog, with empty strings for the other two fields.
     */
    override fun onRightOneClick(view: View?) {
        mViewModel?.apply {
            newPaperDetailLiveData?.apply {
                (value as NewsPaperDetailBean?)?.apply {
                    ShareUtils.showShareDialog(
                        this@NewsPaperDetailActivity, UMengToolsInit.ShareBean(
                            news_title,
                            shareInfo?.url,
                            "",
                            ""
                        ), null
                    )
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun initView(mViewBinding: ActivityNewsPaperDetailBinding?) {
        mViewModel = ViewModelProvider(this)[NewsPaperViewModel::class.java]
        mViewBinding?.apply {
            //初始化标题
            title.title = ""
            title.setRightOneImge(R.drawable.app_navigation_icon_share)
            title.setOnRightClickListener { _, _ ->
                ToastUtils.showToast(this@NewsPaperDetailActivity, "分享")
            }
            setTitleView(title)
            // The block given to the loading view repeats the same detail request with the stored
            // ids.
            initLoadingView(mViewModel, loading) {
                mViewModel?.getPaperDetail(b_id, paper_id, id)
            }
        }

        mViewModel?.apply {
            newPaperDetailLiveData.observe(this@NewsPaperDetailActivity) {
                mViewBinding?.model = it
                // Null content loads an empty page. With a null base URL, relative links in the
                // HTML have no site to resolve against.
                mViewBinding?.web?.loadDataWithBaseURL(null, it.content ?: "", "text/html", "UTF-8", null)
            }
            this.getPaperDetail(b_id, paper_id, id)
        }
    }

}
