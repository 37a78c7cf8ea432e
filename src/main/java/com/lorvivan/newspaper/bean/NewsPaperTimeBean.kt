/*
 * Holds one calendar entry from getPaperTimeData: an id, a date and a paper id.
 */
package com.lorvivan.newspaper.bean

class NewsPaperTimeBean {
    var id: Int? = null

    var paper_date: String? = null

    var paper_id: String? = null
}
