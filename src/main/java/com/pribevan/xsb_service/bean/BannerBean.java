/*
 * Equality compares id, pic_url and service_url, while hashCode uses only id; equal beans share an
 * id, so the two stay consistent. compareTo orders beans by sort_number ascending, reads null as
 * 0, and does not agree with equals.
 */
package com.pribevan.xsb_service.bean;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * 服务页头图
 */
public class BannerBean implements Comparable<BannerBean> {
    public String id;
    public String name;
    public String pic_url;//头图地址
    public String service_url;//跳转地址
    /**
     * Boxed and nullable; compareTo reads null as 0.
     */
    public Long sort_number;//排序号

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BannerBean that = (BannerBean) o;
        return Objects.equals(id, that.id) && Objects.equals(pic_url, that.pic_url) && Objects.equals(service_url, that.service_url);
    }

    @Override
    public int hashCode() {
        // Every bean with a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public int compareTo(@NonNull BannerBean o) {
        // Example: null against 5 compares 0 with 5, so the null bean sorts first; null against 0
        // compares equal.
        long a = sort_number == null ? 0 : sort_number;
        long b = o.sort_number == null ? 0 : o.sort_number;
        return Long.compare(a, b);
    }
}
