// Stand-in for AndroidX Lifecycle's repeatOnLifecycle (stubs/): runs the block each time the owner reaches the state and cancels it when the owner drops below; returns when the owner is destroyed.
package androidx.lifecycle

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun LifecycleOwner.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    lifecycle.repeatOnLifecycle(state, block)

suspend fun Lifecycle.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    require(state !== Lifecycle.State.INITIALIZED) { "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state." }
    if (currentState === Lifecycle.State.DESTROYED) return
    coroutineScope {
        withContext(Dispatchers.Main.immediate) {
            if (currentState === Lifecycle.State.DESTROYED) return@withContext
            var job: Job? = null
            var observer: LifecycleEventObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    val up = Lifecycle.Event.upTo(state)
                    val down = Lifecycle.Event.downFrom(state)
                    observer = LifecycleEventObserver { _, event ->
                        if (event == up) {
                            // Launched straight away here; AndroidX runs each launch under a
                            // shared Mutex, so a new run waits until a cancelled earlier run has
                            // finished.
                            job = this@coroutineScope.launch(block = block)
                        } else if (event == down) {
                            job?.cancel()
                            job = null
                        }
                        if (event == Lifecycle.Event.ON_DESTROY && cont.isActive) cont.resume(Unit)
                    }
                    addObserver(observer!!)
                }
            } finally {
                job?.cancel()
                observer?.let { removeObserver(it) }
            }
        }
    }
}
