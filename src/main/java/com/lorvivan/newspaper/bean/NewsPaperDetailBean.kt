/*
 * Holds one page's detail from getPaperDetail: ids, date, several title fields, content, and an
 * optional nested share object with a URL.
 */
package com.lorvivan.newspaper.bean

class NewsPaperDetailBean {
    var paper_id: Int? = null

    var news_title_2: String? = null

    var news_title_3: String? = null

    var news_title_4: String? = null

    var id: Int? = null

    var paper_time: String? = null

    var news_title: String? = null

    var content: String? = null

    var shareInfo: ShareInfoDTO? = null

    class ShareInfoDTO {
        var url: String? = null
    }
}
