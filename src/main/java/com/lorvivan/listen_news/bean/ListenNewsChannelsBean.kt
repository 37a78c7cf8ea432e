/*
 * Holds one listen-news channel record as it arrives in a response, with snake_case property
 * names, and the list extension toConfigBeanList reads only its id and name.
 */
package com.lorvivan.listen_news.bean

/**
 * Every property is a non-null val without a default, so each one must be supplied when
 * constructing; the generated equals and hashCode compare all of them.
 */
data class ListenNewsChannelsBean(
    val id: String,
    val name: String,
    val code: String,
    val mif_id: Int,
    val mlf_pid: Int,
    val sort_number: Int,
    val sort_updated_at: Long,
    val category_id: Int,
    val focus_carousel: Boolean,
    val focus_special: Boolean,
    val back_color_type: Int,
    val created_at: Long,
    val updated_at: Long,
    val tenant_id: Int,
    val type: Int,
    val head_url: String,
    val background_url: String,
    val synopsis: String,
    val multiple_release_keywords: String,
    val deleted: Boolean,
    val voice_compose: Boolean,
    val video_time_statistics: Boolean,
    val comment_level: Int,
    val listen_channel: Int,
    val root_channel: Boolean,
)
