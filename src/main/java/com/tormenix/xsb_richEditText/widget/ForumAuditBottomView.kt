/*
 * Renders up to four audit action buttons for a forum post and turns each tap into an audit key
 * passed to the callback. Every permission and status setter narrows auditArray and then redraws
 * through updateBottomView. Filtering is cumulative, so a removed label never comes back except
 * when status 4 replaces the whole list. When more than four labels remain, the fourth button
 * becomes "更多", and showMorePop lists the overflow labels in a popup whose items use the same
 * onClickButton path.
 */
package com.tormenix.xsb_richEditText.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumDetailAuditLayoutBinding
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.utils.LogUtils
import com.pribevan.utils.dp

class ForumAuditBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    //完整数组
    private var auditArray: Array<String> =
        arrayOf("删除", "不通过", "通过", "移动", "推荐", "编辑")

    /**
     * Holds the labels from index 3 onward. It is filled only when updateBottomView finds more
     * than four labels, and it is read by showMorePop.
     */
    private var moreArray: Array<String> = emptyArray() //更多按钮下拉数组

    /**
     * A new window is created on each showMorePop call; this field keeps the latest one so an item
     * click can dismiss it.
     */
    private var popupWindow: PopupWindow? = null

    var callback: ForumAuditCallback? = null //回调

    /**
     * This is read when the popup is built, so changes affect only popups opened afterwards.
     */
    var isDarkMode = false //是否是暗黑模式

    /**
     * This is stored before any filtering because hasForumRecommendPermissions checks it later.
     * Call setForumAuditType first.
     */
    private var forumAuditType = 0 //审核状态

    var mBinding: ForumDetailAuditLayoutBinding

    init {
        // The layout is inflated straight into this LinearLayout. The buttons show nothing until a
        // setter calls updateBottomView.
        mBinding = ForumDetailAuditLayoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.forum_detail_audit_layout, this, true))
        mBinding.tvFirst.setOnClickListener { onClickButton(mBinding.tvFirst.text.toString()) }
        mBinding.tvSecond.setOnClickListener { onClickButton(mBinding.tvSecond.text.toString()) }
        mBinding.tvThird.setOnClickListener { onClickButton(mBinding.tvThird.text.toString()) }
        mBinding.tvFourth.setOnClickListener {
            // The fourth button is told apart by its text: "更多" opens the overflow popup, and any
            // other label is dispatched as a normal action.
            if (mBinding.tvFourth.text.toString() == "更多") {
                showMorePop()
            } else {
                onClickButton(mBinding.tvFourth.text.toString())
            }
        }
    }

    /**根据按钮文字设置对应的drawable*/
    private fun getResourceDrawable(tvName: TextView, name: String, isReversePic: Boolean) {
        // Labels with no matching branch get the edit icon. The same fallback is used in
        // onClickButton.
        val tvDrawable = when (name) {
            "删除" -> ContextCompat.getDrawable(tvName.context, R.drawable.ic_forum_audit_delete_drawable)
            "不通过" -> ContextCompat.getDrawable(tvName.context, R.drawable.ic_forum_audit_fail_drawable)
            "通过" -> ContextCompat.getDrawable(tvName.context, R.drawable.ic_forum_audit_pass_drawable)
            "移动" -> ContextCompat.getDrawable(tvName.context, R.drawable.ic_forum_audit_move_drawable)
            "推荐" -> ContextCompat.getDrawable(tvName.context, R.drawable.ic_forum_audit_recommend_drawable)
            "恢复" -> ContextCompat.getDrawable(tvName.context, R.drawable.ic_forum_audit_recover_drawable)
            "编辑" -> ContextCompat.getDrawable(tvName.context, R.drawable.ic_forum_audit_edit_drawable)
            "更多" -> ContextCompat.getDrawable(tvName.context, R.drawable.forum_audit_bottom_more)
            else -> ContextCompat.getDrawable(tvName.context, R.drawable.ic_forum_audit_edit_drawable)
        }
        // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
        // icon draws at zero size. If the lookup returned null, the slot is simply cleared.
        tvDrawable?.setBounds(0, 0, tvDrawable.minimumWidth, tvDrawable.minimumHeight)
        // The popup rows pass true so the icon sits on the left. The bottom bar passes false so
        // the icon sits above the text.
        if (isReversePic) {
            tvName.setCompoundDrawables(tvDrawable, null, null, null)
        } else {
            tvName.setCompoundDrawables(null, tvDrawable, null, null)
        }

    }

    private fun onClickButton(string: String) {
        // Turns a visible label into its key. A label with no match is reported as the edit key.
        // Nothing happens if no callback is set.
        callback?.onClicked(
            when (string) {
                "删除" -> "forum_audit_type_delete"
                "不通过" -> "forum_audit_type_fail"
                "编辑" -> "forum_audit_type_edit"
                "通过" -> "forum_audit_type_pass"
                "移动" -> "forum_audit_type_move"
                "推荐" -> "forum_audit_type_recommend"
                "恢复" -> "forum_audit_type_recover"
                else -> "forum_audit_type_edit"
            }
        )
    }

    private fun showMorePop() {
        // Inflated anew on every open, so the row colours pick up the current isDarkMode.
        val contentView = LayoutInflater.from(context).inflate(R.layout.forum_audit_pop_more, null)
        (contentView.rootView as CardView).setCardBackgroundColor(if (isDarkMode) Color.BLACK else Color.WHITE)
        val rvList = contentView.findViewById<RecyclerView>(R.id.rvList)
        val popMoreAdapter = object : BaseRecyclerAdapter<String, BaseRecycleViewHolder>(R.layout.forum_item_audio_more) {
            override fun setViewData(holder: BaseRecycleViewHolder, data: String, position: Int) {
                with(holder.getView(R.id.tvName) as TextView) {
                    this.text = data
                    getResourceDrawable(this, data, true)
                    isSelected = isDarkMode  //这里面是控制  根据 文字和图片的selected来控制颜色
                }
            }
        }.apply {
            this.setData(moreArray.toMutableList())
            // The clicked item is dispatched exactly like a bar button, and the popup is then
            // closed.
            setOnItemClickListener { view, string, i ->
                onClickButton(string as String)
                popupWindow?.dismiss()
            }
        }
        rvList.adapter = popMoreAdapter
        // Measuring with unspecified specs gives measuredHeight before the window is shown. The y
        // offset below needs that value.
        contentView.measure(0, 0)
        var location = IntArray(2)
        mBinding.tvFourth.getLocationOnScreen(location)
        // Not focusable, and outside touches are allowed, so tapping elsewhere closes it.
        popupWindow = PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,false)
        popupWindow?.isOutsideTouchable = true
        // Places the popup's bottom edge 12dp below the top of the fourth button, and its left
        // edge 12dp left of it. For a 200px-tall popup and a button top at y=1000, with
        // dp(12f)=36, y = 1000 - 200 + 36 = 836.
        popupWindow?.showAtLocation(mBinding.tvFourth, 0, location[0] - dp(12f), location[1] - contentView.measuredHeight + dp(12f))
    }

    private fun updateBottomView() {
        // With no labels left, every slot is hidden. Otherwise the first slot is always shown and
        // each later slot appears only if its index exists.
        if (auditArray.isNotEmpty()) {
            with(mBinding.tvFirst) {
                visibility = View.VISIBLE
                val firstText = auditArray[0]
                getResourceDrawable(this, firstText, false)
                text = firstText
            }
            with(mBinding.tvSecond) {
                visibility = if (auditArray.size > 1) View.VISIBLE else View.GONE
                if (auditArray.size > 1) {
                    val secondText = auditArray[1]
                    getResourceDrawable(this, secondText, false)
                    text = secondText
                }
            }
            with(mBinding.tvThird) {
                visibility = if (auditArray.size > 2) View.VISIBLE else View.GONE
                if (auditArray.size > 2) {
                    val thirdText = auditArray[2]
                    getResourceDrawable(this, thirdText, false)
                    text = thirdText
                }
            }
            with(mBinding.tvFourth) {
                visibility = if (auditArray.size > 3) View.VISIBLE else View.GONE
                if (auditArray.size > 3) {
                    // Example: with all six labels, slots one to three show 删除, 不通过 and 通过. Slot
                    // four shows "更多", and moreArray becomes 移动, 推荐, 编辑. With exactly four labels,
                    // slot four shows the fourth label directly.
                    if (auditArray.size > 4) {
                        moreArray = auditArray.slice(3 until auditArray.size).toTypedArray()
                        val fourthText = "更多"
                        getResourceDrawable(this, fourthText, false)
                        text = fourthText
                    } else {
                        val fourthText = auditArray[3]
                        getResourceDrawable(this, fourthText, false)
                        text = fourthText
                    }
                }
            }
        } else {
            mBinding.tvFirst.visibility = View.GONE
            mBinding.tvSecond.visibility = View.GONE
            mBinding.tvThird.visibility = View.GONE
            mBinding.tvFourth.visibility = View.GONE
        }
    }

    /**是否可编辑*/
    fun hasForumEditPermissions(isEnable: Boolean) {
        // These filters only ever remove labels, so passing true later cannot bring one back.
        if (!isEnable) {
            auditArray = auditArray.filter { it != "编辑" }.toTypedArray()
        }
        updateBottomView()
    }

    /**是否可操作(删除,恢复,通过,不通过)*/
    fun hasForumOperatePermissions(hasPermission: Boolean) {
        if (!hasPermission) {
            auditArray =
                auditArray.filter { it != "删除" && it != "恢复" && it != "通过" && it != "不通过" }
                    .toTypedArray()
        }
        updateBottomView()
    }

    /**是否可推荐*/
    fun hasForumRecommendPermissions(isEnable: Boolean) {
        // This reduces to "type != 1 or not enabled", so 推荐 stays only when it is enabled and the
        // status is 1 (passed). For example, status 0 with true still removes it.
        if (isEnable && forumAuditType != 1 || !isEnable) {
            auditArray = auditArray.filter { it != "推荐" }.toTypedArray()
        }
        updateBottomView()
    }

    fun hasForumTransferPermission(isEnable: Boolean) {
        if (!isEnable) {
            auditArray = auditArray.filter { it != "移动" }.toTypedArray()
        }
        updateBottomView()
    }

    fun setForumAuditCallback(callback: ForumAuditCallback) {
        this.callback = callback
    }


    /**设置审核状态
     * type 0：默认：未处理
     * type 1：通过
     * type 2：不通过
     * type 3：删除
     * type 4：恢复（只显示恢复）
     * type 5：申请删除（没有不通过）
     * */
    fun setForumAuditType(type: Int) {
        forumAuditType = type
        // Splitting a string that has no newline yields one element, so status 4 leaves only the
        // restore button and discards every earlier filter.
        if (type == 4) auditArray = "恢复".split("\n").toTypedArray()
        else if (type == 5) {
            auditArray = auditArray.filter { it != "不通过" }.toTypedArray()
        }
        // Status 1 drops 通过. It runs after the status 4 and 5 branches, so it can combine with
        // neither of them.
        if (forumAuditType == 1) {
            auditArray = auditArray.filter { it != "通过" }.toTypedArray()
        }
        updateBottomView()
    }


    fun setForumAuditBg(isDarkMode: Boolean) {
        this.isDarkMode = isDarkMode
        LogUtils.m("--------setForumAuditBg--------->$isDarkMode")
        // Only the root's direct children are marked selected. Their selectors switch colours from
        // this flag, the same way the popup rows do.
        mBinding.root.children.forEach { it.isSelected = isDarkMode }
        mBinding.root.setBackgroundResource(if (isDarkMode) R.color.black else R.color.white)
    }
}
