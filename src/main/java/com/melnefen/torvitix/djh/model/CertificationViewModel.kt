/*
 * Fetches a headline application record from the apply endpoint and shows a dialog on the main
 * thread according to the record's review status. requestCertification runs the request inside
 * scopeNet, reads result.examinee, and passes the pending and rejected cases to
 * showUserHeadLineDialog, whose callback can open MelnefenHeadlineApplyActivity with the fetched
 * record.
 */
package com.melnefen.torvitix.djh.model

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.drake.net.Get
import com.drake.net.utils.scopeNet
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.HeadLineApplyInfoBean
import com.melnefen.torvitix.newsdetail.MelnefenHeadlineApplyActivity
import com.melnefen.torvitix.newsdetail.RxBaseUrl
import com.melnefen.torvitix.newsdetail.UserHeadLineDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CertificationViewModel : BaseViewModel() {

    fun requestCertification(userId: Int,context : Context,fragmentManager : FragmentManager){
    scopeNet {

            val url = RxBaseUrl.topics+"/apply"
          val result=  Get<HeadLineApplyInfoBean>(url).await()
        // A null examinee shows no dialog at all.
        result.examinee?.let {

            // Status 0 shows a fixed waiting message with dialog type 1, and status -1 shows the
            // record's remark with type 0. Any other status shows no dialog.
            if (it.status == 0) {
                // Showing a DialogFragment must happen on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    showUserHeadLineDialog(result, "您的申请正在审核中，请耐心等待！",1,context,fragmentManager)
                }
            }
            if (it.status==-1){
                CoroutineScope(Dispatchers.Main).launch {
                    showUserHeadLineDialog(result,it.remark,0,context,fragmentManager)
                }
            }
            if (it.status==1){
                CoroutineScope(Dispatchers.Main).launch {
                }
            }
        }


    }.catch {

    }
    }

    fun showUserHeadLineDialog(data :HeadLineApplyInfoBean,title :String,type :Int,context: Context,fragmentManager: FragmentManager){
        val headlinedialog = UserHeadLineDialog()
             headlinedialog.setCallRecommend(object :UserHeadLineDialog.callRecommend{
                 override fun Call(type: Int) {
                     // Only a callback of type 0 opens the apply activity, passing the fetched
                     // record as "_data" and a type of 1.
                     if (type==0){
                         Intent(context, MelnefenHeadlineApplyActivity::class.java).let {
                             it.putExtra("_data",data)
                             it.putExtra("type",1)
                             context.startActivity(it)
                         }
                     }
                 }
             })


        headlinedialog.show(fragmentManager,"headline",type,title)

    }
}
