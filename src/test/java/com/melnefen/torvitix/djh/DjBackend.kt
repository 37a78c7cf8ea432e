package com.melnefen.torvitix.djh

import android.content.Context
import android.os.Looper
import com.drake.net.NetConfig
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setErrorHandler
import com.melnefen.torvitix.attendance.http.GsonConverter
import com.melnefen.torvitix.attendance.http.NetworkingErrorHandler
import com.melnefen.torvitix.newsdetail.RxBaseUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer
import java.util.Collections

/**
 * The channel module's network for the tests, set up as NetInitConfig.init sets it (host
 * RxBaseUrl.BASE_URL, the module's GsonConverter and NetworkingErrorHandler), with the interceptor
 * the app hands it being one that sends the module's hosts to the replacement backend on
 * 127.0.0.1 (path kept, the original host in X-Forwarded-Host).
 */
object DjBackend {
    fun start(context: Context): StubServer {
        val server = StubServer.shared()
        val port = server.port()
        NetConfig.initialize(RxBaseUrl.BASE_URL, context) {
            addInterceptor(Interceptor { chain ->
                val request = chain.request()
                val url = request.url.newBuilder().scheme("http").host("127.0.0.1").port(port).build()
                chain.proceed(request.newBuilder().url(url).header("X-Forwarded-Host", request.url.host).build())
            })
            setConverter(GsonConverter())
            setErrorHandler(NetworkingErrorHandler())
        }
        return server
    }

    /** Everything the flow emits from now on. */
    fun <T> record(flow: Flow<T>): MutableList<T> {
        val seen = Collections.synchronizedList(ArrayList<T>())
        CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { seen.add(it) } }
        return seen
    }

    /** Runs the main looper until [done] holds (requests run on their own threads). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
