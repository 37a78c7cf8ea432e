/*
 * Assigning config sets underFloorType to its style, or to -1 when config is null; the article
 * list feeds the header's list.
 */
package com.pribevan.widget.underFloor

import com.pribevan.xsb_news_common.bean.NewsBean

class NewsUnderFloorResponse {
    var config: NewsUnderFloorConfig? = null
        set(value) {
            field = value
            underFloorType =  value?.style  ?:-1
        }
    var article_list:List<NewsBean>? = null
    var underFloorType:Int =-1
}
