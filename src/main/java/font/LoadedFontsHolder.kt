/*
 * Finishes a request in the background: it walks the pending fonts in order, reuses a cached load
 * or reads the file, records the outcome in the shared cache, and hands exactly one cacheable
 * FontResult to the callback, with synthesis applied to a loaded font. FontLoadCoroutine only runs
 * that walk inside a coroutine.
 */
package font

import kotlinx.coroutines.CoroutineScope
import synthesis.FontSynthesisHelper

/** Loads fonts still pending after a request was first served, and reports the result. */
class LoadedFontsHolder(
    private val pendingFonts: List<FontEntry>,
    private val initialTypeface: Any?,
    private val request: FontRequestKey,
    private val asyncCache: AsyncTypefaceCache,
    private val onAsyncLoaded: (Any?) -> Any?,
    private val platformLoader: PlatformFontLoader,
) {
    /** Reports the first pending font that loads, or else the initial typeface, as a FontResult. */
    fun load() {
        for (font in pendingFonts) {
            val key = FontCacheKey(font)
            // A cached null counts as a known failure: the file is not read again and the walk
            // moves on.
            val entry = synchronized(asyncCache.lock) { asyncCache.resultCache.get(key) ?: asyncCache.permanentCache[key] }
            val loaded = if (entry != null) entry.value else {
                // Any Exception, such as an unreadable file, becomes null instead of ending the
                // walk.
                val value = try { platformLoader.load(font) } catch (e: Exception) { null }
                synchronized(asyncCache.lock) {
                    if (value == null) asyncCache.permanentCache[key] = AsyncCacheEntry(null)
                    else asyncCache.resultCache.put(key, AsyncCacheEntry(value))
                }
                value
            }
            if (loaded != null) {
                onAsyncLoaded(FontResult(FontSynthesisHelper.synthesize(request.synthesis, loaded, font, request.weight, request.style), true))
                return
            }
        }
        // Reached only when every pending font failed; the result is still marked cacheable.
        onAsyncLoaded(FontResult(initialTypeface, true))
    }
}

/** The coroutine body that runs [holder]. */
class FontLoadCoroutine(private val holder: LoadedFontsHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = holder.load()
}
