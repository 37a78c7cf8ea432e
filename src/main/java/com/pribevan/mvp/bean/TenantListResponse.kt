/*
 * Wraps a nullable, mutable list of tenant entries in one field.
 */
package com.pribevan.mvp.bean

import java.util.ArrayList

data class TenantListResponse(
    /** 租户数据集合  */
    var data: ArrayList<TenantListResponseData>?
)
