package com.tormenix.xsb_richEditText.widget

import com.tormenix.xsb_richEditText.models.ForumDetailData

/**
 * 详情底部分享按钮回调，type：0 微信、1 朋友圈、2 QQ、3 钉钉、4 更多
 */
interface ForumDetailBottomShareCallBack {
    fun onClick(type: Int, forumDetailData: ForumDetailData?)
}
