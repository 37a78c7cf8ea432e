package com.pribevan.mvp.bean

/**
 * Only id and name are required. Both switches default to 0, meaning off, and site_id defaults to
 * "0", the group value.
 */
data class TenantListResponseData( //租户id
    var id: Int,
    //租户名称
    var name: String,
    //标识码
    var client_code: String? = null,
    //图标
    var app_logo: String? = null,
    var zbtxz_client_id: String? = null,
    //租户url
    var share_url: String? = null,
    //0--关闭；  1--开启
    var roaming_switch: Int = 0,
    //租户总开关
    var location_switch: Int = 0,
    //租户在定位结果页名字
    var location_name: String? = "",
    //集团id ，0为集团,非集团为下级租户id
    var site_id: String? = "0"
)
