/*
 * Subclassing TypeReference keeps Map<String, Any> at runtime for fastjson parsing.
 */
package com.pribevan.web.weblistener

import com.alibaba.fastjson.TypeReference

class JsProxyReportRecordMapClosure : TypeReference<Map<String, Any>>() {
}
