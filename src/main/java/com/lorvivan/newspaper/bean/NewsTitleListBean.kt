/*
 * Groups headline entries under a named section. getDirectoryList returns a list of these, and
 * each section's news_list of nested entries may be null.
 */
package com.lorvivan.newspaper.bean

class NewsTitleListBean {
    var id: Int? = null

    var news_list: List<NewsListBean>? = null

    var news_name: String? = null

    class NewsListBean {
        var b_id: String? = null

        var id: Int? = null

        var paper_id: String? = null

        var paper_time: String? = null

        var news_title: String? = null

        var section_id: String? = null

        var top_tag: String? = null
    }
}
