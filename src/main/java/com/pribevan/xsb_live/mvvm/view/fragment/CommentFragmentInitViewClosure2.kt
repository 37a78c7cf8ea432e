/*
 * Item animator that keeps DefaultItemAnimator's add animation but fixes its length at 100 ms,
 * both when it is read and when it is set.
 */
package com.pribevan.xsb_live.mvvm.view.fragment

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class CommentFragmentInitViewClosure2 internal constructor() : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        return super.animateAdd(holder)
    }

    /**
     * The getter ignores any stored value, so it reports 100 even before setAddDuration is ever
     * called.
     */
    override fun getAddDuration(): Long {
        return 100L
    }

    // The add duration is fixed; any requested value is ignored
    override fun setAddDuration(addDuration: Long) {
        super.setAddDuration(100L)
    }
}
