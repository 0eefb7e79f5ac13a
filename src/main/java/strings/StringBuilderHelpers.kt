/*
 * Closes a builder in one call: "f(" with 5 and ')' returns "f(5)", which the builder also keeps.
 */
package strings

object StringBuilderHelpers {
    /** Appends [value] and then [close] to [builder], and returns what it holds. */
    fun appendAndClose(builder: StringBuilder, value: Any?, close: Char): String =
        builder.append(value).append(close).toString()
}
