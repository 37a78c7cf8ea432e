/*
 * Request body holding only the circle id, set once by the constructor.
 */
package com.tormenix.xsb_richEditText.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 圈子(版块)详情
 */
public class SubjectDetailRequest extends BaseRequest {
    public String id;

    public SubjectDetailRequest(String id) {
        this.id = id;
    }
}
