/*
 * Shows a title, a text and a draw image from its intent extras. Tapping the image opens the link
 * when one was given, and either the image or the close button finishes the activity.
 */
package com.pribevan.xsb_news.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_news.databinding.DialogRaffleBinding

/**
 * 抽奖弹窗 (a pop-up of type 2 in an api answer): its title and text; tapping the draw opens its link.
 */
class RaffleDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogRaffleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rtvRaffleTitle.text = intent.getStringExtra(TITLE)
        binding.rtvRaffleInfo.text = intent.getStringExtra(CONTENT)
        // With a null or empty link, a tap on the draw image just closes the activity.
        val link = intent.getStringExtra(LINK)
        binding.ivClickRaffle.setOnClickListener {
            if (!TextUtils.isEmpty(link)) JumpUtils.activityJump(this, link)
            finish()
        }
        binding.ivClose.setOnClickListener { finish() }
    }

    companion object {
        private const val TITLE = "title"
        private const val CONTENT = "content"
        private const val LINK = "link"

        fun show(activity: Activity?, title: String?, content: String?, link: String?) {
            if (activity == null) return
            activity.startActivity(Intent(activity, RaffleDialogActivity::class.java)
                .putExtra(TITLE, title)
                .putExtra(CONTENT, content)
                .putExtra(LINK, link))
            // Passing zero for both animations starts the activity with no transition.
            activity.overridePendingTransition(0, 0)
        }
    }
}
