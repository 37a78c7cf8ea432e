/*
 * Shows one tab's rich-text HTML in a transparent web view, fetched through the activity-scoped
 * PortViewModel. newInstance puts the Tab in the arguments, initData reads it back and asks the
 * view model to query its content, and initObserve renders each matching result. The HTML is
 * wrapped in a div whose text colour follows the host activity's theme, and a stylesheet URL is
 * injected before loading. Link taps open a bottom web dialog instead of navigating inside the
 * view.
 */
package com.pribevan.xsb_live.mvvm.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.pribevan.view.webview.IBaseWebView
import com.pribevan.view.webview.OnWebOperationListener
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_live.databinding.FragmentRichTextBinding
import com.pribevan.xsb_live.mvvm.model.bean.Tab
import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity
import com.pribevan.xsb_live.mvvm.view.base.BaseFragment
import com.pribevan.xsb_live.mvvm.view.dialog.LiveBottomWebDialogFragment
import com.pribevan.xsb_live.mvvm.vm.PortViewModel

class RichTextFragment : BaseFragment() {
    private val binding: FragmentRichTextBinding by lazy { FragmentRichTextBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so every fragment in it shares this view model and its richTextLD.
     */
    private val portVM: PortViewModel by lazy { ViewModelProvider(requireActivity())[PortViewModel::class.java] }
    var tab: Tab? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initData() {
        arguments?.apply {
            tab = getParcelable(ARG_TAB)
            // With no Tab in the arguments nothing is queried, and the observer has no id to
            // match.
            tab?.apply { portVM.queryTabInfo(this) }
        }
    }

    override fun initObserve() {
        portVM.richTextLD.observe(this) {
            // Because the LiveData is shared, it can emit content for other tabs, and this check
            // drops those.
            if (it.id != tab?.id) return@observe
            val env = XSBCoreApplication.getInstance().currentEnvironment
            // The when has only an else branch, so every environment gets the same stylesheet URL.
            val jsAndCss = when (env) {
                else -> "https://assets.example/file/app/xsb-assets/oss-static/app/zmc_naturelive2_index.css"
            }
            binding.webView.setUrlJsAndCss(null, jsAndCss)
            // A LiveRoomActivity whose theme is non-zero gets white text. Theme 0, or any other
            // host activity, gets #222222.
            binding.webView.loadDataWithBaseURL("<div style='color:${if (requireActivity() is LiveRoomActivity && (requireActivity() as LiveRoomActivity).getCurrentTheme() != 0) "#FFFFFF" else "#222222"}'>" + it.tabInfo + "</div>", null, null)
        }
    }

    override fun initView() {
        binding.apply {
            webView.apply {
                isHorizontalScrollBarEnabled = false
                isVerticalScrollBarEnabled = false
                setBackgroundColor(Color.TRANSPARENT)
                setOnWebOperationListener(object : OnWebOperationListener() {
                    override fun shouldOverrideUrlLoading(
                        view: IBaseWebView,
                        resourceRequest: WebResourceRequest,
                        url: String
                    ): Boolean {
                        // A non-empty URL is opened in the dialog and returning true stops the web
                        // view loading it. An empty one falls through to the default handling.
                        if (!TextUtils.isEmpty(url)) {
                            LiveBottomWebDialogFragment(url = url).show(childFragmentManager, "")
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, resourceRequest, url)
                    }
                })
            }
        }
    }

    companion object {
        private const val ARG_TAB = "tab"

        /**
         * Pass the Tab through arguments rather than setting the tab field directly, because
         * initData reassigns the field from the arguments.
         */
        fun newInstance(tab: Tab?) = RichTextFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_TAB, tab) }
        }
    }
}
