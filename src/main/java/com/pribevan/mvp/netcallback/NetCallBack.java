package com.pribevan.mvp.netcallback;

/**
 * Host object for a request started outside a screen: CreateTaskFactory.createTask(callback, task,
 * code) calls the subclass's own @MvpNetResult methods with the result.
 */
public abstract class NetCallBack {
}
