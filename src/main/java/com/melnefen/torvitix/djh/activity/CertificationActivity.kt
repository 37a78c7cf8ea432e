/*
 * Shows the certification screen. initView reads the fansNumber and userId extras from the
 * launching intent and sets the title. It then starts a CertificationViewModel request with the
 * user id, this activity and its fragment manager, and makes the go-to-certification button call
 * JumpUtils with a string resource. onStart makes the title bar's left button close the screen.
 */
package com.melnefen.torvitix.djh.activity

import android.view.View
import com.melnefen.torvitix.attendance.databinding.ActCertificationBinding
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.model.CertificationViewModel
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.widget.TitleView

class CertificationActivity:BaseVBActivity<ActCertificationBinding>(){

    private var fansNum=0;//关注数
    /**
     * Stays -1 when the intent carries no userId extra, and that -1 is then the value the
     * certification request receives.
     */
    private var userId=-1;//当前用户id




    override fun onStart() {
        super.onStart()
        // Set in onStart, so the listener is registered again each time the activity comes back to
        // the foreground; it only calls finish.
        mViewBinding.acTitleInclude.xsbViewTitle.setOnLeftClickListener(object : TitleView.OnLeftClickListener {
            override fun onLeftClick(view: View?, which: Int) {
               finish()
            }
        })
    }

    override fun initView(mViewBinding: ActCertificationBinding?) {

        fansNum=intent.getIntExtra("fansNumber",0)
        userId=intent.getIntExtra("userId",-1)

        setTitle("认证")
        // the state of the user's application (under review / refused, with its remark) as a dialog
        CertificationViewModel().requestCertification(userId, this, supportFragmentManager)
        mViewBinding?.acGoToCertificationRtv?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                JumpUtils.activityJump(this@CertificationActivity,R.string.djh_go_certification)
            }

        })
    }
}
