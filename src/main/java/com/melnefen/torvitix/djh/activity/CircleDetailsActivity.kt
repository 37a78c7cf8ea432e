/*
 * Reads a circle id from the launching intent, asks the activity-scoped CircleDetailsViewModel for
 * that circle's details, and shows a short toast when the id is missing.
 */
package com.melnefen.torvitix.djh.activity

import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.melnefen.torvitix.djh.databinding.ActCircleDetailsBinding
import com.melnefen.torvitix.djh.model.CircleDetailsViewModel
import com.pribevan.mvp.BaseVBActivity

class CircleDetailsActivity : BaseVBActivity<ActCircleDetailsBinding>(){


    /**
     * Built on first use through a ViewModelProvider scoped to this activity, so the same instance
     * survives configuration changes.
     */
    private val mModel: CircleDetailsViewModel by lazy {
        ViewModelProvider(this).get(CircleDetailsViewModel::class.java)
    }


    private var mCircleId:Int=-1



    override fun initView(mViewBinding: ActCircleDetailsBinding?) {

        mCircleId=intent.getIntExtra("circleId",-1);
        // The request uses the mCircleId read from the intent.
        mModel.getCircleDetailsData(mCircleId)

        // -1 is the default from getIntExtra, so it marks an intent that has no circleId extra.
        if(mCircleId==-1){
            Toast.makeText(this,"圈子id错误",Toast.LENGTH_SHORT).show();

        }

    }



}
