/*
 * Shows the department list as a popup anchored to a view and lets the user switch department.
 * initView gets the activity-scoped NewsPaperViewModel and, on each list emission, gives the
 * adapter the list and the current paper id. Tapping a row calls changeDepartment on that shared
 * view model, then dismisses. show(view) records the anchor that onStart uses to size and place
 * the window.
 */
package com.lorvivan.newspaper.dialog

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.lorvivan.base.BaseBottomDialogFragment
import com.lorvivan.newspaper.bean.NewsPaperDepartmentBean
import com.lorvivan.newspaper.ui.NewsPaperViewModel
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.FragmentNewsPaperDialogIndexBinding
import com.pribevan.xsb_news.databinding.LayoutNewsPaperDepartmentItemTextBinding
import kotlin.math.min

class NewsPaperDepartmentDialog :
    BaseBottomDialogFragment<FragmentNewsPaperDialogIndexBinding>() {
    /**
     * The row click reads the dialog's viewModel field when tapped; before initView sets it, the
     * safe call skips changeDepartment but the dialog still dismisses.
     */
    private val itemAdapter =
        object : BaseRecyclerAdapter<NewsPaperDepartmentBean, BaseRecycleViewHolder>(
            R.layout.layout_news_paper_department_item_text
        ) {
            // Stays -1 until setPaperData runs, so no row is highlighted unless a bean's id is -1.
            private var currentPaperId: Int = -1
            // The id is stored before super.setData, so the new list is drawn against the new
            // highlight id.
            fun setPaperData(datas: List<NewsPaperDepartmentBean>, id: Int) {
                this.currentPaperId = id
                super.setData(datas)
            }

            override fun setViewData(
                holder: BaseRecycleViewHolder?,
                data: NewsPaperDepartmentBean,
                position: Int
            ) {
                val itemBinding =
                    DataBindingUtil.bind<LayoutNewsPaperDepartmentItemTextBinding>(holder!!.itemView)
                itemBinding?.let { b ->
                    b.title?.apply {
                        text = data.name
                        // A bean with a null id never equals the Int id, so it is never
                        // highlighted.
                        if (currentPaperId == data.id) {
                            setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_ff3c2c
                                )
                            )
                        } else {
                            setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_666666
                                )
                            )
                        }
                        setOnClickListener {
                            viewModel?.changeDepartment(data)
                            dismiss()
                        }
                    }
                }
            }
        }
    /**
     * Set only by show(view); while null, onStart keeps the window's default size and position.
     */
    private var showView: View? = null
    /**
     * Kept in a field because onStart adds the same padding to the window height.
     */
    private var paddingBottom: Int = 0
    /**
     * Used both for the window width and for the x offset in onStart.
     */
    override fun getExpectWindowWidth(): Int =
        resources.getDimensionPixelSize(R.dimen.DIMEN_115DP)

    override fun bindViewModel() {

    }

    override fun layoutId(): Int = R.layout.fragment_news_paper_dialog_index

    override fun initView() {
        paddingBottom = resources.getDimensionPixelSize(R.dimen.DIMEN_14DP)
        mBinding?.root?.setBackgroundResource(R.drawable.dialog_bg_news_paper_department)
        mBinding?.recyclerView?.setPadding(0, 0, 0, paddingBottom)
        val viewModel = ViewModelProvider(
            requireActivity()
        ).get(NewsPaperViewModel::class.java)
        this.viewModel = viewModel
        // Each emission re-reads currentPaperId, so the highlight follows the view model.
        viewModel?.departmentListLiveData?.observe(this) {
            mBinding?.recyclerView?.adapter = itemAdapter
            itemAdapter.setPaperData(it, viewModel.currentPaperId)
        }
    }

    private var viewModel: NewsPaperViewModel? = null
    override fun getWindowAnimations(): Int {
        return R.style.DIALOG_NEWS_PAPER_DEPARTMENT
    }

    override fun onStart() {
        super.onStart()
        if (showView != null) {
            val rect = Rect()
            showView?.getGlobalVisibleRect(rect)
            dialog?.window?.apply {
                val size = viewModel?.departmentListLiveData?.value?.size!!
                // 计算总高度
                val itemHeight =
                    resources.getDimensionPixelSize(R.dimen.DIMEN_40DP) * min(size, 9)
                val height = itemHeight + paddingBottom
                setLayout(
                    getExpectWindowWidth(),
                    height
                )
                setGravity(Gravity.TOP or Gravity.START)
                val params = attributes
                // Reduces to the anchor's right edge minus half the window width minus 19dp. For
                // example, right edge 700px, width 345px and 19dp as 57px give 700 − 172 − 57 =
                // 471.
                params.x = rect.left +
                        (rect.right - rect.left) - getExpectWindowWidth() / 2 -
                        resources.getDimensionPixelSize(R.dimen.DIMEN_19DP)
                // The window's bottom edge ends one anchor height above the anchor's top. For
                // example, anchor top 200px, height 100px and window 500px give y = −400.
                params.y = rect.top - height -
                        (rect.bottom - rect.top)
                attributes = params
            }
        }
    }

    /**
     * Only this overload sets showView, so the plain show() leaves the default placement.
     */
    fun show(view: View) {
        showView = view
        show()
    }
}
