package com.pribevan.xsb_main.bean;

/**
 * 阿里云日志服务的 STS 凭证
 */
public class AliLogBean {
    public String accessKeyId;
    public String accessKeySecret;
    /** 为空时只用 AccessKey */
    public String securityToken;
}
