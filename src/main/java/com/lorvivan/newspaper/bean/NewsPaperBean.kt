/*
 * Holds one newspaper page entry from getPaperList; every field is mutable and nullable.
 */
package com.lorvivan.newspaper.bean

class NewsPaperBean {
    var height: String? = null

    var news_img: String? = null

    var id: Int? = null

    var news_name: String? = null

    var weizi: String? = null

    var paper_time: String? = null

    var paper_id: String? = null

    var width: String? = null
}
