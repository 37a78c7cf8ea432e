/*
 * Wraps one immutable event object-type code, read back through getCode.
 */
package cn.torvavel.news.analytics;

/**
 * 统计事件对象的类型编码（se_objectType / EventObjectType）
 */
public class ObjectType {
    private final String code;

    public ObjectType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
