package com.pribevan.utils

//emoji宽高因子
const val EMOJI_SCALE_C = 2f

//转html段落行数，独立表情行数
const val TO_HTML_PARAGRAPH_LINES_INDIVIDUAL = 1

//emoji数据的width
const val EMOJI_WIDTH_KEY = "width"

//emoji数据的height
const val EMOJI_HEIGHT_KEY = "height"
const val EMOJI_JSON_KEY = "news_comment_emoji_test.json"

//缺省emoji存储的地址
const val EMOJI_URL_PATH: String = "https://cdn.example/file/app/xsb-assets/emoji/"
/**
 * A zero-width space and its HTML numeric entity; 8203 is 0x200B, so the two must stay equivalent.
 */
const val ZERO_WIDTH_SPACE_STR = "\u200b"
const val ZERO_WIDTH_SPACE_STR_ESCAPE = "&#8203;"
