package com.tormenix.xsb_richEditText.fragment

import com.pribevan.mvp.netcallback.NetCallBack

/**
 * 新图文详情点赞请求的回调: 结果不另作处理, 点赞数随下次取详情更新。
 */
class ForumNewImageTextDetailFragmentOnClickLikeClosure1x1 : NetCallBack()
