/*
 * Holds a department name and id; the department dialog matches this id to highlight rows.
 */
package com.lorvivan.newspaper.bean

class NewsPaperDepartmentBean(var name: String?, var id: Int?)
