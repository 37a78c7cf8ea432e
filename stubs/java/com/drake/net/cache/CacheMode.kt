// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): cache modes.
package com.drake.net.cache

enum class CacheMode { READ, WRITE, READ_THEN_REQUEST, REQUEST_THEN_READ }
