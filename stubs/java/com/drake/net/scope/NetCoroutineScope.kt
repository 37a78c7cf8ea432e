// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): the scope of
// requests; its errors that no catch block takes go to NetConfig.errorHandler.
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

open class NetCoroutineScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : AndroidScope(lifecycleOwner, lifeEvent, dispatcher) {

    override fun launch(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        super.launch(block)
        return this
    }

    override fun catch(block: AndroidScope.(e: Throwable) -> Unit): NetCoroutineScope {
        super.catch(block)
        return this
    }

    override fun finally(block: AndroidScope.(e: Throwable?) -> Unit): NetCoroutineScope {
        super.finally(block)
        return this
    }
}
