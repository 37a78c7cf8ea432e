/*
 * Runs a face verification in stages and reports the outcome through the verifyResult callback
 * passed to the constructor. doAuth installs the ZIM module, reads its meta info JSON and creates
 * the facade, then sends the parsed MetaInfo to the server to get a certify_id. alipayAuth starts
 * the on-device face check with that id. On code 1000, checkAuthResult asks the server whether the
 * check passed and reports VERIFY_RESULT_OK only when pass is true. alipayAuth reuses the
 * zimFacade created in doAuth, so doAuth has to run first.
 */
package com.pribevan

import android.app.Activity
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.utovr.gson.Gson
import com.pribevan.application.NewsApplication
import com.pribevan.utils.getColorHexByColor
import com.pribevan.xsb_news.bean.MetaInfo
import com.pribevan.xsb_news.bean.VerifyRequest
import com.pribevan.xsb_core_net.NetGo

class ZimFacadeHelper(val mActivity: Activity, val verifyResult: (result: Int, msg: String?) -> Unit) {

    companion object {
        /**
         * 人脸验证结果
         */
        const val VERIFY_RESULT_FAIL = 0
        const val VERIFY_RESULT_OK = 1
    }

    /**
     * Meta info JSON from the ZIM module; when it is null, doAuth returns without a server request
     * and without calling verifyResult.
     */
    private var metaInfos: String? = null
    private var zimFacade: ZIMFacade? = null

    /**
     * The result arrives through verifyResult; if install, getMetaInfos or create throws, a failure
     * is reported through verifyResult.
     */
    fun doAuth() {
        try {
            // 初始化Zim模块
            ZIMFacade.install(mActivity)
            // 获取认证因子(MetaInfos)
            metaInfos = ZIMFacade.getMetaInfos(mActivity)
            // 创建启动Zim认证的Facade
            zimFacade = ZIMFacadeBuilder.create(mActivity)
        } catch (e: Exception) {
            e.printStackTrace()
            verifyResult(VERIFY_RESULT_FAIL, "身份校验失败")
            return
        }
        if (metaInfos != null) {
            val metaInfo = Gson().fromJson(metaInfos, MetaInfo::class.java) as MetaInfo
            val request = VerifyRequest(metaInfo)
            val task = NewsApplication.getApi().initLiveVerification(request)
            NetGo.go(task, {
                // Covers both a null response and an empty certify_id, so the non-null assertion
                // below runs only when an id exists.
                if (it?.certify_id.isNullOrEmpty()) {
                    verifyResult(VERIFY_RESULT_FAIL, "certify_id为空")
                } else {
                    alipayAuth(it!!.certify_id)
                }
            }, { errMsg, errCode ->
                if (errCode == 50501) {
                    // Error code 50501 gets its own fixed message; checkAuthResult uses the same
                    // mapping.
                    verifyResult(VERIFY_RESULT_FAIL, "认证次数超过限制")
                } else {
                    // Any other error code passes the server's message through, which may be null.
                    verifyResult(VERIFY_RESULT_FAIL, errMsg)
                }
            })
        }
    }

    /**
     * 支付宝验证
     */
    private fun alipayAuth(certify_id: String) {
        try {
            val extParams = HashMap<String, String>()
            // Both extra parameters get the app theme color as converted by getColorHexByColor.
            extParams["ext_params_key_face_progress_color"] = getColorHexByColor(AppBaseConfigUtils.instance.appThemeColor)
            extParams["ext_params_key_ocr_bottom_button_color"] = getColorHexByColor(AppBaseConfigUtils.instance.appThemeColor)
            zimFacade?.verify(certify_id, true, extParams) { response ->
                if (response == null) {
                    verifyResult(VERIFY_RESULT_FAIL, "身份校验失败")
                } else {
                    val sb = java.lang.StringBuilder()
                    sb.append("code:").append(response.code).append(" msg:").append(response.msg)
                    // Only 1000 goes on to a server-side result check; codes not listed here fail
                    // with a default message, and the built message in sb is not used.
                    when (response.code) {
                        1000 -> checkAuthResult(certify_id)
                        1001 -> verifyResult(VERIFY_RESULT_FAIL, "系统错误")
                        1003 -> verifyResult(VERIFY_RESULT_FAIL, "验证中断")
                        2006 -> verifyResult(VERIFY_RESULT_FAIL, "刷脸失败")
                        2003 -> verifyResult(VERIFY_RESULT_FAIL, "客户端设备时间错误")
                        2002 -> verifyResult(VERIFY_RESULT_FAIL, "网络错误")
                        else -> verifyResult(VERIFY_RESULT_FAIL, "身份校验失败")
                    }
                }
                true
            }
        } catch (e: Exception) {
            // Catches exceptions thrown while building the parameters or starting verify; results
            // that arrive later are reported inside the callback.
            verifyResult(VERIFY_RESULT_FAIL, "身份校验失败")
            e.printStackTrace()
        }
    }

    /**
     * Asks the server for the final outcome of certifyId; a null body or a pass value other than
     * true counts as failure, using the server's message when it gives one.
     */
    private fun checkAuthResult(certifyId: String) {
        val task = NewsApplication.getApi().describeLiveVerification(certifyId)
        NetGo.go(task, {
            if (it != null) {
                if (it.pass == true) {
                    verifyResult(VERIFY_RESULT_OK, null)
                } else {
                    verifyResult(VERIFY_RESULT_FAIL, it.message ?: "身份校验失败")
                }
            } else {
                verifyResult(VERIFY_RESULT_FAIL, "身份校验失败")
            }
        }, { errMsg, errCode ->
            if (errCode == 50501) {
                verifyResult(VERIFY_RESULT_FAIL, "认证次数超过限制")
            } else {
                verifyResult(VERIFY_RESULT_FAIL, errMsg)
            }
        })
    }
}
