/*
 * Keeps a source's shutdown cause beside a lock object, and a sink whose one nullable state the
 * tests see become ShutDown.
 */
package app.dispatch

enum class ShutdownState { ShutDown }

/** Holds a state that is replaced only when the expected one is null or current. */
class ShutdownSink {
    @Volatile var state: ShutdownState? = null
        private set

    fun setState(expected: ShutdownState?, newState: ShutdownState): Boolean {
        // A null expected never refuses, so setState(null, ShutDown) returns true even when the
        // state is already ShutDown.
        if (expected != null && expected != state) return false
        state = newState
        return true
    }
}

/** What job 1 records when a source shuts down: why, and that it did. */
class StateHolder {
    val lock = Any()
    var cause: Throwable? = null
    val shutdownSink = ShutdownSink()
}
