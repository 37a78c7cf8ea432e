package com.pribevan.xsb_core_net.factory;

import com.core.network.BaseTask;
import com.pribevan.xsb_core_net.basebean.RT;

/**
 * A request held back until the app has a session; CreateTaskFactory runs it (or fails it) when
 * the session request ends.
 */
public class TaskBean<V, T> {
    public final V tag;
    public final Object paramsObject;
    public final BaseTask<RT<T>> baseTask;
    public final int netRequestCode;

    public TaskBean(V tag, Object paramsObject, BaseTask<RT<T>> baseTask, int netRequestCode) {
        this.tag = tag;
        this.paramsObject = paramsObject;
        this.baseTask = baseTask;
        this.netRequestCode = netRequestCode;
    }
}
