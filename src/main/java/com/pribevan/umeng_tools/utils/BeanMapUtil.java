/*
 * Creates an object through its no-argument constructor and copies map values into its String
 * fields by field name, using reflection.
 */
package com.pribevan.umeng_tools.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * map 转 bean：按字段名取值，只填 String 字段
 */
public class BeanMapUtil {
    public static <T> T mapToBean(Map<String, String> map, Class<T> clazz) throws ReflectiveOperationException {
        // The class needs a declared no-argument constructor; without one a
        // ReflectiveOperationException reaches the caller.
        T bean = clazz.getDeclaredConstructor().newInstance();
        if (map == null) {
            return bean;
        }
        // Only fields that clazz itself declares are filled, not inherited ones. A key that is
        // present with a null value sets the field to null.
        for (Field field : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.getType() != String.class) {
                continue;
            }
            if (map.containsKey(field.getName())) {
                field.setAccessible(true);
                field.set(bean, map.get(field.getName()));
            }
        }
        return bean;
    }
}
