/*
 * The task id and its type are both given to the constructor and sent as public fields.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 第三方任务完成(user_center/do_third_task)
 */
public class GetQuKanDoTaskRequest extends BaseRequest {
    public String task_id;
    public String type;

    public GetQuKanDoTaskRequest(String task_id, String type) {
        this.task_id = task_id;
        this.type = type;
    }
}
