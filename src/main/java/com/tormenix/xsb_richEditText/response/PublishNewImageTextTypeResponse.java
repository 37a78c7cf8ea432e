package com.tormenix.xsb_richEditText.response;

/**
 * 发帖页的开关: userCreateTopic 1 允许用户新建话题, contentComponentSwitch 1 显示投票/PK 组件入口
 */
public class PublishNewImageTextTypeResponse {
    public int userCreateTopic;
    public int contentComponentSwitch;
}
