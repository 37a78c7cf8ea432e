/*
 * Shows a bottom-anchored dialog that offers several publishing and navigation choices. It also
 * shows the current user's avatar, nickname and drafts count. When the view is created, init loads
 * the user over the network, registers click listeners and hides two choices if show was called
 * with the tag "showCircle". Each click opens its destination and then dismisses the dialog. The
 * flag must be set in show before the view exists, because init reads it only once.
 */
package com.melnefen.torvitix.djh.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.FragmentManager

import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.melnefen.torvitix.attendance.base.BaseDialogFragment
import com.melnefen.torvitix.attendance.utils.display
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.editer.NewEditorMainActivity
import com.melnefen.torvitix.djh.activity.sendvideo.VideoSelectMainActivity
import com.melnefen.torvitix.djh.activity.sqpush.FreelySendWToutiaoActivity
import com.melnefen.torvitix.djh.bean.user.UserInfo
import com.melnefen.torvitix.djh.databinding.FreelyAllSendDialogBinding
import com.melnefen.torvitix.newsdetail.FreelyUserMainActivity
import com.lorvivan.base.pugin.PluginManager
import com.lorvivan.base.pugin.imp.DJChannelPlugin
import com.pribevan.mvp.utils.JumpUtils
import com.selrovel.passport.util.SharedPreferencesUtil

/**
 *  All send dialog
 */
class FreelyAllSendDialog : BaseDialogFragment<FreelyAllSendDialogBinding>(),
    View.OnClickListener {

    /**
     * Only show sets this, and nothing resets it to false, so an instance shown once with
     * "showCircle" keeps fwz and fts hidden on later shows.
     */
    private var mVisable: Boolean = false

    /**
     * Requests "/users" and, after await returns, fills the labels; for example, drafts = 3 makes
     * the label text end in "(3)".
     */
    private fun getUserinfo() {
        scopeNetLife {
            val userInfo = Get<UserInfo>("/users").await()
            binding.draftsNumId.text = "草稿箱(${userInfo.drafts})"
            binding.commentUserFaceId.display(userInfo.face)
            binding.userNameId.text = userInfo.nick
        }
    }

    /**
     * Runs from onViewCreated, so the binding views exist, and mVisable was already fixed by show;
     * true hides both fwz and fts, and false shows them.
     */
    private fun init() {
        getUserinfo()
        binding.fsp.setOnClickListener(this)
        binding.fwz.setOnClickListener(this)
        binding.fsq.setOnClickListener(this)
        binding.fwz.visibility = if (mVisable) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.fts.visibility = if (mVisable) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.userRootId.setOnClickListener(this)
        binding.draftsNumId.setOnClickListener(this)
        binding.sharedCancalId.setOnClickListener(this)
        binding.fts.setOnClickListener(this)
    }

    /**
     * Every branch, including a click on an unmatched view, reaches dismiss, so the dialog never
     * stays open after a tap.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.fsp -> {
                val intent = Intent()
                intent.setClass(requireActivity(), VideoSelectMainActivity::class.java)
                requireActivity().startActivity(intent)
            }

            binding.fsq -> {
                FreelySendWToutiaoActivity.startSendWToutiao(requireActivity())
            }

            binding.fwz -> {
                NewEditorMainActivity.sendArticleActivity(requireActivity())
            }

            binding.fts -> {
                JumpUtils.activityJump(
                    requireActivity(),
                    "https://api.portal.example/file/app/index.html#/invitation"
                )
            }

            binding.userRootId -> {
                PluginManager.getPlugin(DJChannelPlugin::class.java)
                    .openPersonalDetail(requireActivity(), SharedPreferencesUtil.getInstance().getUserId())
            }

            binding.draftsNumId -> {
                val intent = Intent()
                intent.putExtra("pos", 4)
                intent.setClass(requireActivity(), FreelyUserMainActivity::class.java)
                requireActivity().startActivity(intent)
            }

            else -> {}
        }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature must be requested before content is set, which is why this comes before
        // super.onCreateView builds the view.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setCanceledOnTouchOutside(true)
        // This full-screen size is temporary; onStart later sets the height to WRAP_CONTENT, so
        // the final window is full width, content height and pinned to the bottom by the gravity
        // below.
        val window2 = dialog!!.window
        if (window2 != null) {
            window2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        window2!!.setWindowAnimations(R.style.popupAnimation)
        window2.setGravity(Gravity.BOTTOM)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Auto adapt size
        if (dialog != null) {
            val window = dialog!!.window
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // init runs before the base class's onViewCreated.
        init()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A null tag or any other tag leaves the flag as it was.
        if (tag != null && tag == "showCircle") {
            mVisable = true
        }
        super.show(manager, tag)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FreelyAllSendDialogBinding {
        // Inflated without a parent, so the root's XML layout params are not applied; the window
        // size comes from onCreateView and onStart instead.
        return FreelyAllSendDialogBinding.inflate(inflater)
    }
}
