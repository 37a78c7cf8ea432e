package com.lorvivan.base.utils

import com.google.gson.reflect.TypeToken
import com.lorvivan.base.bean.ListenNewsConfigBean

/**
 * 本地播报数据配置表Map的Gson类型
 */
class AppBaseConfigUtilsListNewsConfigLocalMapClosure internal constructor() :
    TypeToken<Map<String, List<ListenNewsConfigBean>>>()
