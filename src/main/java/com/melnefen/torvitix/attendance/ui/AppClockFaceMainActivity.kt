/*
 * Runs an attendance clock-in screen that shows the front camera in a round preview and captures
 * one photo. The photo is either sent to verifyFaces along with a location, or saved so it can be
 * submitted as a new face. Camera permission is requested first; once it is granted, the preview
 * view is resized after layout and the camera helper is built half a second later. Each capture
 * arrives in onPreview, which rotates and scales the image and then branches on isFace.
 * mIsTakingPhoto and the reset button's visibility are shared by the submit button, onPreview and
 * the pause/resume handlers to decide when the camera may be stopped or restarted.
 */
package com.melnefen.torvitix.attendance.ui

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.ThreadUtils
import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.bean.shareClockBean
import com.melnefen.torvitix.attendance.databinding.AppClockSignFaceMainBinding
import com.melnefen.torvitix.attendance.model.ClockViewModel
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.CoordinateUtil
import com.melnefen.torvitix.attendance.utils.Exif
import com.melnefen.torvitix.attendance.utils.HuaweiLocationUtils
import com.melnefen.torvitix.attendance.utils.ImageUtils
import com.melnefen.torvitix.attendance.utils.JavaBase64
import com.melnefen.torvitix.attendance.utils.KtFlowLaunchWhenResumedInlinedCoroutineExceptionHandlerClosure
import com.melnefen.torvitix.attendance.utils.PhotoUtil
import com.melnefen.torvitix.attendance.utils.showAlertDialog
import com.melnefen.torvitix.attendance.view.helper.CameraHelper
import com.melnefen.torvitix.attendance.view.helper.CameraListener
import com.maning.mndialoglibrary.MProgressDialog
import com.pribevan.mvp.location.LocationUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.min

/**
 * The activity is its own CameraListener, and every view change made from onPreview or
 * onCameraOpened is posted with runOnUiThread.
 */
class AppClockFaceMainActivity : BaseBindingActivity<AppClockSignFaceMainBinding,
        ClockViewModel, String>(), CameraListener {

    /**
     * Read from the "isFace" extra. True sends each capture to verifyFaces for clock-in; false
     * only saves the photo so it can be uploaded through updateFace.
     */
    private var isFace = false
    /**
     * Passed to verifyFaces, and also decides whether getLocation runs after camera permission is
     * granted.
     */
    private var isVolounteer = false
    private var isVolounteerType = false
    private var mCameraHelper: CameraHelper? = null

    //是否正在拍照
    private var mIsTakingPhoto = false
    /**
     * Filled from the shareType Success state. Its ok flag decides whether a face capture may
     * clock in, and startLocation writes converted coordinates into its loc.
     */
    private var mShareClockBean: shareClockBean? = null
    /**
     * Cache path of the last saved capture. It stays empty until onPreview saves one, and the
     * submit button uploads only when it is non-empty.
     */
    private var tempUploadFace = ""

    /**
     * 开启GPS的跳转
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs on return from the location settings screen whatever the result code.
        // checkGpsIsOpen is nullable, so null counts as off.
        val b = HuaweiLocationUtils.instance.checkGpsIsOpen(this)
        if (b != null && b) {
            startLocation()
        }
    }

    private fun getLocation() {
        val b = HuaweiLocationUtils.instance.checkGpsIsOpen(this)
        if (b != null && b) {
            startLocation()
        } else {
            //自定义的提示弹窗
            showAlertDialog(
                "提示",
                "是否打开定位服务",
                {
                    // Opens the system location settings; the outcome is handled by launcher
                    // above.
                    val intent =
                        Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                    launcher.launch(intent)
                },
                AppClockFaceMainActivityGetLocationClosure2
            )
        }
    }

    private fun initCamera() {
        // The delay gives the resized, rounded view time to settle before the camera is bound to
        // it.
        ThreadUtils.runOnUiThreadDelayed({
            if (binding.roundTextureView != null) {
                // Width and height come from the layout params just set to the square size.
                // Rotation falls back to 0 when there is no window manager.
                mCameraHelper = CameraHelper.Companion.Builder()
                    .cameraListener(this)
                    .specificCameraId(CAMERA_ID)
                    .mContext(applicationContext)
                    .previewOn(binding.roundTextureView)
                    .previewViewSize(
                        Point(
                            binding.roundTextureView.layoutParams.width,
                            binding.roundTextureView.layoutParams.height
                        )
                    )
                    .rotation(windowManager?.defaultDisplay?.rotation ?: 0)
                    .build()
                mCameraHelper?.start()
            }
        }, 500)
    }

    private fun initCameraListener() {
        binding.roundTextureView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed first, because changing the layout params below
                    // triggers another layout pass that would otherwise re-enter.
                    binding.roundTextureView.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                    val params = binding.roundTextureView.layoutParams
                    // The side is capped at three quarters of the height. For example, a 1080x1200
                    // view gives min(1080, 900) = 900, so the preview becomes 900x900.
                    val min = min(
                        binding.roundTextureView.width,
                        binding.roundTextureView.height * 3 / 4
                    )
                    params.width = min
                    params.height = min
                    binding.roundTextureView.layoutParams = params
                    binding.roundTextureView.turnRound()
                    binding.borderView.setCircleTextureWidth(min)
                    initCamera()
                }
            })
    }

    private fun initViews() {
        isFace = intent.getBooleanExtra("isFace", false)
        val string = XSBCoreApplication.getInstance().getString(R.string.permissions_camera_explain)
        // The grant or denial comes back in permissionIsGranted, which starts the camera setup.
        hasPermission(string, Manifest.permission.CAMERA)
        if (!isFace) {
            binding.btnSubmit.text = "拍照"
        }
        binding.borderView.setScanEnabled(true)
        binding.btnSubmit.setOnClickListener {
            // In face mode every tap captures. In photo-only mode mIsTakingPhoto stays true after
            // a capture, so the next tap uploads instead.
            if (isFace || !mIsTakingPhoto) {
                //拍照
                mIsTakingPhoto = true;
                mCameraHelper?.takePhoto();
                // Disabled until onPreview or resetCamera re-enables it, which blocks a second
                // capture while one is pending.
                binding.btnSubmit.isEnabled = false
            } else {
                if (!TextUtils.isEmpty(tempUploadFace)) {
                    MProgressDialog.showProgress(this, "正在提交头像，请稍候...")
                    viewModel.updateFace(tempUploadFace);
                } else {
                    binding.btnSubmit.isEnabled = true
                }
            }
        }

        binding.reset.setOnClickListener {
            resetCamera()
        }
    }

    /**
     * Returns from a saved photo to live preview by hiding reset, restoring the capture label and
     * restarting the camera.
     */
    fun resetCamera() {
        binding.reset.visibility = View.GONE
        binding.btnSubmit.text = "拍照"
        binding.btnSubmit.isEnabled = true;
        setResumePreview();
    }


    override fun collet() {
        viewModel.shareType.observe(this) { controller ->
            if (controller is BaseViewModel.StateController.Success) {
                // The Success payload is assumed to be a shareClockBean; the toast warns right
                // away when the location is out of range.
                mShareClockBean = controller.stateData as shareClockBean
                if (!mShareClockBean!!.ok) {
                    Toast.makeText(this, "超出打卡范围了", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // 页面恢复时运行的收集任务
        lifecycleScope.launch(
            Dispatchers.Main + KtFlowLaunchWhenResumedInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key),
            block = AppClockFaceMainActivityColletInlinedLaunchWhenResumedDefaultClosure(this, -1, this)
        )
        // Both launches use the main dispatcher plus the same exception-handler closure; the
        // collected work lives in the block closures.
        lifecycleScope.launch(
            Dispatchers.Main + KtFlowLaunchWhenResumedInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key),
            block = AppClockFaceMainActivityColletInlinedLaunchWhenResumedDefaultClosure2(this, -1, this)
        )
    }

    override val titleViewTitle: CharSequence
        get() = "考勤打卡"

    /**
     * Views and the permission request are set up before the base class's main runs.
     */
    override fun main() {
        initViews()
        super.main()
    }

    override fun onCameraOpened(
        cameraDevice: CameraDevice,
        cameraId: String,
        previewSize: Size,
        displayOrientation: Int, isMirror: Boolean
    ) {
        runOnUiThread {
            val layoutParams = binding.roundTextureView.layoutParams
            // Matches the view's aspect ratio to the preview. At width 600 with a 1280x720
            // preview, orientation 0 gives 600*720/1280 = 337, while 90 gives 600*1280/720 = 1066.
            if (displayOrientation % 180 == 0) {
                layoutParams.height = layoutParams.width * previewSize.height / previewSize.width
            } else {
                layoutParams.height = layoutParams.width * previewSize.width / previewSize.height
            }
            binding.roundTextureView.layoutParams = layoutParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        scopeName = "clock";
        super.onCreate(savedInstanceState)
    }

    override fun onCameraClosed() {
        //no op
    }

    override fun onCameraError(e: Exception) {
        //no op
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera and stops the border animation after the base teardown.
        mCameraHelper?.release()
        binding.borderView.stop()
    }

    override fun onPause() {
        super.onPause()
        // The camera stays open while a capture is pending, but it is stopped once a photo-only
        // capture is showing the reset button.
        if (!mIsTakingPhoto || binding.reset.visibility == View.VISIBLE) {
            mCameraHelper?.stop()
        }

    }

    override fun onPreview(byteArray: ByteArray) {
        val op = BitmapFactory.Options()
        // RGB_565 uses two bytes per pixel instead of four, which keeps the decoded photo smaller.
        op.inPreferredConfig = Bitmap.Config.RGB_565
        val origin = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, op)
        // The EXIF rotation is applied with a matrix so the bitmap is upright before it is scaled.
        val rotation: Int = Exif.readRotation(byteArray)
        val m = Matrix()
        m.postRotate(rotation.toFloat())
        val temp = Bitmap.createBitmap(origin, 0, 0, origin.width, origin.height, m, true)
        val a = temp.width
        val b = temp.height
        // Scales the shorter side to 600. For example, 1200x1600 gives per = 2 and a 600x800
        // result, while 480x640 gives per = 0.8 and is enlarged to 600x800.
        val per = min(a, b).toDouble() / 600
        val endTemp = ImageUtils.scaleBitmap(temp, a / per, b / per)
        if (isFace) {
            // Verification goes ahead only when a shareType result exists and reports ok.
            if (mShareClockBean == null || !mShareClockBean!!.ok) {
                // The out-of-range toast and preview restart happen only when a result is present;
                // with no result, only the button is re-enabled.
                if (mShareClockBean != null) {
                    runOnUiThread {
                        Toast.makeText(this, "超出打卡范围了", Toast.LENGTH_SHORT).show();
                        setResumePreview();
                    }
                }
                runOnUiThread {
                    binding.btnSubmit.isEnabled = true;
                }
            } else {
                runOnUiThread {
                    MProgressDialog.showProgress(this, "正在打卡，请稍候...");
                }
                val bytes = PhotoUtil.bitmapToBytes(endTemp)
                val base64 = JavaBase64.encode(bytes, 0, bytes.size)
                // Sends the base64 JPEG together with the location held in mShareClockBean, which
                // startLocation may have updated.
                viewModel.verifyFaces(mShareClockBean!!.loc, base64, isVolounteer, isVolounteerType)

                //保存图片
                tempUploadFace = cacheDir.path + "/face.jpg";
                AppUtils.saveBitmap(endTemp, tempUploadFace);
            }
        } else {
            //只拍照
            tempUploadFace = cacheDir.path + "/face.jpg";
            AppUtils.saveBitmap(endTemp, tempUploadFace);
            runOnUiThread {
                // Switches the button into its submit role; the next tap takes the upload branch
                // because mIsTakingPhoto is still true.
                binding.btnSubmit.text = "提交"
                binding.reset.visibility = View.VISIBLE
                binding.btnSubmit.isEnabled = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "main currentThread = " + Thread.currentThread().name)
        // Uses the same condition as onPause, so the camera is restarted only when onPause would
        // have stopped it.
        if (!mIsTakingPhoto || binding.reset.visibility == View.VISIBLE) {
            mCameraHelper?.start()
        }
    }

    override fun permissionIsGranted(permission: String?, isGranted: Boolean) {
        if (isGranted) {
            initCameraListener()
            // Location is fetched only in this mode, and only after camera permission is granted.
            if (isVolounteer) {
                getLocation()
            }
        } else {
            Toast.makeText(this, "开启相机权限才可以打卡", Toast.LENGTH_SHORT).show()
            finish()
        }
    }


    companion object {
        private const val TAG = "MainActivity"


        private const val CAMERA_ID = "1" //相机对应的索引的，0代表后置摄像头， 1代表前置摄像头

    }

    /**
     * Clears the capture flag, then stops and starts the helper so a fresh preview begins.
     */
    fun setResumePreview() {
        mIsTakingPhoto = false
        mCameraHelper?.stop();
        mCameraHelper?.start();
        binding.btnSubmit.isEnabled = true;
    }

    override fun startLocation() {
        // Converts each fix with CoordinateUtil into lat and lng. The values are dropped when no
        // shareClockBean has been received yet.
        LocationUtils.start(client) { location ->
            val ds = CoordinateUtil.convertCoordinate(location.latitude, location.longitude)
            mShareClockBean?.loc?.lat = ds[0]
            mShareClockBean?.loc?.lng = ds[1]
        }
    }

    /**
     * Created on first use, which is the first startLocation call.
     */
    private val client: AMapLocationClient by lazy(AppClockFaceMainActivityClientClosure2)

    override fun createViewModel(): ClockViewModel = ClockViewModel()
    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): AppClockSignFaceMainBinding = AppClockSignFaceMainBinding.inflate(layoutInflater!!)

}
