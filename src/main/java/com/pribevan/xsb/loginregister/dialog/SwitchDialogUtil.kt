/*
 * Shows and hides one tagged loading dialog fragment and one modal confirmation dialog for
 * switching to another target, keeping both in this singleton. Both show methods look up the
 * fragment by a shared tag. A visible fragment is updated in place; otherwise any stale one is
 * removed, and a fresh one is added and stored in loadingDialog, which dismissLoadingDialog later
 * checks. The confirmation dialog is kept in locationDialog, so a new request first closes the
 * previous one.
 */
package com.pribevan.xsb.loginregister.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.LogUtils
import com.pribevan.xsb.loginregister.R

object SwitchDialogUtil {
    /**
     * Holds the confirmation dialog now shown, or null; it is cleared on each button press and
     * before a new one is built.
     */
    private var locationDialog: Dialog? = null
    /**
     * The last loading fragment this object added. It is replaced only when a new fragment is
     * added, and dismissLoadingDialog acts on this instance.
     */
    private var loadingDialog:LoadingDialogFragment=LoadingDialogFragment()
    /**
     * Shared by both show methods, so the loading and error states reuse the same fragment.
     */
    private val loadingTag = "switch_loading"

    fun showErrorLoadingDialog(
        loadingErrorText:String?=null,
        fragmentManager: FragmentManager,
        onReload: () -> Unit
    ) {
        val loadFragment = fragmentManager.findFragmentByTag(loadingTag)
        // A visible fragment under the tag has its content swapped in place. The cast assumes only
        // LoadingDialogFragment is added under this tag.
        if (loadFragment != null && loadFragment.isVisible) {
            (loadFragment as LoadingDialogFragment).showLoadingError(loadingErrorText,true,onReload)
        } else {
            if (loadFragment != null) {
                // A hidden fragment under the tag is removed at once, so the add below does not
                // leave two fragments with the same tag.
                fragmentManager.beginTransaction().remove(loadFragment).commitNowAllowingStateLoss()
            }
            loadingDialog=LoadingDialogFragment()
            // The content is set before the fragment is added, so it is ready when the dialog is
            // created.
            loadingDialog.showLoadingError(loadingErrorText,true,onReload)
            // A destroyed manager cannot take the transaction, so the new fragment is then only
            // configured and never shown.
            if (!fragmentManager.isDestroyed){
                fragmentManager.beginTransaction().add(loadingDialog, loadingTag).commitNowAllowingStateLoss()
            }

        }
    }
    fun showLoadingDialog(
        loadingText:String?=null,
        fragmentManager: FragmentManager
    ) {
        val loadFragment = fragmentManager.findFragmentByTag(loadingTag)
        if (loadFragment != null && loadFragment.isVisible) {
            (loadFragment as LoadingDialogFragment).showLoading(loadingText)
        } else {
            if (loadFragment != null) {
                fragmentManager.beginTransaction().remove(loadFragment).commitNowAllowingStateLoss()
            }
            loadingDialog=LoadingDialogFragment()
            loadingDialog.showLoading(loadingText)
            if (!fragmentManager.isDestroyed){
                fragmentManager.beginTransaction().add(loadingDialog, loadingTag).commitNowAllowingStateLoss()
            }

        }
    }
    fun dismissLoadingDialog(fragmentManager: FragmentManager, delay: Long = 0) {
        // A delay of 0 dismisses at once. Any other value posts to the current thread's looper and
        // uses the state-loss tolerant dismiss. For example, 500 closes the dialog about half a
        // second later if it is still visible.
        if (delay!=0L) {
            Handler().postDelayed({
                if (loadingDialog.isVisible)
                    loadingDialog.dismissAllowingStateLoss()

            },delay)
        }else{
            if (loadingDialog.isVisible)
                loadingDialog.dismiss()
        }
    }
    fun showSwitchCheckDialog(context: Context,
                              targetName:String,
                              switchMessage: String = "",
                              onCheck: (() -> Unit)? = null,
                              onCancel: (() -> Unit)? = null,
                              onDismiss: (() -> Unit)? = null,
                              cancelText:String="取消"){
        // Any previous confirmation dialog is dismissed and dropped. An exception from dismissing
        // is logged rather than thrown.
        locationDialog?.apply {
            try {
                if (isShowing){
                    dismiss()
                }
            } catch (e: Exception) {
                LogUtils.logErrorLong(e.message)
            }
            locationDialog = null
        }
        if (locationDialog == null) {
                val conView = LayoutInflater.from(context).inflate(R.layout.loginregister_alert_dialog, null)
                val titleTv = conView.findViewById<TextView>(R.id.lad_title_tv)
                val messageTv = conView.findViewById<TextView>(R.id.lad_message_tv)
                val btnPositive = conView.findViewById<TextView>(R.id.positive_button)
                val btnNegative = conView.findViewById<TextView>(R.id.negative_button)
                // The message is HTML, so the target name and the menu path render in colour. The
                // path wording depends on the app config flag.
                val text="是否切换到<font color=\"#0384EA\">【${targetName}】</font>,切换后可体验更精准的本地功能、区域化服务及内容推荐,在<font color=\"#0384EA\">我的-${if (AppBaseConfigUtils.getInstance().isDJNews)  "区县漫游" else "设置-区县漫游"}</font>可点击返回。"
                messageTv.text = Html.fromHtml(text)
                // The callback runs before dismissal, so this dialog's onDismiss fires after
                // onCheck.
                btnPositive.setOnClickListener {
                    onCheck?.invoke()
                    locationDialog?.dismiss()
                    locationDialog = null
                }
                btnNegative.setOnClickListener {
                    onCancel?.invoke()
                    locationDialog?.dismiss()
                    locationDialog = null
                }
                locationDialog = Dialog(context)
                locationDialog?.apply {
                    setContentView(conView)
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                    // The dialog is not cancelable, so it closes only through its two buttons or a
                    // later call to this method.
                    setCancelable(false);
                    // 75% of the screen width, 250dp high
                    window?.setLayout((DensityUtil.getScreenWidth(context) * 0.75f).toInt(), DensityUtil.dip2px(context, 250f))
                }

                // This fires on every dismissal, including the one at the start of the next call
                // to this method.
                locationDialog?.setOnDismissListener {
                    onDismiss?.invoke()
                }
                locationDialog?.show()


        }
    }
    data class SwitchDialogBean(var mainMessage:String, var loadingMessage:String, var errorLoadingMessage:String)
}
