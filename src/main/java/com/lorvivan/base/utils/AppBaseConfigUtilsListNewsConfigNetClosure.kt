package com.lorvivan.base.utils

import com.google.gson.reflect.TypeToken
import com.lorvivan.base.bean.ListenNewsConfigBean

/**
 * 网络播报数据配置表Map的Gson类型
 */
class AppBaseConfigUtilsListNewsConfigNetClosure internal constructor() :
    TypeToken<Map<String, List<ListenNewsConfigBean>>>()
