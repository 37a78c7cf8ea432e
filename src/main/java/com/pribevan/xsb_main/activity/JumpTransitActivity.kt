/*
 * Reads a URI string from the launching intent's "params" extra and decodes it. It then hands the
 * URI to whichever app handles ACTION_VIEW for it, and closes this screen on every path, so the
 * screen is only a pass-through.
 */
package com.pribevan.xsb_main.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_main.databinding.ActivityJumpTransitBinding

/*************************************
 * 类名：JumpTransitActivity
 *
 * Activity用来加载页面跳转过渡,接收传递过来的uri数据并通过ACTION_VIEW打开
 *************************************/
class JumpTransitActivity :BaseVBActivity<ActivityJumpTransitBinding>(){
    override fun getTitleViewTitle(): CharSequence {
        return "跳转中..."
    }

    override fun initView(mViewBinding: ActivityJumpTransitBinding?) {
        val params:String? = JumpUtils.getString("params", intent)
        // A null extra and an empty string both land here, so no intent is sent.
        if(TextUtils.isEmpty(params)){
            ToastUtils.showToast(this,"参数错误，无法识别")
        }else{
            //对传递过来的编码字符串进行解码
            val params = Uri.decode(params)
            try {
                //常用的原生跳转
                val intent = Intent()
                intent.action= Intent.ACTION_VIEW
                val uri = Uri.parse(params)
                intent.data = uri
                startActivity(intent)
            }catch (e:Exception){
                e.stackTrace
                // Any exception from building or starting the intent, such as no installed app
                // matching the URI, ends here with a toast.
                ToastUtils.showToast(this,"没有找到相关程序")
            }

        }
        // Runs after both branches, so this activity never stays on the back stack.
        finish()
    }
}
