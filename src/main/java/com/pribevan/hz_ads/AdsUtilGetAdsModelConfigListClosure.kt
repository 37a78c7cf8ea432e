package com.pribevan.hz_ads

import com.alibaba.fastjson.TypeReference
import com.pribevan.hz_ads.model.AdsModel

/**
 * object : TypeReference<List<AdsModel>>() {}：解析保存的广告配置列表
 */
internal class AdsUtilGetAdsModelConfigListClosure : TypeReference<List<AdsModel>>()
