/*
 * Requests the service page data through the network task factory and keeps a local list of
 * recently used services. putUserHistory and getSearchHistory both read that list through
 * readHistory, which parses the JSON stored under KEY_USE_HISTORY. The history category built here
 * carries id "-1", which the category sort places first. handleServiceCategoryList turns
 * categories into tabs in that same sorted order.
 */
package com.pribevan.xsb_service.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_service.application.ServiceApplication;
import com.pribevan.xsb_service.bean.ServiceBean;
import com.pribevan.xsb_service.bean.ServiceCategoryBean;
import com.pribevan.xsb_service.bean.ServiceTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 服务页：拉取服务数据（结果回到页面的 netRequestCode 1），最近使用的服务记录，吸顶标签数据。
 */
public class ServicePresenter extends IBasePresenter<IBaseView> {
    /** 最近使用记录的存储键 */
    public static final String KEY_USE_HISTORY = "service_use_history";
    /** 最近使用分类的id，与ServiceTabSticker中保持原顺序的分类一致 */
    public static final String HISTORY_CATEGORY_ID = "-1";
    /** 最近使用最多保存的条数 */
    public static final int MAX_HISTORY = 8;

    /**
     * 拉取服务页数据，结果交给页面的 @MvpNetResult(netRequestCode = 1)
     */
    public void getService() {
        // The result is delivered to the view's handler for request code 1.
        CreateTaskFactory.createTask(v, ServiceApplication.getApi().getService(), 1);
    }

    /**
     * 记录一次使用：放到最前，去掉同id的旧记录，最多保留 MAX_HISTORY 条
     */
    public static void putUserHistory(ServiceBean serviceBean) {
        // A null bean or one without an id is not recorded.
        if (serviceBean == null || TextUtils.isEmpty(serviceBean.id)) return;
        List<ServiceBean> list = readHistory();
        // Relies on ServiceBean's equals to drop the earlier entry before the new one goes to the
        // front.
        list.remove(serviceBean);
        // Only the seven fields copied here go into the stored JSON.
        ServiceBean copy = new ServiceBean();
        copy.id = serviceBean.id;
        copy.name = serviceBean.name;
        copy.pic_url = serviceBean.pic_url;
        copy.service_url = serviceBean.service_url;
        copy.need_login = serviceBean.need_login;
        copy.sort_number = serviceBean.sort_number;
        copy.created_at = serviceBean.created_at;
        list.add(0, copy);
        // Trims from the end, which holds the oldest entries; for example a ninth entry pushes the
        // last one out, leaving 8.
        while (list.size() > MAX_HISTORY) {
            list.remove(list.size() - 1);
        }
        SPUtil.get().putImmediately(KEY_USE_HISTORY, JSON.toJSONString(list));
    }

    /**
     * 最近使用的分类，没有记录时为null
     */
    public static ServiceCategoryBean getSearchHistory() {
        List<ServiceBean> list = readHistory();
        // An empty history gives null rather than an empty category.
        if (list.isEmpty()) return null;
        ServiceCategoryBean bean = new ServiceCategoryBean();
        bean.category_id = HISTORY_CATEGORY_ID;
        bean.category_name = "最近使用";
        bean.web_link_list = list;
        return bean;
    }

    /**
     * Returns a new mutable list each time; a missing string, an empty string or JSON that fails
     * to parse all give an empty list.
     */
    private static List<ServiceBean> readHistory() {
        String json = SPUtil.get().getString(KEY_USE_HISTORY);
        List<ServiceBean> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = JSON.parseArray(json, ServiceBean.class);
            } catch (Exception e) {
                list = null;
            }
        }
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * 吸顶标签：有服务或子分类的一级分类，顺序与ServiceTabSticker处理后的列表一致
     */
    public List<ServiceTab> handleServiceCategoryList(List<ServiceCategoryBean> categories) {
        List<ServiceTab> tabs = new ArrayList<>();
        if (categories == null) return tabs;
        // Sorts a copy, so the caller's list keeps its order.
        List<ServiceCategoryBean> sorted = new ArrayList<>(categories);
        // Uses ServiceCategoryBean.compareTo, so a "-1" category comes first and the rest follow
        // by sort_number.
        Collections.sort(sorted);
        for (ServiceCategoryBean bean : sorted) {
            if (bean == null) continue;
            boolean hasLinks = bean.web_link_list != null && !bean.web_link_list.isEmpty();
            // A category becomes a tab only if it has services or child categories; null entries
            // and empty categories are skipped.
            if (hasLinks || bean.hasSub()) {
                tabs.add(new ServiceTab(bean.category_id, bean.category_name));
            }
        }
        return tabs;
    }
}
