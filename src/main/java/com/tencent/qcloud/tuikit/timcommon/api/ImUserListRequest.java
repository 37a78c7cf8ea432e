/*
 * Request filters: search scope, a category id, and a role id held as a string.
 */
package com.tencent.qcloud.tuikit.timcommon.api;

public class ImUserListRequest {
    //true-搜索自己
    //false-搜索所有人
    public boolean is_self;
    public String im_category_biz_id;
    public String im_role_id;//1-普通用户；2-VIP用户；3-空椅子
}
