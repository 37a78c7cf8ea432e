/*
 * Shows a medal pop-up as its own activity, fed through three intent extras that show() fills in.
 * The fetch button opens the link when there is one and closes either way, and the close image
 * just finishes.
 */
package com.pribevan.xsb_news.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_news.databinding.DialogMedalBinding

/**
 * 勋章弹窗 (a pop-up of type 1 in an api answer): the medal's icon and text; "领取" opens its link.
 */
class MedalDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogMedalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rtvMedal.text = intent.getStringExtra(CONTENT)
        val icon = intent.getStringExtra(ICON)
        // With no icon URL, ivMedal keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(icon)) {
            Glide.with(this).load(icon).into(binding.ivMedal)
        }
        val link = intent.getStringExtra(LINK)
        binding.btnFetch.setOnClickListener {
            if (!TextUtils.isEmpty(link)) JumpUtils.activityJump(this, link)
            finish()
        }
        binding.imageClose.setOnClickListener { finish() }
    }

    companion object {
        private const val CONTENT = "content"
        private const val ICON = "icon"
        private const val LINK = "link"

        fun show(activity: Activity?, content: String?, icon: String?, link: String?) {
            // With a null activity, nothing is started.
            if (activity == null) return
            activity.startActivity(Intent(activity, MedalDialogActivity::class.java)
                .putExtra(CONTENT, content)
                .putExtra(ICON, icon)
                .putExtra(LINK, link))
            // Turning off both transition animations makes the activity appear at once, the way a
            // dialog would.
            activity.overridePendingTransition(0, 0)
        }
    }
}
