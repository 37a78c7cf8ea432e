/*
 * Holds the attendance clock screen's state and publishes it through shared flows and LiveData
 * that the UI observes. Network calls run inside scopeNetLife blocks, and when one throws, its
 * catch launches a follow-up block in viewModelScope. Face upload runs in two steps: updateFace
 * compresses a local image and Base64-encodes it on the IO dispatcher, then updataFaceRequest
 * sends the encoded string. getClockRules chains three GET requests and merges the last two
 * replies into one rulesMounth.
 */
package com.melnefen.torvitix.attendance.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.drake.net.internal.NetDeferred
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.bean.clockLocation
import com.melnefen.torvitix.attendance.bean.rulesMounth
import com.melnefen.torvitix.attendance.bean.shareClockBean
import com.melnefen.torvitix.attendance.utils.JavaBase64
import com.melnefen.torvitix.attendance.utils.PhotoUtil
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.compress.Compress
import me.shouheng.compress.concrete

class ClockViewModel : BaseViewModel() {

    /**
     * MutableSharedFlow has no replay by default, so a collector must already be subscribed when
     * emit runs, or the value is lost.
     */
    val oauserInfo = MutableSharedFlow<StateController<Any>>()
    val history = MutableSharedFlow<StateController<Any>>()
    val updateFace = MutableSharedFlow<StateController<Any>>()
    val verifyFaces = MutableSharedFlow<StateController<Any>>()
    /**
     * Unlike the flows above, these LiveData fields keep their latest value for observers that
     * attach later.
     */
    val verifyFacesCall = MutableLiveData<StateController<Any>>()
    val shareType = MutableLiveData<StateController<Any>>()


    /**
     * kotlin编写的图片压缩功能
     * 图片原尺寸大于600压缩成600，压缩质量设为100，否则直接返回原图片
     */
    private suspend fun complessBitmap(file: String): String {
        val fis = FileInputStream(File(file))
        val options = BitmapFactory.Options()
        // The whole image is decoded only to read its width, and a null result means the file
        // could not be decoded.
        val bitmap1 = BitmapFactory.decodeStream(fis, null, options)
        fis.close()
        val w = bitmap1?.width
        // A width of 600 or less skips compression entirely, so a 480-pixel-wide photo is returned
        // as the same path. A null width falls through to compression.
        if (w != null && w <= 600) {
            return file
        }
        // The compressed file's path replaces the input path, and get runs the work on
        // Dispatchers.IO.
        val path = Compress.with(
            XSBCoreApplication.getInstance(),
            Uri.parse(file)
        ).setQuality(100).concrete {
            withMaxWidth(600f)
            withMaxHeight(600f)
            withScaleMode(3)
            withIgnoreIfSmaller(true)
        }.get(Dispatchers.IO).absolutePath
        // The probe bitmap is recycled only on the compression path.
        bitmap1?.recycle()
        return path
    }


    fun getHistory(mounth: String = "") {
        // If the request block throws, the thrown error is handed to a second block launched in
        // viewModelScope.
        scopeNetLife(block = ClockViewModelGetHistoryClosure(mounth, this@ClockViewModel)).catch {
            viewModelScope.launch(block = ClockViewModelGetHistoryClosure2x1(this@ClockViewModel, it))
        }
    }

    private fun sendGetBase64(bit: Bitmap?): String {
        // A null bitmap yields an empty string rather than an error.
        var base64 = ""
        if (bit != null) {
            val bt = PhotoUtil.bitmapToBytes(bit)
            base64 = JavaBase64.encode(bt, 0, bt.size)
            // The bitmap is recycled here, so callers must not use it after this call.
            bit.recycle()
            System.gc()
        }
        return base64

    }


    private fun updataFaceRequest(url: String) {
        scopeNetLife(block = ClockViewModelUpdataFaceRequestClosure(url, this@ClockViewModel)).catch {
            viewModelScope.launch(block = ClockViewModelUpdataFaceRequestClosure2x1(this@ClockViewModel, it))
        }
    }

    fun getClockRules() {
        scopeNetLife {
            // Each async gets its own SupervisorJob in its context, which replaces the scope's job
            // as its parent.
            val job1 = NetDeferred(
                async(
                    Dispatchers.IO + SupervisorJob(),
                    block = ClockViewModelGetClockRulesInvokeSuspendInlinedGetDefaultClosure1x1("/oa", null, null)
                )
            )
            // The first request is awaited and emitted before the other two requests are started.
            oauserInfo.emit(StateController.Success(job1.await()))
            // The requests for job2 and job3 run concurrently, and a failure in either surfaces at
            // its await.
            val job2 = NetDeferred(
                async(
                    Dispatchers.IO + SupervisorJob(),
                    block = ClockViewModelGetClockRulesInvokeSuspendInlinedGetDefaultClosure1x2("/oa/attendance", null, null)
                )
            )
            val job3 = NetDeferred(
                async(
                    Dispatchers.IO + SupervisorJob(),
                    block = ClockViewModelGetClockRulesInvokeSuspendInlinedGetDefaultClosure1x3("/oa/attendance/rules", null, null)
                )
            )
            val listData = job2.await()
            val rulseData = job3.await()
            // rulesMounth takes the rules reply first and the attendance list second.
            stateController.emit(StateController.Success(rulesMounth(rulseData, listData)))

        }.catch {
            // Unlike the other catch handlers, this fallback block is not given the error.
            viewModelScope.launch(block = ClockViewModelGetClockRulesClosure2x1(this@ClockViewModel))
        }
    }

    fun locationChange(loc: shareClockBean){
        viewModelScope.launch {
            // postValue is thread-safe, and only the latest value reaches observers if several are
            // posted before delivery.
            shareType.postValue(StateController.Success(loc))
        }
    }


    fun updateFace(url: String) {
        viewModelScope.launch {
            // File reading, compression and encoding stay off the main thread, and the encoded
            // result comes back to the launching coroutine.
            val base64 = withContext(Dispatchers.IO) {
                val imgPath = complessBitmap(url)
                val bitmap: Bitmap? = BitmapFactory.decodeFile(imgPath)
                sendGetBase64(bitmap)
            }
            // An image that fails to decode still sends a request, with an empty Base64 string.
            updataFaceRequest(base64)
        }
    }

    fun verifyFaces(
        location: clockLocation,
        face: String,
        isVolounteer: Boolean,
        isVolounteerType: Boolean = false
    ) {
        // Only location and face reach the request block; isVolounteer and isVolounteerType are
        // not passed on.
        scopeNetLife(block = ClockViewModelVerifyFacesClosure(location, face, this@ClockViewModel)).catch {
            viewModelScope.launch(block = ClockViewModelVerifyFacesClosure2x1(this@ClockViewModel, it))
        }
    }


}
