/*
 * Hosts a topic-and-tag picker fragment and handles the user's choice when `onSelectedCircles` is
 * called with it. The chosen subject, tags and category go into one Bundle. When `chooseCallBack`
 * is set, that Bundle only becomes the activity result. Otherwise it opens one of three publish
 * routes chosen by `publishType`, finishes a `PublishForumActivity` found as the last activity,
 * and sends an analytics event carrying the choice. The skip button reaches the same method with
 * no subject and an empty tag list.
 */
package com.tormenix.xsb_richEditText.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.collection.ArrayMap
import cn.torvavel.news.analytics.Analytics
import com.alibaba.fastjson.JSONObject
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ActivitySelectCirclesBinding
import com.tormenix.xsb_richEditText.base.BaseUIActivity
import com.tormenix.xsb_richEditText.ext.getPublishPostProcess
import com.tormenix.xsb_richEditText.ext.getPublishSelectCirclesType
import com.tormenix.xsb_richEditText.ext.isPublishRequiredSubject
import com.tormenix.xsb_richEditText.fragment.SelectCircleNormalFragment
import com.tormenix.xsb_richEditText.fragment.SelectCircleSingleCategoryFragment
import com.tormenix.xsb_richEditText.models.ForumCategoryData
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.models.ForumTagData
import com.pribevan.mvp.utils.AppManager
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.getOldSelectTopicText
import java.io.Serializable

class SelectCirclesActivity : BaseUIActivity<ActivitySelectCirclesBinding>() {
    var categoryId: String? = null
    var topicId: String? = null
    /**
     * Lazy reads take the intent present at first access; true means the caller only wants the
     * picked values returned, not a publish screen opened.
     */
    val chooseCallBack by lazy { intent.getBooleanExtra(INTENT_SELECT_TYPE_IS_CHOOSE, false) }
    val publishType by lazy { JumpUtils.getInt(INTENT_SELECT_TYPE, intent) }
    val publishTitle by lazy { JumpUtils.getString(INTENT_TITLE_TYPE, intent) }//传递过来的标题
    override fun ActivitySelectCirclesBinding.initView() {
        // `categoryId` is later copied into the result Bundle, but only when it is non-empty.
        categoryId = JumpUtils.getString(INTENT_CATEGORY_ID, intent)
        topicId = JumpUtils.getString("topicId", intent)
        setTitle(getOldSelectTopicText())
        // Skip is offered only when a subject is not required and the publish process setting is
        // 1; if the toolbar has no `tvRight` `TextView`, the safe-casts make this block do
        // nothing.
        if (!isPublishRequiredSubject() && getPublishPostProcess() == 1)//选话题跳过
            (toolBarView?.findViewById<View>(R.id.tvRight) as? TextView)?.let {
                it.text = "跳过"
                it.visibility=View.VISIBLE
                it.setOnClickListener {
                    // In choose mode skipping just closes without setting a result; otherwise the
                    // normal path runs with no subject and no tags, so only the category and the
                    // canChange flag are passed on.
                    if (chooseCallBack) finish() else onSelectedCircles(null, ArrayList())//不选话题，直接跳过
                }
            }
        supportFragmentManager.beginTransaction().run {
            add(
                mBinding.fragmentContainer.id,
                //如果发布流程配置选话题方式为单分类的话，使用新选话题
                if (getPublishSelectCirclesType()==1)SelectCircleSingleCategoryFragment() else SelectCircleNormalFragment()
            )
            commit()
        }
    }
    override fun initRequestData() {
    }
    override fun showRightMoreIcon(): Boolean {
        return false
    }
    override fun initObserve() {
    }
    var forumCategoryDataList: List<ForumCategoryData?>? = null
    /**
     * `tagData` is stored through a cast to `Serializable`, so callers must pass a serializable
     * list such as `ArrayList`, as the skip button does.
     */
    fun onSelectedCircles(
        subjectData: ForumSubjectData?,
        tagData: List<ForumTagData>
    ) {
        disMissProgress()
        val bundle = Bundle()
        // An empty tag list is left out entirely, so receivers find no `INTENT_SELECT_TAG` key
        // rather than an empty list.
        if (tagData.isNotEmpty()) bundle.putSerializable(INTENT_SELECT_TAG, tagData as Serializable)
        if (subjectData != null) {
            bundle.putSerializable(INTENT_SELECT_TOPIC, subjectData)
            bundle.putString("subjectId", subjectData.id)
        }
        if (!categoryId.isNullOrEmpty()) bundle.putString(INTENT_CATEGORY_ID, categoryId)
        // Always set, whether or not a subject or tags were chosen.
        bundle.putInt("Specially_Subject_canChange", 1)
        val resultIntent = Intent()
        resultIntent.putExtras(bundle)
        setResult(Activity.RESULT_OK, resultIntent)

        // The result is set before this branch and again inside it with the same Bundle, so in
        // choose mode the caller receives these extras.
        if (chooseCallBack) {
            val intent = Intent()
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
        } else {//跳转发布页面

            // publishType 2 opens the link post route, 4 the new image-text route, and any other
            // value falls back to the image-text route.
            when (publishType) {
                2 -> JumpUtils.activityJump(
                    this,
                    R.string.are_router_post_link_forum,
                    bundle
                )
                4 -> JumpUtils.activityJump(
                    this,
                    R.string.are_router_post_NewImageText_forum,
                    bundle
                )
                else -> JumpUtils.activityJump(
                    this,
                    R.string.are_router_post_ImageText_forum,
                    bundle
                )
            }
            // Checked after the jump call: if `AppManager` reports a `PublishForumActivity` as the
            // last activity, that activity is finished.
            val publishActivity = AppManager.getAppManager().lastActivity()
            if (publishActivity is PublishForumActivity) {
                publishActivity.finish()
            }

            //埋点：把话题和标签放到ext
            Analytics.create(this, "40003", "社区", false)
                .name("选择话题及标签")
                .apply {
                    try {
                        // Reflection reads the builder's private `mSHWValue` field; if it is an
                        // `ArrayMap`, subject and tags are written into it under `ext` as one JSON
                        // string, and any reflection failure is swallowed so the event is still
                        // sent without `ext`.
                        javaClass.getDeclaredField("mSHWValue").run {
                            isAccessible = true
                            get(this@apply)
                        }.apply {
                            val value = JSONObject()
                            value.put("subject", subjectData)
                            value.put("label", tagData)
                            (this as? ArrayMap<Any?, Any?>)?.put("ext", value.toJSONString())
                        }
                    } catch (e: Exception) {
                    }
                }.build().send()
        }
        // Runs in both modes; in choose mode this delivers the result set above.
        finish()
    }

    companion object {
        /**
         * Extra keys shared by callers that launch this screen and by the screens that read its
         * result Bundle.
         */
        const val INTENT_CATEGORY_ID = "categoryId"
        const val INTENT_SELECT_TOPIC = "intent_select_topic"
        const val INTENT_SELECT_TAG = "intent_select_tag"
        const val INTENT_SELECT_TYPE = "intent_select_type"
        const val INTENT_TITLE_TYPE = "intent_title_type"
        const val INTENT_SELECT_TYPE_IS_CHOOSE = "intent_select_type_is_choose"
    }
}
