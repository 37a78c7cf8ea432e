/*
 * Shows the promotion dialog in an activity of its own, started without a transition, and finishes
 * that activity once the dialog fragment is destroyed.
 */
package com.pribevan.xsb_news.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pribevan.dialog.PromoteDialog

/**
 * 晋级弹窗: hosts [PromoteDialog] over whatever screen is current (the promotion comes with any
 * api answer), and closes with it.
 */
class PromoteDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With false, only fragments of this manager directly are watched, not nested ones. The
        // destruction of any PromoteDialog ends the activity.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is PromoteDialog) finish()
            }
        }, false)
        // After recreation the fragment manager restores the dialog itself, so showing it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // Missing extras fall back to an empty grade and an equity of 0.
            PromoteDialog.showDialog(supportFragmentManager, intent.getStringExtra(GRADE) ?: "", intent.getIntExtra(EQUITY, 0))
        }
    }

    companion object {
        private const val GRADE = "grade"
        private const val EQUITY = "equity"

        @JvmStatic
        fun show(activity: Activity?, grade: String?, equity: Int) {
            if (activity == null) return
            activity.startActivity(Intent(activity, PromoteDialogActivity::class.java)
                .putExtra(GRADE, grade)
                .putExtra(EQUITY, equity))
            activity.overridePendingTransition(0, 0)
        }
    }
}
