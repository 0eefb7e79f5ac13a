/*
 * A one-method callback for a typed result; job 0 calls it after the sink.
 */
package util

fun interface ResultListener<T> {
    fun onResult(value: T)
}
