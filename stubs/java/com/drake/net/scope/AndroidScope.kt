// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): a coroutine scope
// that ends with a lifecycle event, with catch/finally blocks for its errors and its end.
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch as launchJob

open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    protected var catch: (AndroidScope.(Throwable) -> Unit)? = null
    protected var finally: (AndroidScope.(Throwable?) -> Unit)? = null

    val exceptionHandler = CoroutineExceptionHandler { _, throwable -> catch(throwable) }

    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        launchJob { block() }.invokeOnCompletion { finally(it) }
        return this
    }

    protected open fun catch(e: Throwable) {
        catch?.invoke(this, e) ?: handleError(e)
    }

    protected open fun finally(e: Throwable?) {
        finally?.invoke(this, e)
    }

    /** Errors of the scope go to [block] instead of the global handler. */
    open fun catch(block: AndroidScope.(e: Throwable) -> Unit): AndroidScope {
        catch = block
        return this
    }

    /** [block] runs when the scope's work ends, with its error or null. */
    open fun finally(block: AndroidScope.(e: Throwable?) -> Unit): AndroidScope {
        finally = block
        return this
    }

    open fun handleError(e: Throwable) {
        com.drake.net.NetConfig.errorHandler.onError(e)
    }

    open fun cancel(cause: CancellationException? = null) {
        (this as CoroutineScope).cancel(cause)
    }

    open fun cancel(message: String, cause: Throwable? = null) = cancel(CancellationException(message).apply { initCause(cause) })
}
