/*
 * Request body for a report; the constructor fills the target's type code and id, the chosen
 * reason and free text.
 */
package com.pribevan.community.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 举报(forum/report)
 */
public class ReportVideoRequest extends BaseRequest {
    public int target_type;
    public String target_id;
    public String reason;
    public String content;

    public ReportVideoRequest(int target_type, String target_id, String reason, String content) {
        this.target_type = target_type;
        this.target_id = target_id;
        this.reason = reason;
        this.content = content;
    }
}
