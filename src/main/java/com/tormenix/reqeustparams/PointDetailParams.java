/*
 * The defaults ask for page 1 with 20 rows.
 */
package com.tormenix.reqeustparams;

/**
 * 积分明细的页码
 */
public class PointDetailParams {
    public int pageNo = 1;
    public int pageSize = 20;
}
