/*
 * Data class of five mutable, non-null fields with generated equals, hashCode and copy.
 */
package com.pribevan.mvp.bean

data class ZKZJBean(var id: Int,var name: String, var photo: String, var duty: String,var photourl: String)
