package com.pribevan.xsb_live.mvvm.view.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.pribevan.xsb_live.databinding.DialogFragmentCenterLayoutBinding
import com.pribevan.xsb_live.mvvm.model.bean.Right
import com.pribevan.xsb_live.mvvm.openTask
import com.pribevan.xsb_live.mvvm.recommendSeatClick

/**
 * A seat (推荐位) shown in the middle of the room: its picture, a close button, and a tap that
 * counts the click and opens the seat's task. With a centre time it closes by itself after that
 * many seconds.
 */
class CenterDialog(private val activity: Activity, private val right: Right, private val centerTime: Long?) : Dialog(activity) {
    private var liveId: String = ""
    private val binding by lazy { DialogFragmentCenterLayoutBinding.inflate(layoutInflater) }

    fun setLiveId(liveId: String) {
        this.liveId = liveId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Glide.with(activity).load(right.img).into(binding.imageView3)
        binding.imageView4.setOnClickListener { dismiss() }
        binding.imageView3.setOnClickListener {
            recommendSeatClick(liveId, right.id?.toString())
            right.openTask(liveId, activity, (activity as? AppCompatActivity)?.supportFragmentManager)
            dismiss()
        }
        if ((centerTime ?: 0) > 0) {
            Handler(Looper.getMainLooper()).postDelayed({ if (isShowing) dismiss() }, centerTime!! * 1000)
        }
    }
}
