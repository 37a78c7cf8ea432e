package com.pribevan.xsb_core_net.callBack;

/**
 * Receives the result (a JSON string) of an app action run through XSBCoreApplication.doSomething.
 */
public interface IDoSomethingCallBack {
    void doCallBack(String result);
}
