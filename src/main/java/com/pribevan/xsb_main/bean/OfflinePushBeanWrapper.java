package com.pribevan.xsb_main.bean;

/**
 * IM 离线推送的 ext 数据
 */
public class OfflinePushBeanWrapper {
    public Entity entity;

    public static class Entity {
        /** 发送者 IM id */
        public String sender;
        /** 发送者昵称 */
        public String nickname;
        /** 消息内容 */
        public String content;
    }
}
