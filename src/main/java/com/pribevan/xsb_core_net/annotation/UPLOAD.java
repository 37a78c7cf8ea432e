package com.pribevan.xsb_core_net.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 上传文件 (multipart)，最后一个参数为 Map<String,String> 文件名到文件路径
 * <p>
 * value: 请求 path (可含 %s，由方法参数格式化)；为空时取字符串资源 urlRes
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface UPLOAD {
    String value() default "";

    int urlRes() default 0;
}
