/*
 * Data holder for one service-list entry; its flags also mark tab headers, sub-titles and
 * usage-history rows. equals and hashCode depend on id alone, and ordering uses sort_number.
 */
package com.pribevan.xsb_service.bean;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public class ServiceBean implements Comparable<ServiceBean> {
    public Long sort_number;//排序号
    public Long created_at;//时间
    public String name;//服务名称
    public String id;//详情id
    public String p_id;
    public String pic_url;//服务图标
    public boolean need_login;
    public String service_url;//服务url
    public boolean isHeader;
    public boolean isSubTitle = false;
    public boolean selected = false;
    public int tabPos;//所属tab位置
    public int subTabPos;//所属子tab位置
    public int itemPosition;//所在位置
    public List<ServiceBean> useHistory;//使用历史
    public boolean isUserHistory;//使用历史
    public int servicePos;//服务位置

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServiceBean that = (ServiceBean) o;
        // Two beans whose ids are both null count as equal.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public int compareTo(@NonNull ServiceBean o) {
        // sort_number is boxed, so this throws NullPointerException when either bean lacks one.
        // Lower numbers sort first.
        return sort_number.compareTo(o.sort_number);
    }
}
