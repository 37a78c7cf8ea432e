/*
 * Plain author profile holder; unlike UserDTO.logo, its logo is returned exactly as stored, with
 * no prefix added.
 */
package com.pribevan.xsb_news_common.bean

/**
 * Description: 精选API作者bean数据
 */
class NewsDJHaoUserBean {

    var id = 0

    /**
     * 作者描述
     */
    var description: String? = null

    /**
     * 作者Logo
     */
    var logo: String? = null

    /**
     * 作者姓名
     */
    var name: String? = null

    /**
     * 作者推荐理由
     */
    var recommend: String? = null

    /**
     * 作者身份
     */
    var ident: Int? = 0

    var type: Int? = 0

}
