/*
 * Lists the preset avatars as Avatar entries; portrait_list has no default and stays null unless
 * filled.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.bean.Avatar;

import java.util.List;

/**
 * 可选的系统头像
 */
public class AvatarListResponse extends BaseResponse {
    public List<Avatar> portrait_list;
}
