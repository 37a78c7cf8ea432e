/*
 * View model for personal homepage data that sends requests through task objects built by
 * CreateTaskFactory from the Api service. Each method builds a BaseTask, attaches an ApiCallback,
 * and only then calls exe(). addRemark and getRemarkList pass error, success and cancel outcomes
 * on to optional lambdas. getUserDetailData picks the self or other-user endpoint by whether
 * userId is null, then posts the result to an optional LiveData.
 */
package com.melnefen.torvitix.djh.model

import androidx.lifecycle.MutableLiveData
import com.core.network.BaseTask
import com.core.network.callback.ApiCallback
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.pribevan.mvp.Api
import com.pribevan.mvp.BaseTaskRequest
import com.pribevan.mvp.bean.PersonalDetailResponse
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

class DjhPersonalHomepageDetailViewModel:BaseViewModel()  {

    /**
     * Sends text as the nick for the target user id. An outcome whose lambda is left null is
     * ignored.
     */
    fun addRemark(userId: String?,text:String,onFailue:((errMsg: String?, errCode: Int) -> Unit)? =null,onSuccess:((data: PersonalDetailResponse?) -> Unit)? = null, onCancel:(() -> Unit)? = null){
        var requestRequest = BaseTaskRequest();
        requestRequest.target = userId;
        requestRequest.nick = text;

        var useInfo: BaseTask<PersonalDetailResponse> = CreateTaskFactory.createService(Api::class.java).addRemark(requestRequest);
        useInfo.setCallback(object : ApiCallback<PersonalDetailResponse>{
            override fun onError(errMsg: String?, errCode: Int) {
                onFailue?.invoke(errMsg,errCode)
            }

            override fun onSuccess(data: PersonalDetailResponse?) {
                onSuccess?.invoke(data)
            }

            override fun onCancel() {
              onCancel?.invoke()
            }
        })
        useInfo.exe()
    }

    /**
     * Fetches the remark list with no parameters. Null data on success is handed to onSuccess as
     * null.
     */
    fun getRemarkList(onFailue:((errMsg: String?, errCode: Int) -> Unit)? =null,onSuccess:((data: List<PersonalDetailResponse>?) -> Unit)? = null, onCancel:(() -> Unit)? = null){
        val remarkList = CreateTaskFactory.createService(Api::class.java).remarkList;

        remarkList.setCallback(object : ApiCallback<List<PersonalDetailResponse>>{
            override fun onError(errMsg: String?, errCode: Int) {
                onFailue?.invoke(errMsg,errCode)
            }

            override fun onSuccess(data: List<PersonalDetailResponse>?) {
                onSuccess?.invoke(data)
            }

            override fun onCancel() {
                onCancel?.invoke()
            }
        })
        remarkList.exe()
    }

    /**
     * A null userId fetches the caller's own details and sets isSelf=true. Any other id, e.g. 42,
     * fetches that user's details and sets isSelf=false. Only the success path posts to livedata.
     */
    fun getUserDetailData(userId: Int?, livedata: MutableLiveData<PersonalDetailResponse>? = null) {
        if (userId == null) {
            var selfDetails: BaseTask<PersonalDetailResponse> = CreateTaskFactory.createService(Api::class.java).selfDetails
            selfDetails.setCallback(object : ApiCallback<PersonalDetailResponse> {
                override fun onError(errMsg: String?, errCode: Int) {

                }
                override fun onSuccess(data: PersonalDetailResponse?) {
                    // The safe call skips the flag when data is null, and the null is still
                    // posted.
                    data?.apply {
                        isSelf=true
                    }
                    // postValue lets this callback post from a non-main thread.
                    livedata?.postValue(data)
                }

                override fun onCancel() {

                }

            });
            selfDetails.exe()
        }else {
            var personalDetails: BaseTask<PersonalDetailResponse> = CreateTaskFactory.createService(Api::class.java).getPersonalDetails(userId)
            personalDetails.setCallback(object : ApiCallback<PersonalDetailResponse> {
                override fun onError(errMsg: String?, errCode: Int) {

                }
                override fun onSuccess(data: PersonalDetailResponse?) {
                    data?.apply {
                        isSelf=false
                    }
                    livedata?.postValue(data)
                }

                override fun onCancel() {

                }
            });
            personalDetails.exe()
        }
    }

}
