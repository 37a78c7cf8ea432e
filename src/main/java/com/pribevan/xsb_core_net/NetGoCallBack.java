package com.pribevan.xsb_core_net;

/**
 * Host for {@link com.pribevan.xsb_core_net.factory.CreateTaskFactory#createTask} that lives only for
 * one request: a subclass declares its result methods with
 * {@link com.pribevan.xsb_core_net.annotation.MvpNetResult}.
 */
public class NetGoCallBack {
}
