package errors

object ThrowableUtils {
    fun addSuppressed(target: Throwable, other: Throwable) = target.addSuppressed(other)
}
