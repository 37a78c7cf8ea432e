/*
 * Fragment that shows a Tab's external link in a WebView. initData reads the tab from the
 * arguments and asks the activity-scoped PortViewModel for its info. The observer on
 * externalLinkLD skips results for other tabs and loads the string form of tabInfo as the URL.
 */
package com.pribevan.xsb_live.mvvm.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pribevan.xsb_live.databinding.FragmentExternalLinkBinding
import com.pribevan.xsb_live.mvvm.model.bean.Tab
import com.pribevan.xsb_live.mvvm.view.base.BaseFragment
import com.pribevan.xsb_live.mvvm.vm.PortViewModel

/**
 * - 描述: 外链
 */
class ExternalLinkFragment : BaseFragment() {
    var tab: Tab? = null
    private val binding by lazy {
        FragmentExternalLinkBinding.inflate(layoutInflater)
    }
    private val portVM: PortViewModel by lazy { ViewModelProvider(requireActivity()).get(PortViewModel::class.java) }

    override fun initData() {
        //拿实例
        arguments?.let {
            // Tab is set and queried only when the argument is present; otherwise nothing is ever
            // loaded.
            it.getParcelable<Tab>(ARG_TAB)?.let { t ->
                tab = t
                portVM.queryTabInfo(t)
            }
        }
    }

    override fun initObserve() {
        portVM.externalLinkLD.observe(this) {
            // The shared, activity-scoped LiveData may carry other tabs' results, so matching by
            // id keeps each fragment on its own link.
            if (it.id != tab?.id) return@observe

            // tabInfo is used as the URL as is, through toString, with no parsing.
            binding.webView.loadUrl(it.tabInfo.toString())
        }
    }


    override fun initView() {
        // A transparent background lets whatever sits behind the WebView show through until a page
        // draws.
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    companion object {
        private const val ARG_TAB = "tab"

        /**
         * 提供实例
         */
        fun newInstance(tab: Tab?): ExternalLinkFragment {
            // A null tab is accepted; the fragment then never sets tab or loads a URL.
            val fragment = ExternalLinkFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_TAB, tab)
            fragment.arguments = bundle
            return fragment
        }
    }
}
