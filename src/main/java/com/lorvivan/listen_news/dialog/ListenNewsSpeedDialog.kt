/*
 * Bottom-sheet dialog offering six fixed playback speeds: speed1 to speed6 map to 2, 1.5, 1.25, 1,
 * 0.75 and 0.5. Each choice stores the speed through SharedPreferencesUtil, applies it through
 * ListenNewsServiceManager.setSpeed, recolors and dismisses. setTextColor reads the stored
 * preference, not the manager, so the value must be saved before the rows are recolored. This
 * holds in every handler, although speed1 recolors before calling setSpeed while the others
 * recolor after it.
 */
package com.lorvivan.listen_news.dialog

import com.lorvivan.base.BaseBottomDialogFragment
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.databinding.ListenNewsSpeedDialogBinding
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager
import com.lorvivan.listen_news.sharepreferences.SharedPreferencesUtil

class ListenNewsSpeedDialog : BaseBottomDialogFragment<ListenNewsSpeedDialogBinding>() {

    override fun layoutId(): Int = R.layout.listen_news_speed_dialog

    override fun bindViewModel() {

    }

    override fun initView() {
        mBinding?.run {
            speed1.setOnClickListener {
                // Save first: setTextColor below reads this stored value back.
                SharedPreferencesUtil.getInstance().setPlaySpeed(2f)
                setTextColor()
                ListenNewsServiceManager.getInstance()?.setSpeed(2f)
                this@ListenNewsSpeedDialog.dismiss()

            }
            speed2.setOnClickListener {
                SharedPreferencesUtil.getInstance().setPlaySpeed(1.5f)

                // If the manager instance is null, the preference is still saved, so the stored
                // speed and the played speed can differ.
                ListenNewsServiceManager.getInstance()?.setSpeed(1.5f)
                setTextColor()
                this@ListenNewsSpeedDialog.dismiss()

            }
            speed3.setOnClickListener {
                SharedPreferencesUtil.getInstance().setPlaySpeed(1.25f)

                ListenNewsServiceManager.getInstance()?.setSpeed(1.25f)
                setTextColor()
                this@ListenNewsSpeedDialog.dismiss()
            }
            speed4.setOnClickListener {
                SharedPreferencesUtil.getInstance().setPlaySpeed(1f)

                ListenNewsServiceManager.getInstance()?.setSpeed(1f)
                setTextColor()
                this@ListenNewsSpeedDialog.dismiss()
            }
            speed5.setOnClickListener {
                SharedPreferencesUtil.getInstance().setPlaySpeed(0.75f)

                ListenNewsServiceManager.getInstance()?.setSpeed(0.75f)
                setTextColor()
                this@ListenNewsSpeedDialog.dismiss()

            }
            speed6.setOnClickListener {
                SharedPreferencesUtil.getInstance().setPlaySpeed(0.5f)

                ListenNewsServiceManager.getInstance()?.setSpeed(0.5f)
                setTextColor()
                this@ListenNewsSpeedDialog.dismiss()
            }
            close.setOnClickListener {
                this@ListenNewsSpeedDialog.dismiss()

            }
            // Runs after the listeners are wired, so the stored speed is highlighted when the
            // dialog opens.
            setTextColor()

        }
    }

    /**
     * Gives exactly one of the six rows the dominant color and the rest the title color, based on
     * the saved speed.
     */
    private fun setTextColor() {
        // The comparisons below use exact float equality. They match because the handlers store
        // the same literals, and 2, 1.5, 1.25, 1 and 0.75 are exactly representable.
        var speed = SharedPreferencesUtil.getInstance().getPlaySpeed()
        // requireContext throws if the fragment is detached. The handlers call this before
        // dismiss, so the fragment is still attached then.
        var dominantColor =
            requireContext().getColor(R.color.app_dominant_color)
        var secondColor =
            requireContext().getColor(R.color.list_title_color)
        mBinding?.apply {
            if (speed == 2f) {
                this.speed1.setTextColor(dominantColor)
                speed2.setTextColor(secondColor)
                speed3.setTextColor(secondColor)
                speed4.setTextColor(secondColor)
                speed5.setTextColor(secondColor)
                speed6.setTextColor(secondColor)

            } else if (speed == 1.5f) {
                speed1.setTextColor(secondColor)
                speed2.setTextColor(dominantColor)
                speed3.setTextColor(secondColor)
                speed4.setTextColor(secondColor)
                speed5.setTextColor(secondColor)
                speed6.setTextColor(secondColor)

            } else if (speed == 1.25f) {
                speed1.setTextColor(secondColor)
                speed2.setTextColor(secondColor)
                speed3.setTextColor(dominantColor)
                speed4.setTextColor(secondColor)
                speed5.setTextColor(secondColor)
                speed6.setTextColor(secondColor)

            } else if (speed == 1f) {
                speed1.setTextColor(secondColor)
                speed2.setTextColor(secondColor)
                speed3.setTextColor(secondColor)
                speed4.setTextColor(dominantColor)
                speed5.setTextColor(secondColor)
                speed6.setTextColor(secondColor)
            } else if (speed == 0.75f) {
                speed1.setTextColor(secondColor)
                speed2.setTextColor(secondColor)
                speed3.setTextColor(secondColor)
                speed4.setTextColor(secondColor)
                speed5.setTextColor(dominantColor)
                speed6.setTextColor(secondColor)
            } else {
                speed1.setTextColor(secondColor)
                speed2.setTextColor(secondColor)
                speed3.setTextColor(secondColor)
                speed4.setTextColor(secondColor)
                speed5.setTextColor(secondColor)
                speed6.setTextColor(dominantColor)
            }

        }
    }
}
