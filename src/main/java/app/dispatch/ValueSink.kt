/*
 * A one-method callback that takes any value, null included, and returns nothing.
 */
package app.dispatch

/** Receives the values that job 0 hands on. */
fun interface ValueSink {
    fun accept(value: Any?)
}
