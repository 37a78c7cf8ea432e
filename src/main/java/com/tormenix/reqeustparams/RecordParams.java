package com.tormenix.reqeustparams;

/**
 * 记录分页：从 start（上一页最后一条的id）起 size 条
 */
public class RecordParams {
    public Long start;
    public int size = 20;
}
