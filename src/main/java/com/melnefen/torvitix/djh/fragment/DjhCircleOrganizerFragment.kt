/*
 * Shows the curators of the circle open in the host activity as a dialog that slides in from the
 * bottom. The window is set up in onCreateView: no title bar, a transparent background, closing on
 * an outside tap, full size, bottom gravity and an enter/exit animation. onStart then shrinks the
 * height to fit the content. onViewCreated reads the circle detail from the host activity's
 * binding and puts its curators into the adapter. Tapping a row opens the personal detail route
 * with that curator's id.
 */
package com.melnefen.torvitix.djh.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import com.melnefen.torvitix.attendance.base.BaseDialogFragment
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.topicircles.CircleDetailMainActivity
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.melnefen.torvitix.djh.databinding.DjhCircieOrganizerFragmengLayoutBinding
import com.melnefen.torvitix.djh.databinding.DjhOrganizerListItemLayoutBinding
import com.pribevan.mvp.utils.JumpUtils

class DjhCircleOrganizerFragment : BaseDialogFragment<DjhCircieOrganizerFragmengLayoutBinding>() {


    /**
     * Each row binds one UserFollowListBean into the item layout through data binding.
     * executePendingBindings applies the values at once, so a recycled row never shows its old
     * data for a frame.
     */
    val mAdapter: BaseVBindingAdapter<UserFollowListBean, DjhOrganizerListItemLayoutBinding> = object : BaseVBindingAdapter<UserFollowListBean, DjhOrganizerListItemLayoutBinding>() {

        override fun bindView(holder: BaseVBindingHolder<UserFollowListBean, DjhOrganizerListItemLayoutBinding>, bean: UserFollowListBean, binding: DjhOrganizerListItemLayoutBinding, position: Int) {
            binding.item = bean
            binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, position: Int): BaseViewHolder {
            return BaseViewHolder(DjhOrganizerListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog!! calls only work while the fragment is shown as a dialog.
        // requestWindowFeature has to run before the content view is added, so it comes before
        // super.onCreateView.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A fully transparent background removes the default dialog frame, so only the layout's
        // own background shows.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.window!!.apply {
            // This first sizing is full screen. onStart later changes the height to WRAP_CONTENT.
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setWindowAnimations(R.style.dialog_bottom_in_out) //设置dialog进入、退出的动画
            setGravity(Gravity.BOTTOM) //设置弹窗内容显示在底部
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // With WRAP_CONTENT height and bottom gravity, the dialog sits at the bottom of the screen
        // and is only as tall as its list.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as CircleDetailMainActivity).binding.detail?.let {
            // This block runs only when the host's detail is not null; otherwise the list stays
            // empty and has no click handler. The cast above throws if the host is any activity
            // other than CircleDetailMainActivity.
            binding.list.apply {
                adapter = mAdapter
                // addData appends the curators to whatever the adapter already holds.
                mAdapter.addData(it.curators)
                // The position indexes the adapter's data, and the chosen item's id goes into the
                // bundle under the key "id".
                setOnItemClickListener { _, position ->
                    JumpUtils.activityJump(requireActivity(), resources.getString(R.string.personal_detail_path), Bundle().apply {
                        putInt("id", mAdapter.getItemData(position).id)
                    })
                }
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DjhCircieOrganizerFragmengLayoutBinding {
        // Inflated without a parent; the dialog window decides the size.
        return DjhCircieOrganizerFragmengLayoutBinding.inflate(inflater)
    }
}
