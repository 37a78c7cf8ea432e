/*
 * Bottom-sheet dialog for choosing when listening stops. Each preset row calls
 * ListenNewsServiceManager, either cancelTiming or startTiming with a duration in seconds plus a
 * ListenNewsConfig type code, then shows a toast and dismisses. setTextColor highlights the row
 * whose code matches the manager's current timingType, so the manager, not this dialog, holds the
 * selection. The custom row hands off to ListenNewsSettingTimeDialog, which starts its own timer.
 */
package com.lorvivan.listen_news.dialog

import com.lorvivan.base.BaseBottomDialogFragment
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.config.ListenNewsConfig
import com.lorvivan.listen_news.databinding.ListenNewsSettingDialogBinding
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager
import com.lorvivan.listen_news.utils.DebugUntil
import com.pribevan.xsb_core_net.application.XSBCoreApplication

class ListenNewsSettingDialog : BaseBottomDialogFragment<ListenNewsSettingDialogBinding>() {

    override fun layoutId(): Int = R.layout.listen_news_setting_dialog

    override fun bindViewModel() {

    }

    override fun initView() {
        // If the binding is null, run skips everything, so no listeners are attached.
        mBinding?.run {
            // This dialog dismisses first, and the time dialog is shown on the activity's fragment
            // manager, so the new dialog does not belong to the one being removed.
            playcustomize.setOnClickListener {
                this@ListenNewsSettingDialog.dismiss()
                var mListenNewsSettingDialogTime = ListenNewsSettingTimeDialog()
                mListenNewsSettingDialogTime.show(
                    requireActivity().supportFragmentManager,
                    "ListenNewsSettingDialogTime"
                )
            }
            nostart.setOnClickListener {
                setTextColor()
                // If getInstance returns null, ?. skips the call, so the click only recolors and
                // dismisses.
                ListenNewsServiceManager.getInstance()?.cancelTiming()
                this@ListenNewsSettingDialog.dismiss()
            }
            playcurrent.setOnClickListener {
                setTextColor()
                // The duration is -1 and the type is TINING_SETTING_CURRENT (-1); setTextColor
                // later matches on the type only.
                ListenNewsServiceManager.getInstance()?.startTiming(
                    -1,
                    ListenNewsConfig.TINING_SETTING_CURRENT
                )
                DebugUntil.getInstance().showToast("\u5c06\u4e8e\u64ad\u653e\u7ed3\u675f\u540e\u81ea\u52a8\u5173\u95ed")
                this@ListenNewsSettingDialog.dismiss()
            }
            playfifteen.setOnClickListener {
                setTextColor()

                // The duration is in seconds: 15 * 60 = 900, paired with type code 15 so this row
                // can be matched back.
                ListenNewsServiceManager.getInstance()?.startTiming(
                    15 * 60,
                    ListenNewsConfig.TINING_SETTING_15
                )
                DebugUntil.getInstance().showToast("\u5c06\u4e8e${15}\u5206\u4e2d\u540e\u81ea\u52a8\u5173\u95ed")
                this@ListenNewsSettingDialog.dismiss()

            }
            playthirty.setOnClickListener {
                setTextColor()

                // 30 * 60 = 1800 seconds, with type code 30.
                ListenNewsServiceManager.getInstance()?.startTiming(
                    30 * 60, ListenNewsConfig.TINING_SETTING_30)
                DebugUntil.getInstance().showToast("\u5c06\u4e8e${30}\u5206\u4e2d\u540e\u81ea\u52a8\u5173\u95ed")
                this@ListenNewsSettingDialog.dismiss()

            }
            close.setOnClickListener {
                this@ListenNewsSettingDialog.dismiss()
            }
        }
        // Runs on open, so the row matching the manager's timingType is already highlighted.
        setTextColor()

    }

    /**
     * Gives exactly one of the five rows the dominant color and the other four the title color.
     */
    private fun setTextColor() {
        // A null manager gives a null type, which no explicit branch matches.
        var type = ListenNewsServiceManager.getInstance()?.timingType

        val dominantColor = XSBCoreApplication.getInstance().getColor(R.color.app_dominant_color)
        val secondColor = XSBCoreApplication.getInstance().getColor(R.color.list_title_color)
        mBinding?.apply {
            // The branches compare against ListenNewsConfig var fields, read at call time, so
            // changing those values changes which row lights up.
            when (type) {
                ListenNewsConfig.TINING_SETTING_CLOSE -> {
                    nostart.setTextColor(dominantColor)
                    playcurrent.setTextColor(secondColor)
                    playfifteen.setTextColor(secondColor)
                    playthirty.setTextColor(secondColor)
                    playcustomize.setTextColor(secondColor)
                }
                ListenNewsConfig.TINING_SETTING_CURRENT -> {
                    playcurrent.setTextColor(dominantColor)
                    nostart.setTextColor(secondColor)
                    playfifteen.setTextColor(secondColor)
                    playthirty.setTextColor(secondColor)
                    playcustomize.setTextColor(secondColor)
                }
                ListenNewsConfig.TINING_SETTING_15 -> {
                    playfifteen.setTextColor(dominantColor)
                    nostart.setTextColor(secondColor)
                    playcurrent.setTextColor(secondColor)
                    playthirty.setTextColor(secondColor)
                    playcustomize.setTextColor(secondColor)
                }
                ListenNewsConfig.TINING_SETTING_30 -> {
                    playthirty.setTextColor(dominantColor)
                    nostart.setTextColor(secondColor)
                    playcurrent.setTextColor(secondColor)
                    playfifteen.setTextColor(secondColor)
                    playcustomize.setTextColor(secondColor)
                }
                else -> {
                    playcustomize.setTextColor(dominantColor)
                    nostart.setTextColor(secondColor)
                    playcurrent.setTextColor(secondColor)
                    playfifteen.setTextColor(secondColor)
                    playthirty.setTextColor(secondColor)
                }
            }



        }

    }
}
