/*
 * Loads a post's detail and fills the publish screen with its content, pictures, topics and
 * circle. The URL is the stored prefix followed by the intent's "id" extra, which is 0 when that
 * extra is missing. After await(), the activity's saved detail and submit bean are set, so the
 * JSON request bodies built from mFreelySendWttiaoBean carry this post's id and type.
 */
package com.melnefen.torvitix.djh.activity.sqpush

import android.text.Html
import com.drake.net.internal.NetDeferred
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.djh.bean.send.BBsThemeAddPic
import com.melnefen.torvitix.djh.bean.send.FreelySendWttiaoBean
import com.melnefen.torvitix.djh.bean.send.LitePublishSubjectBean
import com.melnefen.torvitix.djh.databinding.FreelySendWtoutiaoMainLayoutBinding
import com.melnefen.torvitix.view.edittext.InsertModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

// 加载详情并回填到发布页
internal class FreelySendWToutiaoActivityGetDetailDataClosure(
    private val url: AtomicReference<String?>,
    private val activity: FreelySendWToutiaoActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 地址后拼接详情 id
        var tempUrl = "${url.get()}${activity.intent.getIntExtra("id", 0)}"

        // fetchHeadLineDetail blocks, so it runs on Dispatchers.IO under its own SupervisorJob;
        // its result or error reaches this coroutine through await().
        val loadDetail = { path: String, tag: Any? ->
            NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
                fetchHeadLineDetail(path, tag, null)
            })
        }
        val headLineDetail = loadDetail(
            tempUrl,
            null,
        ).await()
        // Newlines become <br /> and each anchor is replaced by a coloured font tag that keeps
        // only its inner text, so <a href=x>hi</a> turns into a coloured "hi" before Html.fromHtml
        // renders it.
        activity.apply {
            // Only in mode 2 does the loaded id also become the draft id.
            if (mType == 2) mDraftsId = headLineDetail.id
            mDetailSave = headLineDetail
            // A new bean that holds only the id and type replaces any earlier one.
            mFreelySendWttiaoBean = FreelySendWttiaoBean().apply {
                id = headLineDetail.id;type = headLineDetail.type
            }
            // 加载内容
            val html = Html.fromHtml(
                headLineDetail.content.replace("\n", "<br />")
                    .replace(Regex("<a(.*?)>(.*?)</a>"), "<font color='#093DD8'>$2</font >")
            )
            (binding as FreelySendWtoutiaoMainLayoutBinding).contentId.setText(html)
            //图片
            val pictures = headLineDetail.pictures
            // Free picture slots drop by the number of loaded pictures, for example from 9 to 6
            // for three pictures; this runs even when the list is empty.
            maxSelect -= pictures.size
            val list = arrayListOf<BBsThemeAddPic>()
            if (pictures.size > 0) {
                // pic_list is cleared only when pictures exist, so with none the old list and the
                // adapter stay as they were.
                pic_list.clear()
                pictures.forEach {
                    val bBsThemeAddPic = BBsThemeAddPic()
                    bBsThemeAddPic.source_image = AppUtils.imageSource(it.picture)
                    bBsThemeAddPic.netPic = true
                    list.add(bBsThemeAddPic)
                    pic_list.add(bBsThemeAddPic)
                }
                // An add-button item with an empty source is appended only while fewer than
                // picturSize pictures were loaded; three pictures below the limit give four items.
                if (list.size < picturSize) {
                    val addTag = BBsThemeAddPic()
                    addTag.addButton = true
                    addTag.source_image = ""
                    list.add(addTag)
                    pic_list.add(addTag)
                }
                // Items are added to the adapter rather than replacing its data; a null adapter
                // skips this step.
                mPicGridAdapter?.addData(list)
            }

            val topicials = headLineDetail.topicials
            // The list stays empty when topicials is null or empty, and the editor still receives
            // it.
            val currentList = arrayListOf<InsertModel>()
            if (topicials != null && topicials.isNotEmpty()) {
                topicials.forEach {
                    // Each topic becomes a '#' model whose text is #title# and whose id is the
                    // topic id.
                    val tempMt = InsertModel("#", "#${it.title}#").apply { this.id = it.id }
                    currentList.add(
                        tempMt
                    )
                }
            }
            (binding as FreelySendWtoutiaoMainLayoutBinding).contentId.setInsertModelList(
                currentList
            )
            // Runs after the content and topics are set; circle data is applied only when the
            // detail has a circle.
            setSendTextColor()
            // 圈子分类
            if (headLineDetail.circle != null) setCircleData(headLineDetail.circle)

        }
    }
}
