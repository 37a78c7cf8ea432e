/*
 * Lets a user pick forum tags in a dialog anchored to the bottom of the screen and hands the
 * picked list to a caller-supplied callback. Two MultiTypeAdapters share the mutable
 * selectedTagList and the isSelect flag on each ForumTagData. Tapping a tag in the full grid flips
 * its flag and adds or removes it, and the delete action in the picked grid clears the flag and
 * removes it; both grids are redrawn after every change. onCreate reads arguments from one of the
 * newInstance factories and fills the full grid from a passed list or a network request.
 * onViewCreated then binds the grids and shapes the window.
 */
package com.tormenix.xsb_richEditText.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumTagSelectLayoutBinding
import com.tormenix.xsb_richEditText.adapters.viewholder.ForumTagContentItemHolder
import com.tormenix.xsb_richEditText.adapters.viewholder.ForumTagItemClickListener
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.base.multitype.MultiTypeAdapter
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.models.ForumTagData
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.utils.ToastUtils
import com.pribevan.utils.dp
import com.pribevan.view.divider.RecycleItemDecoration
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import java.io.Serializable

/**
 * Bottom sheet for picking forum tags. The lower grid lists every tag, and the upper grid shows
 * the ones picked so far. Results go back through the callback, which a recreated dialog (made
 * through the no-argument constructor) no longer has: it closes at once.
 */
class TagSelectDialog(val callback: TagSelectCallback) : DialogFragment() {
    /**
     * Gives a callback whose onSelected does nothing and which inherits the empty onCancel, so the
     * confirm and cancel buttons reach no caller.
     */
    constructor() : this(object : TagSelectCallback {
        override fun onSelected(dialogFragment: DialogFragment, list: List<ForumTagData>) {}
    })

    //主题
    var bean: ForumSubjectData? = null

    //主题id
    var subjectId: String? = null

    //标签集合
    var tagList: List<ForumTagData>? = null

    /**
     * Assigned in onCreateView, so touching it earlier (for example, a click handler firing before
     * the view exists) throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ForumTagSelectLayoutBinding

    //已选的标签集合
    var selectedTagList: MutableList<ForumTagData> = mutableListOf()

    //已选择的标签的显示adapter
    val selectedAdapter: MultiTypeAdapter by lazy {
        // initView sets selectedTagList as this adapter's items, and the click handlers below edit
        // that list and then notify.
        MultiTypeAdapter().apply {
            register(
                ForumTagData::class.java,
                ForumTagContentItemHolder(object : ForumTagItemClickListener {

                    override fun onClickItem(data: Any, position: Int) {
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onClickItemDelete(data: Any, position: Int) {
                        // The flag is cleared on the tapped object itself, and remove() drops the
                        // first list entry equal to it.
                        if (data is ForumTagData) {
                            data.isSelect = false
                            selectedTagList.remove(data)
                            if (selectedTagList.size == 0) {
                                mBinding.tvSelectedTag.visibility = View.GONE
                            }
                            //查找 总Adapter 中的该 标签 状态刷新
                            val indexTag: Int = selectingAdapter.items.indexOf(data)
                            // indexOf returns -1 when the tag is not in the full list, for
                            // instance before loadTagList has filled it; getOrNull(-1) is null, so
                            // the apply below is skipped.
                            val tagData = (selectingAdapter.items.getOrNull(indexTag) as? ForumTagData)

                            tagData?.apply {
                                isSelect = false
                            }


                            // Both grids must be redrawn: the picked grid lost an item, and the
                            // full grid must show the cleared flag.
                            selectedAdapter.notifyDataSetChanged()
                            selectingAdapter.notifyDataSetChanged()
                        }
                    }
                }, true)
            )
        }
    }

    //所有待选择标签的adapter
    val selectingAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                ForumTagData::class.java,
                ForumTagContentItemHolder(object : ForumTagItemClickListener {

                    // 点击切换标签的选中状态
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onClickItem(data: Any, position: Int) {
                        if (data is ForumTagData) {
                            // A second tap on a picked tag clears it again, so the full grid works
                            // as an on/off toggle.
                            data.isSelect = !data.isSelect
                            if (data.isSelect) {
                                selectedTagList.add(data)
                            } else {
                                selectedTagList.remove(data)
                            }
                            // The header tracks the list size, e.g. it hides when the last of one
                            // picked tag is toggled off (size 1 → 0).
                            mBinding.tvSelectedTag.visibility = if (selectedTagList.size == 0) View.GONE else View.VISIBLE
                            selectedAdapter.notifyDataSetChanged()
                            selectingAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onClickItemDelete(data: Any, position: Int) {
                    }
                }, false)
            )
        }
    }

    private fun initView() {

        // Both grids use three columns.
        val layoutManager = GridLayoutManager(context, 3)
        mBinding.rvSelectedTag.layoutManager = layoutManager
        mBinding.rvSelectedTag.adapter = selectedAdapter
        selectedAdapter.items = selectedTagList
        // selectedTagList is public, so a caller may fill it before showing; the header starts
        // visible in that case.
        mBinding.tvSelectedTag.visibility = if (selectedTagList.size == 0) View.GONE else View.VISIBLE

        val layoutManagerSelecting = GridLayoutManager(context, 3)
        mBinding.rvSelectingTag.layoutManager = layoutManagerSelecting
        mBinding.rvSelectingTag.adapter = selectingAdapter

        // The same decoration object, built with a 10dp value, is added to both grids.
        val itemDecoration: RecycleItemDecoration = RecycleItemDecoration(dp(10f))
        mBinding.rvSelectedTag.addItemDecoration(itemDecoration)
        mBinding.rvSelectingTag.addItemDecoration(itemDecoration)
    }

    private fun initWindow() {
        // Returns early when the fragment has no dialog, leaving the window untouched.
        val dialog = dialog ?: return

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Dismisses even after state is saved; returning true keeps the back key from
                // reaching the dialog's default handling.
                dismissAllowingStateLoss()
                true
            } else {
                false
            }
        }
        val window = dialog.window ?: return
        // A transparent background lets the layout's own background show; bottom gravity with full
        // width anchors the dialog like a sheet.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The changed attributes only take effect once written back to the window.
        window.attributes = params //设置生效
    }

    //刷新所有标签的adapter
    fun initSelectingAdapter(items: List<ForumTagData>) {
        // Replaces the whole full grid; called from onCreate with the passed list and from the
        // network success handler.
        selectingAdapter.items = items
        selectingAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first factory puts a topic and a tag list; the second puts only a subject id.
        arguments?.apply {
            bean = getSerializable(ARG_TOPIC) as? ForumSubjectData
            subjectId = getString(ARG_ID)
            // as? gives null when the key is absent, so the block below is skipped.
            val tempSelectedList = getSerializable(ARG_TAG_LIST) as? MutableList<ForumTagData>


            if (tempSelectedList is List<*>) {
                // The passed list fills the full grid, not the picked one.
                initSelectingAdapter(items = tempSelectedList as List<ForumTagData>)
            }

            if (!TextUtils.isEmpty(subjectId)) {
                // Requests tags only when a non-empty id came in, which is the second factory's
                // path.
                loadTagList()
            }
        }
        // setStyle is called here because it must run before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = View.inflate(context, R.layout.forum_tag_select_layout, null)
        mBinding = ForumTagSelectLayoutBinding.bind(view)

        mBinding.tvConfirm.setOnClickListener {
            //确认回调
            callback.onSelected(this@TagSelectDialog, selectedTagList)
            dismissAllowingStateLoss()
        }

        mBinding.tvIgnore.setOnClickListener {
            // 忽略
            if (TextUtils.isEmpty(subjectId)) {
                // With no subject id, Ignore reports an empty list; with an id it only dismisses
                // and reports nothing.
                callback.onSelected(this@TagSelectDialog, mutableListOf())
            }
            dismissAllowingStateLoss()
        }

        mBinding.tvCancel.setOnClickListener {
            //取消回调
            callback.onCancel(this@TagSelectDialog)
            dismissAllowingStateLoss()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs mBinding from onCreateView, and initWindow needs the dialog, which exists
        // by this point.
        initView()
        initWindow()
    }

    //请求标签
    private fun loadTagList() {
        // The trailing 0 matches netRequestCode on both annotated handlers below.
        CreateTaskFactory.createTask(object : NetCallBack() {

            @MvpNetResult(isSuccess = true, netRequestCode = 0)
            fun success(forumTopicData: List<ForumTagData>?) {
                //判断是否需要选中
                forumTopicData?.apply {
                    // For each picked tag, the fetched tag with the same id is flagged and written
                    // back at index i. For example, picked [A(id 5)] with fetched [X(3), Y(5)]
                    // leaves Y flagged and picked as [Y]. Both grids then hold the same object, so
                    // later remove and indexOf calls find it.
                    if (selectedTagList.size > 0) {
                        var i = 0
                        selectedTagList.forEach {
                            forumTopicData.forEachIndexed { index, forumTagData ->
                                if (TextUtils.equals(forumTagData.id, it.id)) {
                                    forumTagData.isSelect = true
                                    selectedTagList.set(i, forumTagData)
                                }
                            }
                            i++
                        }
                    }
                    initSelectingAdapter(forumTopicData)
                }
            }

            @MvpNetResult(isSuccess = false, netRequestCode = 0)
            fun fail(errorMsg: String, errorCode: Int) {
                // Shows the server's error text; the full grid keeps whatever it held before.
                ToastUtils.showToast(context, errorMsg)
            }
        }, NetApiInstance.getNetApi().getForumTagList(subjectId), 0)
    }


    /**
     * onCancel has an empty default, so implementers need only onSelected.
     */
    interface TagSelectCallback {
        fun onCancel(dialogFragment: DialogFragment) {
        }
        fun onSelected(dialogFragment: DialogFragment, list: List<ForumTagData>)
    }

    companion object {

        //主题对象
        const val ARG_TOPIC = "arg_topic"

        //主题Id
        const val ARG_ID = "arg_subjectId"

        const val ARG_TAG_LIST = "arg_tag_list"  //标签列表

        fun newInstance(bean: ForumSubjectData, tagData: List<ForumTagData>, callback: TagSelectCallback): TagSelectDialog {
            return TagSelectDialog(callback).apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_TOPIC, bean)
                    // The as cast throws ClassCastException if the given list type is not
                    // Serializable.
                    putSerializable(ARG_TAG_LIST, tagData as Serializable)
                }
            }
        }

        fun newInstance(subjectId: String?, callback: TagSelectCallback): TagSelectDialog {
            return TagSelectDialog(callback).apply {
                arguments = Bundle().apply {
                    // A null id is stored as-is; TextUtils.isEmpty(null) is true, so no request is
                    // made, and Ignore reports an empty list.
                    putString(ARG_ID, subjectId)
                }
            }
        }
    }
}
