package com.tormenix.forum_activity_component.http

//测试环境
const val BASE_URL_TEST = "https://pre-tool.vendor.example/"

//生产环境
const val BASE_URL_RELEASE = "https://tool.vendor.example/"
