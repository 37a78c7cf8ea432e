/*
 * Keeps only service category entries whose web link list or children list is non-null and
 * non-empty, for use as a predicate.
 */
package com.pribevan.xsb_service.widget

import com.pribevan.xsb_service.bean.ServiceCategoryBean

/**
 * 便民服务模块分类标签吸顶的过滤器：过滤出有链接列表或有子分组的分类条目
 */
internal object ServiceTabStickerCategoryFilterClosure : (ServiceCategoryBean) -> Boolean {
    override fun invoke(ser: ServiceCategoryBean): Boolean {
        return (ser.web_link_list?.isNotEmpty() == true)
                || (ser.children?.isNotEmpty() == true)
    }
}
