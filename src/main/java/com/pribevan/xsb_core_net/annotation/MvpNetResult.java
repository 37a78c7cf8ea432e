package com.pribevan.xsb_core_net.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记 host 中接收网络请求结果的方法 (CreateTaskFactory.createTask)
 * <p>
 * 成功: (data) 或 (data, paramsOrTag)；失败: (message, code) 或 (message, code, paramsOrTag)
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MvpNetResult {
    /**
     * 与 createTask 的 netRequestCode 对应
     */
    int netRequestCode() default 0;

    /**
     * true 接收成功结果，false 接收错误
     */
    boolean isSuccess() default true;

    /**
     * true 时接收从缓存读取的成功结果
     */
    boolean isFromCache() default false;
}
