/*
 * Drives jobs 0 to 4 one index at a time and checks their effects on callbacks, a shutdown holder,
 * the font caches and edit-command log lines. Most tests cover job 2 on real platform typefaces:
 * weight and style matching, cache reuse, fallbacks by family kind, and synthesis. Fonts named
 * without a file never load, so the key job 2 leaves in resultCache shows which font it picked.
 */
package app.dispatch

import android.graphics.Typeface
import editing.AnnotatedString
import editing.CommitTextCommand
import editing.DeleteAllCommand
import editing.EditCommand
import editing.FinishComposingTextCommand
import editing.SetComposingRegionCommand
import editing.SetComposingTextCommand
import font.AndroidTypeface
import font.AsyncCacheEntry
import font.AsyncTypefaceCache
import font.DefaultFontFamily
import font.FontCacheKey
import font.FontCacheManager
import font.FontEntry
import font.FontFamily
import font.FontFamilyList
import font.FontListAdapter
import font.FontRequestHandler
import font.FontRequestKey
import font.FontResult
import font.FontWeight
import font.GenericFontFamily
import font.LoadedFontFamily
import font.PlatformAdapter
import font.PlatformFontLoader
import font.PlatformTypefaceLoader
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import synthesis.FontSynthesisHelper
import util.ResultListener

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IndexedFunction1Test {
    private val typefaces = PlatformTypefaceLoader()
    /**
     * Unconfined starts a coroutine on the calling thread at once, so work launched in this scope
     * begins before the launching call goes on.
     */
    private val handler = FontRequestHandler(
        FontListAdapter(AsyncTypefaceCache(), CoroutineScope(Dispatchers.Unconfined)),
        PlatformAdapter(typefaces),
        PlatformFontLoader(),
    ) { request -> typefaces.createDefault(request.weight, request.style) }
    /**
     * JUnit builds a new test instance for each method, so every test starts with empty caches.
     */
    private val asyncCache = handler.fontListAdapter.asyncCache

    /** A font from Debian's fonts-dejavu-core, or one whose file is missing. */
    private fun font(weight: Int, style: Int = Typeface.NORMAL, file: String = "missing-$weight-$style.ttf") =
        FontEntry(File("/usr/share/fonts/truetype/dejavu", file), FontWeight(weight), style)

    /**
     * Runs job 2 with a callback that does nothing and unwraps the value; synthesis 0 by default
     * means nothing is faked.
     */
    private fun resolve(source: FontFamily?, weight: Int, style: Int = Typeface.NORMAL, synthesis: Int = 0): Any? =
        (IndexedFunction1(2, handler, FontRequestKey(source, FontWeight(weight), style, synthesis)).invoke { _: Any? -> null } as FontResult).value

    /** The font job 2 picks: the fonts have no files, so it is the one key a failed load is cached under. */
    private fun pick(weight: Int, vararg fonts: FontEntry, style: Int = Typeface.NORMAL): FontEntry {
        // Leaves room for this call's entry only, so single() below fails if job 2 cached more
        // than one font.
        asyncCache.resultCache.evictAll()
        resolve(FontFamilyList(fonts.toList()), weight, style)
        // Even a failed read leaves the fallback typeface in resultCache under the picked font.
        return asyncCache.resultCache.snapshot().keys.single().font
    }

    @Test
    fun job0HandsTheValueToTheSinkThenTheListener() {
        val seen = mutableListOf<Any?>()
        // Order matters: the sink sees 5 before the listener, and invoke returns Unit itself.
        assertSame(Unit, IndexedFunction1(0, ValueSink { seen += "sink $it" }, ResultListener<Any?> { seen += "listener $it" }).invoke(5))
        IndexedFunction1(0, ValueSink { seen += "sink $it" }, null).invoke(6)
        assertEquals(listOf("sink 5", "listener 5", "sink 6"), seen)
    }

    @Test
    fun job1RecordsTheCauseAndShutsDown() {
        val holder = StateHolder()
        val cause = IOException("source")
        val completion = IllegalStateException("completion")
        // The captured cause becomes holder.cause, and the completion argument is added to it as a
        // suppressed exception.
        IndexedFunction1(1, holder, cause).invoke(completion)
        assertSame(cause, holder.cause)
        assertSame(completion, cause.suppressed.single())
        assertEquals(ShutdownState.ShutDown, holder.shutdownSink.state)
    }

    @Test
    fun job1KeepsCancellationOutAndDropsACompletionWithoutSourceCause() {
        val cancelled = StateHolder()
        val cause = IOException("source")
        IndexedFunction1(1, cancelled, cause).invoke(CancellationException())
        assertEquals(0, cause.suppressed.size)
        val noSource = StateHolder()
        // Without a source cause the completion is not kept as the cause, yet the sink still shuts
        // down.
        IndexedFunction1(1, noSource, null).invoke(IOException("completion"))
        assertNull(noSource.cause)
        assertEquals(ShutdownState.ShutDown, noSource.shutdownSink.state)
    }

    @Test
    fun job2LoadsTheNearestFontOfTheListAndCachesIt() {
        val bold = font(700, file = "DejaVuSans-Bold.ttf")
        // 600 lies between 400 and 700 and goes to the heavier side; the typeface keeps the file's
        // 700.
        val typeface = resolve(FontFamilyList(listOf(font(400, file = "DejaVuSans.ttf"), bold)), 600) as Typeface
        assertEquals(700, typeface.weight)
        // The load is stored under the chosen font's key as the very typeface returned.
        assertSame(typeface, asyncCache.resultCache.get(FontCacheKey(bold)).value)
    }

    @Test
    fun job2PicksTheNearestWeightByTheRequestsRange() {
        // Light: the nearest lighter weight, a heavier one only when none is lighter.
        assertEquals(100, pick(200, font(100), font(300)).weight.weight)
        // Nothing is lighter than 200, so the nearest heavier, 300, beats 500.
        assertEquals(300, pick(200, font(300), font(500)).weight.weight)
        // Heavy: the nearest heavier weight, a lighter one only when none is heavier.
        assertEquals(800, pick(700, font(500), font(900), font(800)).weight.weight)
        assertEquals(500, pick(700, font(300), font(500)).weight.weight)
        // Normal to medium: at or above the request up to MEDIUM, then lighter, then the lightest above MEDIUM.
        assertEquals(500, pick(450, font(300), font(500), font(600)).weight.weight)
        // Nothing lies in 450 to 500, so the lighter 300 beats the 600 above MEDIUM.
        assertEquals(300, pick(450, font(300), font(600)).weight.weight)
        // A 400 request with only fonts above MEDIUM takes the lightest of them, 600.
        assertEquals(600, pick(400, font(700), font(600)).weight.weight)
    }

    @Test
    fun job2NarrowsToTheRequestedStyleOnlyWhenSomeFontHasIt() {
        // An upright font exists, so the italic 500 is dropped and the nearest upright, 300, is
        // chosen.
        assertEquals(font(300), pick(500, font(300), font(500, Typeface.ITALIC)))
        // No upright font at all, so both italics stay and 500 matches exactly.
        assertEquals(font(500, Typeface.ITALIC), pick(500, font(300, Typeface.ITALIC), font(500, Typeface.ITALIC)))
        assertEquals(font(400), pick(400, font(400, Typeface.ITALIC), font(400)))
    }

    @Test
    fun job2UsesCachedResultsAndFallsBackToTheDefaultTypeface() {
        val missing = font(400)
        // A cached success is used as is, so the missing file is never read.
        asyncCache.resultCache.put(FontCacheKey(missing), AsyncCacheEntry(Typeface.MONOSPACE))
        assertSame(Typeface.MONOSPACE, resolve(FontFamilyList(listOf(missing)), 400))

        val failed = font(400, file = "DejaVuSans.ttf")
        // A failure already known from permanentCache keeps the real file unread; the fallback has
        // the requested 300.
        asyncCache.permanentCache[FontCacheKey(failed)] = AsyncCacheEntry(null)
        assertEquals(300, (resolve(FontFamilyList(listOf(failed)), 300) as Typeface).weight)
        // Still one entry: a known failure adds no fallback to resultCache, unlike the fresh
        // failure below.
        assertEquals(1, asyncCache.resultCache.size())

        val thrown = font(200)
        val fallback = resolve(FontFamilyList(listOf(thrown)), 200) as Typeface
        assertEquals(200, fallback.weight)
        // A fresh failed read stores the fallback under the font's key, as the same typeface that
        // was returned.
        assertSame(fallback, asyncCache.resultCache.get(FontCacheKey(thrown)).value)
    }

    @Test
    fun job2FallsBackByFamilyKind() {
        val default = resolve(DefaultFontFamily, 700, Typeface.ITALIC) as Typeface
        assertTrue(default.isItalic && default.weight == 700)
        // A null family and an empty list both fall back to the default typeface at the requested
        // weight.
        assertEquals(300, (resolve(null, 300) as Typeface).weight)
        assertEquals(600, (resolve(FontFamilyList(emptyList()), 600) as Typeface).weight)
        assertEquals(300, (resolve(GenericFontFamily("serif"), 300) as Typeface).weight)
        // A loaded typeface comes back unchanged; the 700 asked for is not applied.
        assertSame(Typeface.MONOSPACE, resolve(LoadedFontFamily(AndroidTypeface(Typeface.MONOSPACE)), 700))
        // Any other FontFamily subclass is an error, not a fallback.
        val unknown = assertThrows(IllegalStateException::class.java) { resolve(object : FontFamily() {}, 400) }
        assertEquals("Could not load font", unknown.message)
    }

    @Test
    fun job2SynthesizesBoldAndItalicOnlyWhereAllowed() {
        val regular = FontFamilyList(listOf(font(400, file = "DejaVuSans.ttf")))
        // A 400 file asked for at 700 italic: with both flags, bold and italic are both faked.
        val both = resolve(regular, 700, Typeface.ITALIC, FontSynthesisHelper.WEIGHT or FontSynthesisHelper.STYLE) as Typeface
        assertTrue(both.isBold && both.isItalic)
        val italicOnly = resolve(regular, 700, Typeface.ITALIC, FontSynthesisHelper.STYLE) as Typeface
        assertTrue(!italicOnly.isBold && italicOnly.isItalic)
        val none = resolve(regular, 700, Typeface.ITALIC, 0) as Typeface
        assertFalse(none.isBold || none.isItalic)
    }

    @Test
    fun job3StoresAValidResultAndDropsTheKeyOtherwise() {
        val cache = FontCacheManager()
        val key = FontRequestKey(DefaultFontFamily, FontWeight.NORMAL, Typeface.NORMAL, 0)
        val result = FontResult(Typeface.DEFAULT, true)
        IndexedFunction1(3, cache, key).invoke(result)
        assertSame(result, cache.map[key])
        // An invalid result removes the existing entry rather than leaving it.
        IndexedFunction1(3, cache, key).invoke(FontResult(Typeface.DEFAULT, false))
        assertFalse(cache.map.containsKey(key))
    }

    @Test
    fun job4MarksTheCurrentCommand() {
        val command = CommitTextCommand(AnnotatedString("hello"), 1)
        // The captured command is also the argument, so the line starts with " > ".
        assertEquals(" > CommitTextCommand(text.length=5, newCursorPosition=1)", IndexedFunction1(4, command, null).invoke(command))
    }

    @Test
    fun job4DescribesEachCommandKind() {
        fun line(command: EditCommand) = IndexedFunction1(4, DeleteAllCommand(), null).invoke(command)
        assertEquals("   SetComposingTextCommand(text.length=2, newCursorPosition=0)", line(SetComposingTextCommand(AnnotatedString("ab"), 0)))
        assertEquals("   SetComposingRegionCommand(start=1, end=3)", line(SetComposingRegionCommand(1, 3)))
        assertEquals("   FinishComposingTextCommand()", line(FinishComposingTextCommand()))
        // A plain class has no equals of its own, so even this fresh DeleteAllCommand differs from
        // the captured one, and every line here starts with three spaces.
        assertEquals("   DeleteAllCommand()", line(DeleteAllCommand()))
        assertEquals("   Unknown EditCommand: {anonymous EditCommand}", line(object : EditCommand {}))
    }
}
