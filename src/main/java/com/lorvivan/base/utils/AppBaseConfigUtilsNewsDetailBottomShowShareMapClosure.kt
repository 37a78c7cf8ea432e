package com.lorvivan.base.utils

import com.google.gson.reflect.TypeToken

/**
 * 资讯详情页面底部显示分享还是收藏
 */
class AppBaseConfigUtilsNewsDetailBottomShowShareMapClosure internal constructor() :
    TypeToken<Map<String, Boolean>>()
