/*
 * Holds the two font caches, each behind its own lock object: loaded typefaces keyed by font
 * entry, and finished results keyed by request.
 */
package font

import android.util.LruCache

/** Loaded fonts: successes in a bounded cache, failures (null values) kept for good. */
class AsyncTypefaceCache {
    val lock = Any()
    /**
     * Counts entries, not bytes, so the seventeenth stored success evicts the least recently used
     * one.
     */
    val resultCache = LruCache<FontCacheKey, AsyncCacheEntry>(16)
    val permanentCache = HashMap<FontCacheKey, AsyncCacheEntry>()
}

data class FontCacheKey(val font: FontEntry)

class AsyncCacheEntry(val value: Any?)

/** A result for a font request; only a valid one is kept by the request cache. */
interface FontCacheEntry {
    fun isValid(): Boolean
}

class FontResult(val value: Any?, val cacheable: Boolean) : FontCacheEntry {
    /**
     * Validity is just the flag: FontResult(x, false) makes job 3 remove the request's key.
     */
    override fun isValid() = cacheable
}

/** A result whose fonts are still loading; it is not stored. */
class PendingFontResult(val fontsLoader: LoadedFontsHolder) : FontCacheEntry {
    override fun isValid() = false
}

/** The request cache that job 3 writes. */
class FontCacheManager {
    val lock = Any()
    val map: MutableMap<FontRequestKey, FontCacheEntry> = HashMap()
}
