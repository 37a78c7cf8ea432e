/*
 * Compares lists of beans field by field through reflection, and tests whether a bean holds no
 * data. isSameItem reads the declared instance fields of the template's class and of each
 * superclass below Object. isAllFieldsNull walks the same chain, starting from the bean's own
 * class.
 */
package com.pribevan.xsb_service.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Objects;

/**
 * 比较数据是否变化（刷新时相同数据不重新设置）与判断对象是否无数据
 */
public class BeanUtils {

    /**
     * Two lists hold the same items when they have the same size and, item by item, every
     * instance field of the template's class is equal.
     */
    public static <T> boolean isSameItem(List<T> oldList, List<T> newList, T template) {
        if (oldList == newList) return true;
        if (oldList == null || newList == null || oldList.size() != newList.size()) return false;
        // The template supplies only the class to compare by; with a null template every pair
        // falls back to equals.
        Class<?> type = template != null ? template.getClass() : null;
        for (int i = 0; i < oldList.size(); i++) {
            Object a = oldList.get(i), b = newList.get(i);
            if (a == b) continue;
            if (a == null || b == null) return false;
            // Items that are not instances of the template's class are compared with equals
            // instead of field by field.
            if (type == null || !type.isInstance(a) || !type.isInstance(b)) {
                if (!a.equals(b)) return false;
                continue;
            }
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    try {
                        field.setAccessible(true);
                        // Field values are compared with Objects.equals, so two distinct lists
                        // with equal elements count as the same.
                        if (!Objects.equals(field.get(a), field.get(b))) return false;
                    } catch (Exception e) {
                        // Any reflection failure counts as a difference.
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * True for null, or when every instance field is null (or an empty string).
     */
    public static boolean isAllFieldsNull(Object bean) {
        if (bean == null) return true;
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                try {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    // Primitive fields box to non-null values, so a bean with any primitive
                    // instance field never counts as empty.
                    if (value != null && !(value instanceof String && ((String) value).isEmpty())) return false;
                } catch (Exception ignored) {
                }
            }
        }
        return true;
    }
}
