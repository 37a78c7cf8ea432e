// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): HTTP methods.
package com.drake.net.request

enum class Method { GET, HEAD, OPTIONS, TRACE, DELETE, POST, PUT, PATCH }
