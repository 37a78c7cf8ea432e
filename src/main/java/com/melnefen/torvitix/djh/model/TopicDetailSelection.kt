@file:JvmName("TopicDetailModelKt")

package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.djh.bean.send.CircleSquareListBean
import com.melnefen.torvitix.djh.bean.send.LitePublishSubjectBean

// 是否已选圈子
var mSelectCircle: CircleSquareListBean? = null
// 是否已选话题
var mSelectTopic:LitePublishSubjectBean? = null
