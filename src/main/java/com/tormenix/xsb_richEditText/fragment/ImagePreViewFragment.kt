/*
 * Shows a full-screen dialog that pages through a list of image paths with a ViewPager2, loading
 * each one with Glide into a zoomable PhotoView while a flash view runs until the load succeeds or
 * fails. Callers configure it through the set methods, which write into the arguments Bundle, and
 * onCreateView reads the list, start index, delete flag and forum flag back from that Bundle.
 * Tapping an image slides the title and bottom bars in or out, and isAnimIng blocks a new toggle
 * until onAnimationEnd. Deleting reports the current page through onDelClick, removes it from the
 * adapter data and closes the dialog once the list is empty.
 */
package com.tormenix.xsb_richEditText.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.AreFragmentImagePreviewFragmentBinding
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.commone.i.IAnimationView
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.mvp.utils.getImgZipUrl
import com.pribevan.utils.AnimUtils
import com.pribevan.utils.LogUtils
import com.pribevan.view.photoview.PhotoView
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView
import com.selrovel.core.common.glide.GlideApp

class ImagePreViewFragment : DialogFragment(), IAnimationView, View.OnClickListener {
    companion object {
        const val DATA_KEY = "DATA_KEY"
        const val DATA_CURRENT_INDEX = "DATA_CURRENT_INDEX"
        const val DATA_HAS_DEL = "DATA_HAS_DEL"
        const val IS_ForumNewImageTextDetailFragment = "IS_ForumNewImageTextDetailFragment"
    }

    /**
     * Read from the arguments on each access and falls back to 0 when there is no Bundle or no
     * value, so without setCurrentIndex the pager opens on the first image.
     */
    private val currentIndex: Int
        get() {
            val bundle = arguments
            return bundle?.getInt(DATA_CURRENT_INDEX, 0) ?: 0
        }
    /**
     * Receives the pager position of the image being deleted, called before that entry is removed
     * from the adapter data.
     */
    var onDelClick: ((Int) -> Unit)? = null
    private var binding: AreFragmentImagePreviewFragmentBinding? = null
    private var adapter: BaseRecyclerAdapter<String, BaseRecycleViewHolder>? = null
    /**
     * True while the title and bottom bars are visible; disMissTitle flips it after starting the
     * animations.
     */
    private var isShow = true
    private var isAnimIng = false
    /**
     * Cached from the arguments in onCreateView so the adapter's bind code reads a field instead
     * of the Bundle.
     */
    internal var isFromForumNewImageTextDetailFragment = false

    private fun getDataList(): java.util.ArrayList<String>? {
        val bundle = arguments
        return bundle?.getStringArrayList(DATA_KEY)
    }

    /**
     * Defaults to true, so the delete and complete buttons show unless setHasDel(false) stored
     * false.
     */
    private val hasDel: Boolean
        get() {
            val bundle = arguments
            return bundle?.getBoolean(DATA_HAS_DEL, true) ?: true
        }

    private fun isFromForumNewImageTextDetailFragment(): Boolean {
        val bundle = arguments
        return bundle?.getBoolean(IS_ForumNewImageTextDetailFragment, false) ?: false
    }

    private fun initImmersionBar() {
    }

    /**
     * Converts the zero-based index into a two-digit, one-based counter: index 2 of 12 shows "03"
     * and "/12", index 9 shows "10", and an empty list shows "0" and "/0".
     */
    private fun setTvIndex(index: Int, count: Int) {
        binding?.rtvFirstIndex?.text = if (count == 0) "0" else (if (index >= 9) index + 1 else "0${index + 1}").toString()
        binding?.rtvSecondIndex?.text = if (count == 0) "/0" else (if (count > 9) "/$count" else "/0$count")
    }

    fun disMissTitle() {
        // Ignores taps while a toggle animation is still running, so isShow cannot drift from what
        // is on screen.
        if (isAnimIng) {
            return
        }
        isAnimIng = true
        // When the bars are shown, the title slides up and out and the bottom bar slides down and
        // out; when hidden, both slide back in.
        val titleAnimation = if (isShow) R.anim.xsb_view_down_top_out else R.anim.xsb_view_top_down_in
        val clBottomOut = if (isShow) R.anim.xsb_view_top_down_out else R.anim.xsb_view_down_top_in
        // Both animations report to this fragment, and the end of either one clears isAnimIng.
        AnimUtils.startAnimation(context, binding?.flTitle, titleAnimation, 300, this@ImagePreViewFragment)
        AnimUtils.startAnimation(context, binding?.clBottom, clBottomOut, 300, this@ImagePreViewFragment)
        isShow = !isShow
    }

    override fun dismiss() {

        LogUtils.logCallback("-------------dismiss-------->")
        super.dismiss()
    }

    override fun onAnimationEnd(animation: Animation?) {
        isAnimIng = false
    }

    @SuppressLint("NotifyDataSetChanged")

    override fun onClick(v: View?) {
        if(ClickTracker.isDoubleClick()){
            return
        }

        when (v?.id) {
            R.id.imgBack -> {
                dismiss()

            }
            R.id.imgDel -> {
                // The pager's current item is used directly as an index into the adapter data, so
                // pages and list positions must stay aligned.
                val currentIndex = binding?.vpImages?.currentItem ?: -1
                if (currentIndex != -1) {
                    onDelClick?.invoke(currentIndex)
                    adapter?.data?.removeAt(currentIndex)
                    adapter?.notifyDataSetChanged()
                    // Removing the last image closes the dialog, but the counter below is still
                    // updated.
                    if (adapter?.data?.isEmpty() == true) {
                        dismiss()
                    }
                    // Re-reads the pager position after the data change; for example, deleting one
                    // of three images leaves a count of 2.
                    val index = binding?.vpImages?.currentItem ?: 0
                    val count = adapter?.data?.size ?: 0
                    setTvIndex(index, count)
                }
            }
            R.id.rtvComplete -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and only drops the title.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.setCanceledOnTouchOutside(true)
        binding = AreFragmentImagePreviewFragmentBinding.inflate(inflater, container, false)
        // The transparent background, zero padding and MATCH_PARENT size make the dialog cover the
        // whole window.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            decorView?.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        isFromForumNewImageTextDetailFragment = isFromForumNewImageTextDetailFragment()
        binding?.apply {
            imgBack.setOnClickListener(this@ImagePreViewFragment)
            imgDel.setOnClickListener(this@ImagePreViewFragment)
            imgDel.visibility = if (hasDel) View.VISIBLE else View.GONE
            rtvComplete.visibility = if (hasDel) View.VISIBLE else View.GONE
            rtvComplete.setOnClickListener(this@ImagePreViewFragment)
            adapter = object : BaseRecyclerAdapter<String, BaseRecycleViewHolder>(
                getDataList(),
                R.layout.are_item_post_img_photo
            ) {
                override fun setViewData(holder: BaseRecycleViewHolder, data: String, position: Int) {
                    val imageView: PhotoView? = holder.getView(R.id.img_banner) as PhotoView
                    val flashView = holder.getView(R.id.fv_flashView) as XRecycleViewFlashView
                    flashView.start()
                    // Forum detail images go through getImgZipUrl; other paths are loaded
                    // unchanged.
                    val path = if (isFromForumNewImageTextDetailFragment) getImgZipUrl(data) else data
                    imageView?.let {
                        // SIZE_ORIGINAL loads the image at its source dimensions instead of the
                        // view size.
                        GlideApp.with(imageView).load(path)
                            .override(Target.SIZE_ORIGINAL)
                            .listener(object : RequestListener<Drawable> {
                                // Returning false lets Glide go on to show the error image after
                                // the flash view stops.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    flashView.stop()
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide put the drawable into the
                                    // PhotoView itself.
                                    flashView.stop()
                                    return false
                                }
                            })
                            .error(R.mipmap.icon_atlas_fail)
                            .into(imageView)
                    }
                    // A tap on any page toggles the bars through disMissTitle.
                    imageView?.setOnViewTapListener { _, _, _ -> disMissTitle() }
                }
            }
            // Keeps the counter in step when the user swipes between pages.
            vpImages?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val count = adapter?.data?.size ?: 0
                    setTvIndex(position, count)
                }
            })
            val count = adapter?.data?.size ?: 0
            // The counter is set from the argument index before the adapter is attached, and
            // setCurrentItem with false jumps to that page without a scroll animation.
            setTvIndex(currentIndex, count)
            vpImages?.adapter = adapter
            vpImages?.setCurrentItem(currentIndex, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar()
    }

    /**
     * Each setter creates the arguments Bundle on demand. onCreateView reads these values when the
     * view is built, so the setters must be called before the dialog is shown.
     */
    fun setCurrentIndex(index: Int) {
        if (arguments == null) arguments = Bundle()
        arguments?.putInt(DATA_CURRENT_INDEX, index)
    }

    fun setData(data: java.util.ArrayList<String>?) {
        if (arguments == null) arguments = Bundle()
        arguments?.putStringArrayList(DATA_KEY, data)
    }

    fun setHasDel(setHasDel: Boolean) {
        if (arguments == null) arguments = Bundle()
        arguments?.putBoolean(DATA_HAS_DEL, setHasDel)
    }

    fun setIsFromForumNewImageTextDetailFragment(isFromForumNewImageTextDetailFragment: Boolean) {
        if (arguments == null) arguments = Bundle()
        arguments?.putBoolean(IS_ForumNewImageTextDetailFragment, isFromForumNewImageTextDetailFragment)
    }
}
