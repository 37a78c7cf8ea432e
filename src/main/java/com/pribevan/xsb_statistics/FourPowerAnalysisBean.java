/*
 * Public mutable fields only, with no checks or defaults.
 */
package com.pribevan.xsb_statistics;

import java.util.Map;

/**
 * 一条四环统计事件：data 为事件字段（用户、时间、事件名……），remark 发送时并入 data
 */
public class FourPowerAnalysisBean {
    public Map<String, Object> data;
    public String remark;
}
