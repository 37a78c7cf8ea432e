/*
 * Runs a real-name verification screen that takes a name and an ID card number, checks them
 * locally, confirms them in a dialog and then asks for camera permission. It then requests a
 * certify id from the server using device meta info, runs face verification through ZIMFacade with
 * that id, and asks the server for the outcome. On a pass, it marks the cached account as
 * verified, returns an OK result and opens the result screen. mName and mIdentity are filled on
 * the button click and read by every later step. metaInfos and zimFacade must exist before
 * prepareAuth and alipayAuth run.
 */
package com.pribevan.xsb_mine.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import com.pribevan.mvp.utils.ClickTracker
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.utovr.gson.Gson
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.Utils
import com.pribevan.utils.toast
import com.pribevan.xsb.settings.activity.SettingWebActivity
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.Account
import com.pribevan.xsb_mine.R
import com.pribevan.xsb_mine.databinding.XsbMineActivityVerifyBinding
import com.pribevan.xsb_mine.request.MetaInfo
import com.pribevan.xsb_mine.request.VerifyRequest
import com.pribevan.xsb_mine.utils.ApiUtil
import com.pribevan.xsb_mine.utils.IdentityUtils
import com.pribevan.xsb_mine.utils.KeyboardUtil
import com.pribevan.xsb_mine.utils.getColorHexByColor
import com.pribevan.xsb_mine.utils.netGo
import com.pribevan.xsb_mine.widget.AuthConfirmDialog
import com.pribevan.xsb_mine.widget.ColorClickSpan
import java.util.Locale

class MineVerifyActivity : BaseVBActivity<XsbMineActivityVerifyBinding>(), View.OnClickListener {
    companion object {
        /**
         * The name field is cut to this many characters by its watcher. The ID field has no length
         * cap here.
         */
        const val MAX_INPUT_NUM = 20
        /**
         * Passed to the permission helper, and matched in onActivityResult to resume the flow.
         */
        const val REQUEST_CODE_PERMISSION = 0x90
        /**
         * Placed under the "auth_result" extra of the result intent after the server reports a
         * pass.
         */
        const val VERIFY_RESULT_CODE_OK = 1
        const val VERIFY_RESULT_CODE_FAIL = 0
    }

    // 实人认证所需的静默采集信息，采集一次即可，重复使用
    private var metaInfos: String? = null

    //阿里实名认证接口
    private var zimFacade: ZIMFacade? = null

    //用户输入的姓名和身份证号
    private var mName: String? = null
    /**
     * Stored trimmed and upper-cased from the input. After a pass it is replaced by the server's
     * idcard value.
     */
    private var mIdentity: String? = null

    /**
     * The native service install is attempted first, and a failure is only printed, so the screen
     * still builds. initData runs last, so meta info and the facade exist before any click.
     */
    override fun initView(mViewBinding: XsbMineActivityVerifyBinding) {
        try { // 强制初始化 Native 服务
            ZIMFacade.install(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        titleView.setTitle(getString(R.string.xsb_mine_verify))

        mViewBinding.etName.addTextChangedListener(mNameTextWatcher)
        mViewBinding.etId.addTextChangedListener(mTextWatcher)
        mViewBinding.ivNameClear.setOnClickListener(this)
        mViewBinding.ivCodeClear.setOnClickListener(this)
        mViewBinding.btnAuth.setOnClickListener(this)
        // The link ranges are found by searching this text, so the two phrases must stay in it
        // exactly as written.
        val content =
            "继续表示同意【${packageManager.getApplicationLabel(applicationInfo)}】用户协议及隐私政策"
        val ssbProtocol = SpannableString(content)
        //用户协议
        val yhxy = content.indexOf("用户协议", 0, false)
        // Index 0 passed to SettingWebActivity opens the user agreement; the privacy span below
        // passes 1.
        val yhxyColorClick = object : ColorClickSpan(Color.parseColor("#008CFF")) {
            override fun onClick(widget: View) {
                SettingWebActivity.start(this@MineVerifyActivity, 0)
            }
        }
        // The end offset adds 4 because each searched phrase is four characters long.
        ssbProtocol.setSpan(yhxyColorClick, yhxy, yhxy + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //隐私政策
        val yszc = content.indexOf("隐私政策", 0, false)
        val yszcColorClick = object : ColorClickSpan(Color.parseColor("#008CFF")) {
            override fun onClick(widget: View) {
                SettingWebActivity.start(this@MineVerifyActivity, 1)
            }
        }

        ssbProtocol.setSpan(yszcColorClick, yszc, yszc + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        mViewBinding.realAuthAllowAgreement.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.realAuthAllowAgreement.text = ssbProtocol
        initData()

    }

    private fun initData() {
        //提前采集用户设备信息，采集一次即可，重复使用
        metaInfos = ZIMFacade.getMetaInfos(this)
        // Created once and reused. alipayAuth calls it with a safe call, so a null facade skips
        // face verification without any message.
        zimFacade = ZIMFacadeBuilder.create(this)
    }

    override fun onClick(view: View) {
        // Shared debounce that drops rapid repeat taps on all three views.
        if (ClickTracker.isRepeatedClick()) return
        when (view.id) {
            R.id.btn_auth -> {
                // The predicate trims every character up to and including space, so control
                // characters at the ends go too.
                mName = mViewBinding.etName.text.toString().trim { it <= ' ' }
                // Upper-casing turns a lowercase trailing x into X before the format check and
                // before the confirm dialog shows it.
                mIdentity = mViewBinding.etId.text.toString().trim { it <= ' ' }.uppercase(Locale.getDefault())
                // The format check runs on the trimmed stored value; an empty ID field also shows
                // the error.
                mViewBinding.tvIdError.visibility = if (mIdentity.isNullOrEmpty() || !IdentityUtils.isIDNumber(mIdentity!!)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // An empty name stops the flow without any message, because the error label only
                // concerns the ID.
                if(mName?.isEmpty()==true) return
                // The label's visibility, just set above, serves as the ID validity flag.
                if(mViewBinding.tvIdError.visibility == View.VISIBLE) return
                showConfirmDialog()
            }
             // setText fires the field's watcher, which hides the clear icon and deselects the
             // auth button.
             R.id.iv_name_clear ->mViewBinding.etName.setText("")
            R.id.iv_code_clear -> mViewBinding.etId.setText("")
        }
    }

    /**
     * 姓名监听
     */
    private val mNameTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Any name edit also hides a stale ID error.
            mViewBinding.tvIdError.visibility = View.GONE
            val textListSize: Int = mViewBinding.etName.text.toString().length
            // For example, pasting 25 characters keeps the first 20, and the cursor moves to the
            // end.
            if (textListSize > MAX_INPUT_NUM) {
                mViewBinding.etName.removeTextChangedListener(this) //清除原监听器

                //必须要先删除，不然下面setText执行过程中，会再次回调 textChange
                val newText: String =
                    mViewBinding.etName.text.toString().substring(0, MAX_INPUT_NUM) //最大的字符个数
                mViewBinding.etName.setText(newText)

                //光标移至尾部
                mViewBinding.etName.setSelection(mViewBinding.etName.text!!.length)

                //重新添加监听器
                mViewBinding.etName.addTextChangedListener(this)
            }else{
                mViewBinding.ivNameClear.visibility = if (!mViewBinding.etName.text.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Selection only changes the button's look. onClick re-validates both fields
                // whatever this state is.
                mViewBinding.btnAuth.isSelected =
                    !mViewBinding.etName.text.isNullOrEmpty() && !mViewBinding.etId.text.isNullOrEmpty()
            }

        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /**
     * 身份证监听
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // Mirrors the name watcher but never truncates, and it updates the same shared button
        // state.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            mViewBinding.tvIdError.visibility = View.GONE
            mViewBinding.ivCodeClear.visibility = if (!mViewBinding.etId.text.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            mViewBinding.btnAuth.isSelected =
                !mViewBinding.etName.text.isNullOrEmpty() && !mViewBinding.etId.text.isNullOrEmpty()
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /**
     * 获取阿里人脸识别唯一标识
     */
    private fun prepareAuth(name: String, id: String) {
        // Turns the JSON collected in initData back into a MetaInfo object, which goes out with
        // the name and ID.
        val metaInfoMap = Gson().fromJson(metaInfos, MetaInfo::class.java) as MetaInfo
        //请求认证唯一标识
        val request = VerifyRequest(name, id, metaInfoMap)
        // A non-empty certify_id starts face verification. Failures with code 50501 report too
        // many attempts, and any other failure reports a generic check failure.
        ApiUtil.api().requestVerify(request).netGo({
            if (!it?.certify_id.isNullOrEmpty()) {
                alipayAuth(it!!.certify_id)
            } else {
                "身份校验失败".toast()
            }
        }, { msg, code -> if (code == 50501) "认证次数超过限制".toast() else "身份校验失败".toast(this@MineVerifyActivity) })
    }

    /**
     * 阿里人脸识别
     */
    private fun alipayAuth(certify_id: String) {

        try {
            // The only extra parameter sets the face progress bar to the app's theme color as a
            // hex string.
            val extParams: MutableMap<String, String?> = HashMap()
            // 设置刷脸进度条颜色为应用主题色
            extParams["ext_params_key_face_progress_color"] =
                getColorHexByColor(AppBaseConfigUtils.getInstance().appThemeColor)
            // 进入刷脸环节
            zimFacade?.verify(certify_id, true, extParams) {  // 点击完成回调
                // Every branch returns true. Only code 1000 leads to the server result query; the
                // listed failure codes just show a toast.
                if (it != null) {
                    when (it.code) {
                        1001 -> {
                            "系统错误".toast()
                            return@verify true
                        }

                        // Finishing the face step does not mean a pass. The pass or fail decision
                        // comes from getVerifyResult.
                        1000 -> {
                            // 校验结果异步实时查询
                            checkAuthResult(certify_id)
                            return@verify true
                        }

                        2006 -> {
                            "刷脸失败".toast()
                            return@verify true
                        }

                        2002 -> {
                            "网络错误".toast()
                            return@verify true
                        }

                        1003 -> {
                            "验证中断".toast()
                            return@verify true
                        }

                        2003 -> {
                            "客户端设备时间错误".toast()
                            return@verify true
                        }

                        else -> {
                            // Codes not listed above end the flow without any message.
                            return@verify true
                        }
                    }
                } else {
                    "身份校验失败".toast()
                    return@verify true
                }
            }
        } catch (e: Exception) {
            "身份校验失败".toast()
            // An exception while building the parameters or starting verification shows the
            // generic failure toast.
            e.printStackTrace()
        }
    }
    /**
     * 查询实名认证的结果
     * @param certifyId 本次认证业务的唯一标识,作为查询本次认证的入参
     */
    private fun checkAuthResult(certifyId: String) {
        // Only a non-null response whose pass is true counts as success. A false or null pass, a
        // null body and network errors all show failure toasts.
        ApiUtil.api().getVerifyResult(certifyId).netGo({
            if (it != null) {
                if (it.pass == true) {
                    "身份校验成功".toast()
                    // The server's realname and idcard replace the typed values, so the result
                    // screen shows what the server returned.
                    mName = it.realname
                    mIdentity = it.idcard
                    setAuthResult()
                } else {
                    "身份校验失败".toast()
                }
            } else {
                "身份校验失败".toast()
            }
        }, { msg, code -> if (code == 50501) "认证次数超过限制".toast() else "身份校验失败".toast() })
    }

    /**
     * When the helper returns true, verification starts at once. Otherwise the flow resumes in
     * onActivityResult with REQUEST_CODE_PERMISSION.
     */
    private fun requestPermission() {
        if (Utils.requestActivityPermissions(this, XSBCoreApplication.getInstance().resources.getString(R.string.permissions_camera_explain), REQUEST_CODE_PERMISSION, Manifest.permission.CAMERA)) {
            // The non-null assertions depend on onClick having set both fields before the confirm
            // dialog opened.
            prepareAuth(mName!!, mIdentity!!)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return with this request code restarts prepareAuth, whatever resultCode holds.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            prepareAuth(mName!!, mIdentity!!)
        }
    }
    /**
     * 设置认证结果
     */
    private fun setAuthResult() {
        // Builds the result for the caller, with auth_result set to 1.
        val intent = Intent()
        intent.putExtra("auth_result", VERIFY_RESULT_CODE_OK)
        val account: Account? = XSBCoreApplication.getInstance().account
        if (account != null) {
            // The cached account is flagged as face-verified and stored back through the
            // application's setter.
            account.is_face_verify = 1
            XSBCoreApplication.getInstance().account = account
        }
        // The result is set before finish runs, so the calling screen receives RESULT_OK together
        // with the intent.
        setResult(RESULT_OK, intent)
        val htmlStr = Bundle()
        htmlStr.putString("auth_name", mName)
        htmlStr.putString("auth_id", mIdentity)
        // Sends the confirmed name and ID to the result screen, which is looked up through a
        // string resource.
        JumpUtils.activityJump(this, R.string.xsb_mine_activity_MineVerifyResultActivity, htmlStr)
        // finish is posted 250 ms later on the main looper, not called right after the jump.
        Handler(Looper.getMainLooper()).postDelayed({ finish() }, 250)
    }

    /**
     * 展示确认信息弹窗
     */
    private fun showConfirmDialog() {
        // The keyboard is closed first so it does not cover the dialog.
        KeyboardUtil.closeKeyboard(this)
        val dialog = AuthConfirmDialog(this)
        // Only btn_right continues to the permission step. Other clicks reaching this listener do
        // nothing here, and the same debounce as onClick applies.
        dialog.setBuilder(AuthConfirmDialog.Builder().setId("身份证号: $mIdentity").setName("姓名: $mName").setOnClickListener { v ->
            if (ClickTracker.isRepeatedClick()) return@setOnClickListener
            when (v.id) {
                R.id.btn_right -> {
                    requestPermission()
                }
            }
        })
        dialog.show()
    }
}
