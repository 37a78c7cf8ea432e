package com.telnetro.recyclerview.bean;

/** One row of a {@link com.telnetro.recyclerview.adapter.MultiTypeAdapter}: its layout, its data and the caller's own type code. */
public class MultiTypeItem<T> {
    private final int layoutId;
    private final T data;
    private final int type;

    public MultiTypeItem(int layoutId, T data) {
        this(layoutId, data, 0);
    }

    public MultiTypeItem(int layoutId, T data, int type) {
        this.layoutId = layoutId;
        this.data = data;
        this.type = type;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public T getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
