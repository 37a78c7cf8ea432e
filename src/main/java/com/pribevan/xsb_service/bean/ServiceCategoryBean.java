/*
 * Holds one service category parsed from the service response, carrying either child categories or
 * a list of services, and defines equality and order for it. Equality and hash use only
 * category_id. Order puts the "-1" category first and then sorts by sort_number, lowest first.
 */
package com.pribevan.xsb_service.bean;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

/**
 * 服务分类：一级分类带子分类(children)或直接带服务(web_link_list)。category_id 为 "-1" 的是本地的“最近使用”。
 */
public class ServiceCategoryBean implements Comparable<ServiceCategoryBean> {
    public String category_id;
    public String category_name;
    public String p_id;
    public Long sort_number;
    public List<ServiceCategoryBean> children;
    public List<ServiceBean> web_link_list;

    public boolean hasSub() {
        return children != null && !children.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(category_id, ((ServiceCategoryBean) o).category_id);
    }

    @Override
    public int hashCode() {
        return category_id != null ? category_id.hashCode() : 0;
    }

    /**
     * The history category ("-1") goes first; the others by sort_number.
     */
    @Override
    public int compareTo(@NonNull ServiceCategoryBean o) {
        boolean mine = "-1".equals(category_id), theirs = "-1".equals(o.category_id);
        if (mine != theirs) return mine ? -1 : 1;
        // A null sort_number counts as 0, so it sorts before positive numbers; for example null, 3
        // and 1 end up as null, 1, 3.
        long a = sort_number == null ? 0 : sort_number;
        long b = o.sort_number == null ? 0 : o.sort_number;
        return Long.compare(a, b);
    }
}
