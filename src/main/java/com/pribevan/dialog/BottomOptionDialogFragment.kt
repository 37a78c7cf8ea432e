/*
 * Shows a bottom-anchored dialog whose choices, taken from `options`, are inflated as child views
 * of the binding root and placed on an arc around `dboCenterPoint`. `options` must be assigned
 * before the view is created, because onViewCreated runs initView, which removes earlier option
 * views and builds new ones through initOptions. Each option loads its icon, shows its name and,
 * when tapped, passes its link to JumpUtils and closes the dialog; a tap elsewhere on the root
 * also closes it. onStart makes the window full width at the bottom, with a transparent background
 * and a dimmed screen behind it.
 */
package com.pribevan.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.pribevan.mvp.news_title.PopupConfigBean
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.DialogBottomOptionsBinding
import com.pribevan.xsb_news_common.utils.GlideAppUtils
import java.lang.ref.WeakReference

class BottomOptionDialogFragment : DialogFragment() {
    private lateinit var binding: DialogBottomOptionsBinding

    var options: MutableList<PopupConfigBean>? = null
    /**
     * Holds weak references to the views added by initOptions so that initView can take them off
     * the root before adding a new set.
     */
    private var optionViews: MutableList<WeakReference<View>> = mutableListOf()

    private fun initOptions() {
        options?.let { list ->
            val set = ConstraintSet()
            set.clone(binding.root)
            // Options are spread evenly over a half circle around the center point
            val splitAngle = (180 / (list.size + 1)).toFloat()
            val radius = resources.getDimension(R.dimen.DIMEN_140DP).toInt()
            list.forEachIndexed { index, bean ->
                val ce = LayoutInflater.from(requireContext())
                    .inflate(R.layout.dialog_bottom_single_option, binding.root, false)
                // A generated id is needed because ConstraintSet addresses views by id.
                ce.id = View.generateViewId()
                ce.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                binding.root.addView(ce)
                val iconImageView = ce.findViewById<ImageView>(R.id.dbso_option_icon_riv)
                GlideAppUtils.disPlay(requireContext(), bean.icon, iconImageView)
                val titleTextView = ce.findViewById<TextView>(R.id.dbso_option_title_rtv)
                titleTextView.text = bean.name

                ce.setOnClickListener {
                    JumpUtils.activityJump(this@BottomOptionDialogFragment, bean.link)

                    dismiss()
                }
                // Angle 0 is straight above the center point and grows clockwise, so -90 is the
                // left end of the arc and index 0 sits one splitAngle to the right of it.
                set.constrainCircle(ce.id, binding.dboCenterPoint.id, radius, -90f + splitAngle * (index + 1))
                set.constrainWidth(ce.id, ConstraintSet.WRAP_CONTENT)
                set.constrainHeight(ce.id, ConstraintSet.WRAP_CONTENT)
                optionViews.add(WeakReference(ce))
            }


            set.applyTo(binding.root)
            binding.root.requestLayout()
        }

    }

    fun initView() {
        optionViews.forEach {
            // Removing the old views before rebuilding stops repeated calls from stacking
            // duplicate options on the root.
            binding.root.removeView(it.get())
            it.clear()
        }
        optionViews = mutableListOf()
        binding.root.setOnClickListener {
            dismiss()
        }
        initOptions()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature has to be requested before the dialog's content is set, so it is done
        // here, right after the dialog is created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(0x00000000))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.5f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
