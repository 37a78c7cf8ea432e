package com.pribevan.xsb_core_net.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * POST 请求 (表单，或与 @JSONPARAMS 一起为 json body)
 * <p>
 * value: 请求 path (可含 %s，由方法参数格式化)；为空时取字符串资源 urlRes
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface POST {
    String value() default "";

    int urlRes() default 0;
}
