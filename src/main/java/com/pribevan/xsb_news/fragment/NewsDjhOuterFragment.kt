/*
 * Acts as a news tab whose page is another fragment placed into an empty frame layout. The hosted
 * fragment is given through the constructor and added as a child in onStart if not yet added. Hide
 * and show of this tab are passed on to it as direct onPause and onResume calls, and
 * notifyFragmentFlash also posts true on the "DjhVerticalFragment" EventBusUtils channel.
 */
package com.pribevan.xsb_news.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorvivan.base.utils.EventBusUtils
import com.pribevan.xsb_news.R

/**
 * 由 news tab 作为容器 装载自定义的 fragment
 *
 */
class NewsDjhOuterFragment : NewsTabFragment {
    private var mFragment: Fragment? = null  //新闻tab 自定义加载的 fragment

    /** 必须要有一个构造方法 */
    constructor() : super()

    override fun isDarkMode(): Boolean {
        return true  //默认全黑
    }

    /**
     * The hosted fragment lives only in this field; an instance made with the no-argument
     * constructor has none and shows just the empty frame.
     */
    constructor(nFragment: Fragment) : this() {
        this.mFragment = nFragment
    }

    override fun notifyFragmentFlash() {
        super.notifyFragmentFlash()
        // Runs the base refresh first, then posts true so the listener on that channel can react.
        EventBusUtils.get("DjhVerticalFragment").post(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.frag_empty_framlayout, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Records the hidden state as a tag on the child's root view, keyed by that view's id;
        // nothing happens when the child has no view yet.
        mFragment?.view?.setTag(mFragment?.view?.id ?: 9999, hidden)
        if (hidden) {
            // The child's lifecycle methods are called directly when this tab is hidden or shown.
            mFragment?.onPause()
        } else {
            mFragment?.onResume()
        }
    }


    /**
     * The child replaces whatever is in fef_empty_flayout and the transaction is added to the
     * child back stack.
     */
    override fun onStart() {
        super.onStart()
        //加载 自定义的 fragment
        if (mFragment != null && !mFragment!!.isAdded) {
            // Runs only while the child is not yet added, so it is attached once.
            childFragmentManager.beginTransaction()
                .replace(R.id.fef_empty_flayout, mFragment!!)
                .addToBackStack(null)
                .commit()
        }
    }

}
