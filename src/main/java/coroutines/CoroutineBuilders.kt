package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineBuilders {
    /** Launches [block] in [scope]; bit 1 of [flags] means no [context] was given. */
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, flags: Int): Job =
        scope.launch(context.takeIf { flags and 1 == 0 } ?: EmptyCoroutineContext, block = block)
}
