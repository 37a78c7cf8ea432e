/*
 * Shows a centered upgrade dialog: the second line shows the nick in a horizontal two-color
 * gradient, and the third line colors and enlarges the count. showDialog packs the nick and count
 * into arguments, onAttach reads them back, and onCreateView builds the texts from those fields,
 * so the arguments must be set before the fragment attaches. The fetch button fills PATH_TEMPLATE
 * with the application's tenant id, passes the result to JumpUtils and closes the dialog. The
 * close image only closes it.
 */
package com.pribevan.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * 通用升级成功弹窗dialog
 */
class PromoteDialog : DialogFragment() {
    private var mNick: String? = null
    private var mCount = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            mNick = it.getString("nick")
            // Bundle.getInt returns 0 for a missing key, so mCount falls back to 0.
            mCount = it.getInt("count")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_promote, container, false)
        val nick: TextView = root.findViewById(R.id.text_second_line)
        nick.text = String.format("升级为%1s", mNick)
        //按角度skewX计算渐变终点
        val skewX: Double = 0.0
        // The text is measured after it has been formatted, so the gradient spans the whole line
        // and not just the nick.
        val width = nick.paint.measureText(nick.text.toString())
        val lg = LinearGradient(
            0f,
            0f,
            (width * cos(Math.toRadians(skewX))).toFloat(),
            (width * sin(Math.toRadians(skewX))).toFloat(),
            intArrayOf(
                Color.parseColor("#824806"),
                Color.parseColor("#FFC756")
            ), null, Shader.TileMode.CLAMP
        )
        nick.paint.shader = lg
        val count: TextView = root.findViewById(R.id.text_third_line)
        val countContent = "畅享" + mCount + "大会员权益"
        val builder = SpannableString(countContent)
        val countStr = mCount.toString() + ""
        // The prefix before the number is two characters long, so the span starts at index 2; with
        // a count of 12 the text is 畅享12大会员权益 and indices 2 to 4 cover "12".
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#F19400")),
            2,
            2 + countStr.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // AbsoluteSizeSpan built from an int takes pixels, so 28sp is first converted using the
        // display metrics.
        val sizeSp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            28f,
            count.resources.displayMetrics
        ).toInt()
        //将特殊数字变大
        builder.setSpan(
            AbsoluteSizeSpan(sizeSp),
            2,
            2 + countStr.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        count.text = builder
        root.findViewById<View>(R.id.btn_fetch).setOnClickListener {
            val url: String = String.format(
                PATH_TEMPLATE,
                XSBCoreApplication.getInstance().TENANT_ID
            )
            JumpUtils.activityJump(context, url)
            dismiss()
        }
        root.findViewById<View>(R.id.image_close).setOnClickListener { dismiss() }
        return root
    }

    companion object {
        /**
         * The %1s slot receives the tenant id.
         */
        const val PATH_TEMPLATE = "/webFunction/Member_level?tenantId=%1s&gaze_control=023&gaze_open=1"
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, achievement: String, count: Int) {
            //弹窗
            val dialog = PromoteDialog()
            val args = Bundle()
            args.putString("nick", achievement)
            args.putInt("count", count)
            dialog.arguments = args
            // Passing the values as arguments lets the system re-create the dialog with the same
            // nick and count; the simple class name serves as the fragment tag.
            dialog.show(fragmentManager, PromoteDialog::class.java.simpleName)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes?.let {
                window.setGravity(Gravity.CENTER)
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // Writing the attributes back makes the width and height changes on the attributes
            // object take effect.
            window.setAttributes(window.attributes)
        }
    }
}
