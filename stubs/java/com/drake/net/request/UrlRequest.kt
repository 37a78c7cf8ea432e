// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): a request
// whose parameters go into the URL's query.
package com.drake.net.request

open class UrlRequest : BaseRequest() {
    open fun param(name: String, value: String?) {
        httpUrl.setQueryParameter(name, value)
    }

    open fun param(name: String, value: Number?) {
        httpUrl.setQueryParameter(name, value?.toString())
    }

    open fun param(name: String, value: Boolean?) {
        httpUrl.setQueryParameter(name, value?.toString())
    }

    open fun setQueryParam(name: String, value: Any?) {
        httpUrl.setQueryParameter(name, value?.toString())
    }
}
