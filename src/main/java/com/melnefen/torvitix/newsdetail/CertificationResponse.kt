package com.melnefen.torvitix.newsdetail

/**认证申请返回实体*/
data class CertificationResponse(
    val status: Int = 0,
    val message: String = "提交申请成功，等待审核"
)
