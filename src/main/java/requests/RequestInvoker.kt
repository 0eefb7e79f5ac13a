/*
 * Decodes a response body string into a T; jobs 12 and 13 return its result.
 */
package requests

/** The caller's decoder of a response body. */
fun interface RequestInvoker<T> {
    fun invoke(body: String): T
}
