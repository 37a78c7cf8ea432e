/*
 * Shows a swipeable, zoomable gallery of image paths or URLs passed in the launching intent, and
 * lets the user save the current image to the device gallery. initViewPager reads the intent
 * extras into mData, mLocalSelect and mPositon, gives the list to the inner adapter and wires the
 * save button to a permission request. onPageSelected keeps mPositon and the "n/total" title in
 * step with swipes. When the base class reports the permission result in permissionIsGranted, a
 * local file is copied and a remote image is fetched through Sketch, and notifyImage then inserts
 * the file into the gallery.
 */
package com.melnefen.torvitix.djh.activity

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.attendance.utils.display
import com.melnefen.torvitix.attendance.utils.displayResource
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.databinding.PreviewMainLayoutBinding
import com.melnefen.torvitix.newsdetail.AppconfigBase
import com.melnefen.torvitix.newsdetail.FileUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication

import java.io.File

import me.panpf.sketch.Sketch
import me.panpf.sketch.SketchImageView
import me.panpf.sketch.request.CancelCause
import me.panpf.sketch.request.DownloadListener
import me.panpf.sketch.request.DownloadResult
import me.panpf.sketch.request.ErrorCause
import me.panpf.sketch.zoom.ImageZoomer

class ImagePreviewActivity : BaseBindingActivity<PreviewMainLayoutBinding, BaseViewModel, String>(),
    ViewPager.OnPageChangeListener,
    ImageZoomer.OnViewTapListener {
    /**
     * Index of the page on screen. It comes from the "postion" extra, is updated by
     * onPageSelected, and is read by permissionIsGranted to pick which entry of mData to save.
     */
    private var mPositon = 0
    /**
     * When true, instantiateItem treats only paths containing "upload/" as server paths and reads
     * every other path from disk.
     */
    private var mLocalSelect = false
    private var mViewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Stays empty when the "pic_data" extra is missing or empty, which gives a pager with no pages
     * and a title such as "1/0".
     */
    private var mData: ArrayList<String> = ArrayList()
    /**
     * Any tap reported on a page closes the preview.
     */
    override fun onViewTap(view: View, x: Float, y: Float) {
        finish()
    }

    override fun main() {
        super.main()
        initViewPager()
    }

    private fun initViewPager() {
        val serializableExtra = intent.getStringArrayListExtra("pic_data")
        mLocalSelect = intent.getBooleanExtra("localpic", false)

        if (serializableExtra != null && serializableExtra.isNotEmpty()) {
            mData = serializableExtra
        }
        mViewPagerAdapter = ViewPagerAdapter()
        // setData appends to the list, so it is called once, on a fresh adapter.
        mViewPagerAdapter!!.setData(mData)
        mPositon = intent.getIntExtra("postion", 0)

        // The title is one-based. For example, position 2 in a five-item list shows "3/5".
        binding.atlasTitleId.text = (mPositon + 1).toString() + "/" + mData.size
        // The adapter is attached before currentItem is set, so the pager has pages to jump to.
        binding.atlasPageId.adapter = mViewPagerAdapter
        binding.atlasPageId.addOnPageChangeListener(this)
        binding.atlasPageId.currentItem = mPositon
        // Keeps two pages on each side of the current one instantiated, so nearby images are not
        // reloaded on every swipe.
        binding.atlasPageId.offscreenPageLimit = 2
        binding.atlasClickDownId.setOnClickListener {
            val mDeniedMsg: String =
                XSBCoreApplication.getInstance()
                    .getString(com.melnefen.torvitix.attendance.R.string.permissions_external_explain)
            // This only requests storage access. The actual save happens when the base class calls
            // permissionIsGranted.
            hasPermission(
                mDeniedMsg,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    private inner class ViewPagerAdapter : PagerAdapter() {
        private val data = ArrayList<String>()

        override fun getCount(): Int {
            return data.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the inflated page view itself as its key, so an identity
            // comparison is enough.
            return view === obj
        }

        fun setData(t: ArrayList<String>?) {
            if (t == null) {
                return
            }
            data.addAll(t)
        }

        override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
            val view: View =
                LayoutInflater.from(this@ImagePreviewActivity)
                    .inflate(R.layout.preview_item_pic_layout, null)
            val mSketchImage = view.findViewById<View>(R.id.picture_iv_item) as SketchImageView
            mSketchImage.isZoomEnabled = true
            val avatarZoomer: ImageZoomer? = mSketchImage.getZoomer()
            avatarZoomer?.a0(this@ImagePreviewActivity)
            val path = data[position]

            // A "bitmap" extra of 1 always loads the path as a local file. Otherwise, a non-local
            // list loads every path as a URL made absolute by AppUtils. A local list does this
            // only for paths containing "upload/": for example, "upload/a.jpg" is fetched, while
            // "/sdcard/DCIM/a.jpg" is read from disk.
            if (intent.getIntExtra("bitmap", 0) == 1) {
                mSketchImage.displayResource("file://$path")
            } else {
                if (!mLocalSelect) {
                    mSketchImage.display(AppUtils.toAbsoluteUrl(path))
                } else {
                    if (path.contains("upload/")) {
                        mSketchImage.display(AppUtils.toAbsoluteUrl(path))
                    } else {
                        mSketchImage.displayResource("file://$path")
                    }
                }
            }
            viewGroup.addView(view)
            return view
        }

        override fun destroyItem(viewGroup: ViewGroup, position: Int, obj: Any) {
            // Mirrors instantiateItem, which added the view to the same container.
            viewGroup.removeView(obj as View)
        }
    }

    private fun downLoad(mDownUrl: String, folder: String) {
        // The listener closes the progress dialog opened by permissionIsGranted on every outcome.
        // Only onCompleted goes on to put the file into the gallery.
        Sketch.l(this).f(mDownUrl, object : DownloadListener {
            override fun onStarted() {
            }

            override fun onCompleted(result: DownloadResult) {
                //保存成功
                dissmisCustomProgressDialog()
                val entry = result.a()
                // Nothing is inserted, and no toast is shown, when the result carries no entry or
                // no file.
                entry?.file?.let {
                    notifyImage(it.absolutePath)
                }
            }

            override fun onError(cause: ErrorCause) {
                //保存失败
                dissmisCustomProgressDialog()
            }

            override fun onCanceled(cause: CancelCause) {
                //取消下载
                dissmisCustomProgressDialog()
            }
        }).c()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        binding.atlasTitleId.text = (position + 1).toString() + "/" + mData.size
        mPositon = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Does nothing when permission is refused. Otherwise it saves mData[mPositon], the image
     * currently on screen.
     */
    override fun permissionIsGranted(data: String?, isGranted: Boolean) {
        if (isGranted) {
            // The folder sits under the app's own external pictures directory and is created
            // before either branch runs.
            val folder: String =
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path + "/Melnefen"
            FileUtils.createPath(folder)
            if (intent.getIntExtra("bitmap", 0) == 1) {
                // The copy's name comes from FileUtils.getFileName of the source path. The copy,
                // not the original, is what gets handed to notifyImage.
                val dstPath = folder + File.separator + FileUtils.getFileName(mData[mPositon])
                FileUtils.copyFile(mData[mPositon], dstPath)
                //通知插入图库
                notifyImage(dstPath)
            } else {
                shouCustomProgressDialog("正在下载，请稍候...")
                // Remote entries are turned into a download URL by AppconfigBase.ImageUrl. The
                // dialog shown just above is closed by the download listener.
                val mDownUrl: String = AppconfigBase.ImageUrl(
                    mData[mPositon]
                )
                downLoad(mDownUrl, folder)
            }
        }
    }

    /**
     * 通知系统图库插入刚下载的图片
     */
    private fun notifyImage(path: String) {
        // The toast is shown only after the image has been written, and any failure in the insert
        // is swallowed.
        try {
            // The image is re-encoded as PNG into a new MediaStore row with empty ContentValues.
            // If the file can't be decoded, the insert returns no URI, or no stream opens, the
            // resulting exception lands in the catch.
            val bitmap = BitmapFactory.decodeFile(path)
            val insertUrl = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()
            )
            val os = contentResolver.openOutputStream(insertUrl!!, "rw")
            // use closes the output stream even if compress throws.
            os!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            ToastUtils.b().d("下载成功，保存在相册目录！")
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewBinding(inflate: LayoutInflater?): PreviewMainLayoutBinding {
        // The !! requires the base class to pass a non-null inflater.
        return PreviewMainLayoutBinding.inflate(inflate!!)
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    companion object {
        /**
         * The extra keys set here match those read in initViewPager. No "bitmap" extra is set, so
         * pages opened this way take the URL or local-file branches in instantiateItem.
         */
        fun startPreview(
            context: Context,
            param: ArrayList<String>?,
            current: Int?,
            localpic: Boolean = false
        ) {
            val intent = Intent()
            intent.putStringArrayListExtra("pic_data", param)
            intent.putExtra("postion", current)
            intent.putExtra("localpic", localpic)
            intent.setClass(context, ImagePreviewActivity::class.java)
            context.startActivity(intent)
        }
    }
}
