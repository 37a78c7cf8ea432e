package com.tormenix.xsb_richEditText.response;

/**
 * 发帖页的开关: userCreateTopic 1 允许用户新建话题, contentComponentSwitch 1 显示投票/PK 组件入口;
 * name 发帖类型的名称 (新图文发帖页的标题为 "发" + name), videoShowTitleInput 1 视频帖必须填标题
 */
public class PublishNewImageTextTypeResponse {
    public int userCreateTopic;
    public int contentComponentSwitch;
    public String name;
    public int videoShowTitleInput;
}
