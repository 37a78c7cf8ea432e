/*
 * Shows a canteen QR code screen for a logged-in user, and closes at once if the user is not
 * logged in. On setup it greys out the query button, refreshes the view model's token, wires the
 * two buttons and starts collecting view model flows. The query button asks the view model for
 * user info keyed by the account phone number. The history button opens CanteenHistoryActivity
 * only once that info holds an account number. generateQRCode turns text into a black-and-white
 * bitmap, and maskMiddle hides the middle of long ids.
 */
package com.pribevan.xsb_mine.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_mine.bean.CanteenBeans
import com.pribevan.xsb_mine.databinding.ActCanteenListBinding
import com.pribevan.xsb_mine.viewmodel.CanteenViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 内部固定餐卡二维码
 */
class CanteenActivity : BaseVBActivity<ActCanteenListBinding>() {

    val uniqueIdKey = "canteen_unique_id"
    var uniqueId: String = "" // 唯一识别码

    /**
     * Created on first access; ViewModelProvider scopes it to this activity, so it survives
     * configuration changes.
     */
    val mViewModel : CanteenViewModel by lazy {
        androidx.lifecycle.ViewModelProvider(this).get(
            CanteenViewModel::class.java
        )
    }
    /**
     * 生成二维码图像
     */
    fun generateQRCode(text: String, size: Int = 512): Bitmap? {
        val writer = QRCodeWriter()
        return try {
            // Requests a size-by-size matrix, so the default gives a 512x512 bitmap.
            val bitMatrix: BitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, size, size)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Row-major index: with width 512, pixel (x=3, y=2) lands at 2*512+3 = 1027.
                    pixels[y * width + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                // Stride equals width because each row in the array is exactly one bitmap row.
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
        } catch (e: WriterException) {
            e.printStackTrace()
            // Encoding failures yield null, so callers must handle a missing bitmap.
            null
        }
    }

    fun getQrCode()
    {
        if(!XSBCoreApplication.getInstance().isLogin(true))
        {
            // Return after finish() so the user info request below is not sent when not logged in.
            finish()
            return
        }
        // The account phone number is sent as the uniqueId of the request.
        mViewModel.requestUserInfo(
            CanteenBeans.UserInfoRequest(
                uniqueId = XSBCoreApplication.getInstance().account.phone_number
            )
        )
    }

    private fun maskMiddle(id: String): String {
        // Example: "13812345678" (11 chars) becomes "1381***5678", while ids of 8 or fewer chars
        // come back unchanged.
        if (id.length <= 8) return id // 长度不足时不处理
        val prefix = id.substring(0, 4)
        val suffix = id.substring(id.length - 4)
        val middle = "*".repeat(id.length - 8)
        return prefix + middle + suffix
    }

    private fun subscribe()
    {

        // 页面处于 RESUMED 时收集事件，出错且超过重试次数时取消
        lifecycleScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }) {
            // With retryTime at -1 the cancel check below short-circuits, so the rethrown error
            // ends this launch and the empty handler discards it.
            val retryTime = -1
            var retryCount = 0
            // Collection starts each time the activity reaches RESUMED and is cancelled when it
            // drops below.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                try {
                    mViewModel.events.collect(CanteenActivitySubscribeClosure1x1(this@CanteenActivity))
                } catch (e: Throwable) {
                    if (retryTime != -1 && ++retryCount >= retryTime) {
                        this@launch.cancel()
                    }
                    throw e
                }
            }
        }

        // Same collection pattern as above, but for the QR code event flow.
        lifecycleScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }) {
            val retryTime = -1
            var retryCount = 0
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                try {
                    mViewModel.eventsQrcode.collect(CanteenActivitySubscribeClosure2x1(this@CanteenActivity))
                } catch (e: Throwable) {
                    if (retryTime != -1 && ++retryCount >= retryTime) {
                        this@launch.cancel()
                    }
                    throw e
                }
            }
        }

        lifecycleScope.launch(
            Dispatchers.Main + CanteenActivitySubscribeInlinedLaunchWhenResumedDefaultClosure5(CoroutineExceptionHandler.Key),
            block = CanteenActivitySubscribeInlinedLaunchWhenResumedDefaultClosure6(this, -1, this)
        )
    }

    override fun initView(mViewBinding: ActCanteenListBinding?) {

        if(!XSBCoreApplication.getInstance().isLogin(true))
        {
            // Return after finish() so the buttons, token refresh and subscriptions below are not
            // set up.
            finish()
            return
        }

        mViewBinding?.apply {
            aclUserBtn.isClickable = false
            // The query button starts greyed and non-clickable.
            aclUserBtn.setTextColor(Color.parseColor("#999999"))
        }

        // Called before subscribing; mAccessToken is later passed to the history screen.
        mViewModel.refreshToken()
        mViewBinding?.let { binding ->

            // 查询按钮逻辑
            binding.aclUserBtn.setOnClickListener { view->
                getQrCode()
            }
            // Needed again because setOnClickListener makes a view clickable.
            binding.aclUserBtn.isClickable = false

            binding.aclGoHistoryBtn.setOnClickListener { view->
                if(mViewModel.userInfo?.accNum.isNullOrEmpty())
                {
                    ToastUtils.d(this,"尚未获取到账户信息，请获取二维码后重试")
                }
                else
                {
                    val intent = Intent(this, CanteenHistoryActivity::class.java)
                    intent.putExtra("accNum", mViewModel.userInfo?.accNum)
                    // The history screen receives both the account number and the access token as
                    // extras.
                    intent.putExtra("accessToken", mViewModel.mAccessToken)
                    startActivity(intent)
                }
            }

        }

        // Runs last, after the listeners are set.
        subscribe()
    }

}
