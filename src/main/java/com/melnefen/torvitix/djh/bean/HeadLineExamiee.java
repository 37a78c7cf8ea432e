package com.melnefen.torvitix.djh.bean;

import java.io.Serializable;

/**
 * The review of a certification application: status 0 under review, 1 passed, -1 refused with a
 * remark.
 */
public class HeadLineExamiee implements Serializable {
    private int status;
    private String remark;

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }
}
