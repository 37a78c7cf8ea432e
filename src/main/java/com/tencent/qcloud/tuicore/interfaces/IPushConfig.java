/*
 * Declares one method through which an implementer supplies an integer business id.
 */
package com.tencent.qcloud.tuicore.interfaces;

public interface IPushConfig {
    /**
     *业务id
     */
    int bussinessID();
}
