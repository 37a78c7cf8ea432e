// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): the scope
// builder of a ViewModel (the library puts it in androidx.lifecycle); the scope ends when the
// ViewModel is cleared.
package androidx.lifecycle

import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.Closeable

fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope {
    val scope = NetCoroutineScope(dispatcher = dispatcher)
    addCloseable(Closeable { scope.cancel() })
    return scope.launch(block)
}

