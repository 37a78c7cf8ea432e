/*
 * Lets a user pick a vote or PK activity component for a forum post, after fetching the components
 * available to them. The companion extension opens a session with the token, loads the user's
 * components, then either jumps straight to ForumVotePkActivity when the edit data matches an
 * existing component type, or shows this dialog with the component list in its arguments. The
 * dialog shows one button per type present, launches the editor for the first matching component,
 * and hands the returned detail data to the callback.
 */
package com.tormenix.forum_activity_component.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tormenix.forum_activity_component.Constant
import com.tormenix.forum_activity_component.Constant.ForumComponentType
import com.tormenix.forum_activity_component.ForumActivityComponentViewModel
import com.tormenix.forum_activity_component.ForumVotePkActivity
import com.tormenix.forum_activity_component.R
import com.tormenix.forum_activity_component.data.ActivityComponentData
import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData
import com.tormenix.forum_activity_component.data.UploadActivityComponentData
import com.tormenix.forum_activity_component.data.translate2UploadActivityComponent
import com.tormenix.forum_activity_component.databinding.DialogSelectVoteBinding
import com.tormenix.forum_activity_component.ext.showToast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Takes the callback through its constructor, so a dialog the system re-creates from saved state
 * cannot be rebuilt with one: such a dialog (made through the no-argument constructor) closes at
 * once. It is shown only through showSelectVoteDialog.
 */
class SelectVoteDialog(val callback: SelectVoteInterface) :
    DialogFragment() {
    /**
     * The callback here ignores every edit, so a dialog built this way never reports a result.
     */
    constructor() : this(object : SelectVoteInterface {
        override fun onEditData(data: ForumActivityComponentDetailData) {}
    })

    companion object {
        // Used both by the extension's launch and by the dialog's own launches; onActivityResult
        // acts only on results carrying this code.
        const val REQUEST_CODE: Int = 10400

        const val ARG_COMPONENT_LIST: String = "arg_component_list"

        // This is one flag for the whole process, not per activity: while a fetch runs, further
        // calls from any activity return at once. The finally block clears it, so failures and
        // cancellation also release it.
        var requesting: Boolean = false
        fun FragmentActivity.showSelectVoteDialog(
            token: String,
            data: ForumActivityComponentDetailData? = null,
            callback: SelectVoteInterface
        ) {
            if (requesting) {
                return
            }
            // The coroutine is tied to the activity's lifecycle, so destroying the activity
            // cancels the fetch.
            lifecycleScope.launch {
                requesting = true
                val mAViewModel: ForumActivityComponentViewModel =
                    ForumActivityComponentViewModel()
                try {
                    // getSession runs before getComponentByUser; a throw from either goes straight
                    // to the toast.
                    mAViewModel.getSession(token)
                    val componentList = mAViewModel.getComponentByUser()
                    // With a null or empty component list, nothing is shown and no message
                    // appears.
                    if (!componentList.components.isNullOrEmpty()) {
                        // 编辑数据与已有组件类型匹配时，直接跳转到编辑界面
                        val isHaveHistory = componentList.components.any { component ->
                            data?.let {
                                // activity_type 1 matches a VOTE component and 2 matches a PK one;
                                // with null data or any other type the check is false, so new
                                // posts always reach the dialog.
                                when (it.activity_type) {
                                    1 -> {
                                        component?.type == ForumComponentType.VOTE.number
                                    }

                                    2 -> {
                                        component?.type == ForumComponentType.PK.number
                                    }

                                    else -> false
                                }
                            } ?: false
                        }
                        // Example: editing data with activity_type 2 while the list holds a PK
                        // component skips the dialog entirely.
                        if (isHaveHistory) {
                            val intent =
                                Intent(
                                    this@showSelectVoteDialog,
                                    ForumVotePkActivity::class.java
                                )
                            val bundle = bundleOf(
                                "intent_edit_data" to data,
                                "intent_vote_type" to data!!.activity_type,
                                "intent_activity_component_data" to data.requestActivityComponent
                            )
                            intent.putExtras(bundle)
                            // The result goes back to the host activity, not to a dialog, so
                            // callback is never invoked on this path.
                            startActivityForResult(
                                intent,
                                REQUEST_CODE
                            )
                        } else {
                            // 弹弹窗
                            SelectVoteDialog(callback).apply {
                                // Passing the list through arguments lets initView read it once
                                // the view exists.
                                arguments = bundleOf(
                                    ARG_COMPONENT_LIST to componentList.components
                                )
                            }.show(supportFragmentManager, "SelectVoteDialog")
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrowing keeps cancellation out of the Throwable branch, so it is never
                    // shown as a toast.
                    throw e
                } catch (e: Throwable) {
                    // Errors with no message fall back to the exception description.
                    showToast(e.message ?: e.toString())
                } finally {
                    requesting = false
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: DialogSelectVoteBinding

    /**
     * Null when arguments are missing or the stored value is not a List; the cast does not check
     * element types.
     */
    private var components: List<ActivityComponentData>? = null

    fun initView() {
        components =
            arguments?.get(ARG_COMPONENT_LIST) as? List<ActivityComponentData>

        // A button is made visible only if at least one component of its type exists; repeated
        // types just set the same visibility again.
        components?.let {
            for (i in it.indices) {
                when (it[i].type) {
                    ForumComponentType.PK.number -> {
                        mBinding.clBtnPK.visibility = View.VISIBLE
                    }

                    ForumComponentType.VOTE.number -> {
                        mBinding.clBtnVote.visibility = View.VISIBLE
                    }

                    else -> {

                    }
                }
            }
        }

        mBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Takes the first VOTE component in list order, converts it to upload form and stores its
        // app_id in the shared Constant before launching. If none exists, data stays null and the
        // activity gets a null extra.
        mBinding.clBtnVote.setOnClickListener {
            val intent =
                Intent(requireActivity(), ForumVotePkActivity::class.java)
            var data: UploadActivityComponentData? = null
            components?.let {
                label@ for (i in it.indices) {
                    when (it[i].type) {
                        ForumComponentType.VOTE.number -> {
                            data = it[i].translate2UploadActivityComponent()
                            it[i].app_id?.let {
                                Constant.app_id = it
                            }
                            // Stopping at the first match keeps later VOTE components from
                            // replacing data or overwriting Constant.app_id.
                            break@label
                        }

                        else -> {

                        }
                    }
                }
            }
            // Type 1 marks a vote, the same value activity_type uses in showSelectVoteDialog.
            val bundle = bundleOf(
                "intent_vote_type" to 1,
                "intent_activity_component_data" to data
            )
            intent.putExtras(bundle)
            startActivityForResult(
                intent,
                REQUEST_CODE
            )
        }

        // Works like the vote button, but matches PK components and sends intent_vote_type 2.
        mBinding.clBtnPK.setOnClickListener {
            val intent =
                Intent(requireActivity(), ForumVotePkActivity::class.java)
            var data: UploadActivityComponentData? = null
            components?.let {
                label@ for (i in it.indices) {
                    when (it[i].type) {
                        ForumComponentType.PK.number -> {
                            data = it[i].translate2UploadActivityComponent()
                            it[i].app_id?.let {
                                Constant.app_id = it
                            }
                            break@label
                        }

                        else -> {

                        }
                    }
                }
            }
            val bundle = bundleOf(
                "intent_vote_type" to 2,
                "intent_activity_component_data" to data
            )
            intent.putExtras(bundle)
            // Launched from the fragment, so the result returns to this dialog's onActivityResult.
            startActivityForResult(
                intent,
                REQUEST_CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel or any other request code closes the dialog. An OK result closes it only when
        // it carries a ForumActivityComponentDetailData under "intent_vote_input_result", which
        // goes to the callback first; an OK result without one leaves the dialog open.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.let {
                val result =
                    it.extras?.getSerializable("intent_vote_input_result")
                (result as? ForumActivityComponentDetailData)?.let {
                    callback.onEditData(it)
                    dismiss()
                }
            }
        } else {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            // A transparent background and zero decor padding let the layout reach the screen
            // edges.
            setBackgroundDrawable(ColorDrawable(0))
            decorView.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams = attributes
            // Bottom gravity with full width and content height gives the window a bottom-sheet
            // look.
            lp.gravity = Gravity.BOTTOM
            attributes = lp
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the container plays no part in the root's layout params.
        val view: View = View.inflate(context, R.layout.dialog_select_vote, null)
        mBinding = DialogSelectVoteBinding.bind(view)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so mBinding is already set when initView uses it.
        initView()
    }
}
