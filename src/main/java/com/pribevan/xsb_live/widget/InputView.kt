/*
 * Builds the live-room comment bar, with a hint text that opens a text input dialog and a voice
 * button that hands off to the host. Each tap first checks canComment, then login, and jumps to
 * the login route when the user is not logged in. The host registers an InputListener. It receives
 * the text, media and voice results that the dialog submits. showVoiceButton controls both the
 * bar's voice button and whether the dialog offers voice.
 */
package com.pribevan.xsb_live.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.toast
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.mvvm.model.bean.MediaData
import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity
import com.pribevan.xsb_live.mvvm.view.dialog.TextInputDialog
import kotlin.jvm.JvmOverloads

/**
 * 直播输入框
 */
class InputView @JvmOverloads constructor(context:Context,attrs: AttributeSet? = null) : ConstraintLayout(context,attrs){
     /**
      * Set from the inflated layout's view with id root. setTheme paints its background.
      */
     var root: View? = null
    private lateinit var mTextHintTv: TextView
    /**
     * Also passed to each new dialog, so calling setShowVoice before showInputDialog decides
     * whether that dialog offers voice.
     */
    private var showVoiceButton :Boolean = true
    lateinit var mVoiceBtn:ImageView
    /**
     * Null until registerInputListener is called. Every callback uses a safe call, so taps and
     * dialog results are dropped until then.
     */
    private var mInputListener:InputListener? = null
    /**
     * Holds the dialog only while it is open, because onDismiss sets it back to null.
     */
    var textDialog: TextInputDialog? = null
    interface InputListener{
        fun requestPermission()
        fun sendMessage(text: String?, images: List<MediaData>, videos: List<MediaData>, originList: List<MediaData>)
        fun sendVoice(voiceUrl:String?,voiceDuration:Int)
    }
    /**
     * Checked before login on both taps. When false, a muted toast is shown and nothing else
     * happens.
     */
    var canComment: Boolean= true
    init {
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_input_view, this, true)
        root = findViewById(R.id.root)
        mTextHintTv = findViewById(R.id.tv_text_hint)
        ClickTracker.setComment_short_word(mTextHintTv)
        mTextHintTv.setOnClickListener {
            if(!canComment){
                "您已被禁言".toast()
                return@setOnClickListener
            }
            if(XSBCoreApplication.getInstance().isLogin.not()) {
                JumpUtils.activityJump(context,R.string.loginregister_bridge_path)
            }else showInputDialog(false, (context as? LiveRoomActivity)?.inputShowVideoButton==true)
        }

        mVoiceBtn = findViewById<ImageView>(R.id.btnVoice).apply {
            // Uses the default true at init time. setShowVoice updates this later.
            visibility = if(showVoiceButton) View.VISIBLE else View.GONE
            setOnClickListener {
                if(!canComment){
                    "您已被禁言".toast()
                    return@setOnClickListener
                }
                if(XSBCoreApplication.getInstance().isLogin.not())JumpUtils.activityJump(context,R.string.loginregister_bridge_path)
                else mInputListener?.requestPermission()
            }
        }
    }
    /**
     * Replaces any earlier listener, so only one receives results.
     */
    fun registerInputListener(mInputListener:InputListener){
        this.mInputListener = mInputListener
    }

    fun setShowVoice(showVoiceButton: Boolean) {
        this.showVoiceButton = showVoiceButton
        mVoiceBtn.visibility = if(showVoiceButton) View.VISIBLE else View.GONE
    }
     /**
      * Type 1 selects the dark background, and every other value selects the light one.
      */
     fun setTheme( themeType: Int ){
         val  bg: Drawable?
         if(themeType == 1){
                bg = ContextCompat.getDrawable(getContext(), R.drawable.bg_input_view_theme_dark)
            }else bg = ContextCompat.getDrawable(getContext(), R.drawable.bg_input_view_theme_light)
            root?.background=bg
        }
    /**
     * Each call builds a new dialog and overwrites textDialog. The context must be a
     * FragmentActivity for show to get its fragment manager. Submitted text and media, and the
     * voice URL and duration from the trailing lambda, go unchanged to the listener.
     */
    fun showInputDialog(showInputVoice: Boolean, showVideo:Boolean) {
        textDialog = TextInputDialog(object : TextInputDialog.ISubmitListener{
            override fun onDismiss() { textDialog = null }

            override fun submit(
                text: String?,
                images: List<MediaData>,
                videos: List<MediaData>,
                originList: List<MediaData>
            ) {
                mInputListener?.sendMessage(text,images,videos,originList)
            }
        }, showVoiceButton = showVoiceButton, showInputVoice = showInputVoice, showVideoButton = showVideo){voiceUrl, duration ->
            mInputListener?.sendVoice(voiceUrl,duration)
        }.apply { show((this@InputView.context as FragmentActivity).supportFragmentManager,TextInputDialog::class.java.simpleName) }
    }
}
