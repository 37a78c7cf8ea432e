package com.pribevan.xsb_mine.bean;

/**
 * 功能开关: jfsc 积分商城, yhczdj 用户成长等级, sctx 从相册上传头像, yqhyxz 邀请好友显示
 */
public class FunctionSwitcher {
    public boolean jfsc;
    public boolean yhczdj;
    public boolean sctx;
    public Boolean yqhyxz;
}
