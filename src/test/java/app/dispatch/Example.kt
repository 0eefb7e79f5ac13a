/*
 * Chains jobs 2, 3 and 4 on real system font files under Robolectric's native graphics, printing
 * one line per job. The FontResult that job 2 returns is passed straight to job 3, so the cache
 * check is by identity; job 4 formats a commit command that it also captured.
 */
package app.dispatch

import android.graphics.Typeface
import editing.AnnotatedString
import editing.CommitTextCommand
import font.AsyncTypefaceCache
import font.FontCacheManager
import font.FontEntry
import font.FontFamilyList
import font.FontListAdapter
import font.FontRequestHandler
import font.FontRequestKey
import font.FontResult
import font.FontWeight
import font.PlatformAdapter
import font.PlatformFontLoader
import font.PlatformTypefaceLoader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import synthesis.FontSynthesisHelper

/** The README's example: resolves a font, stores the result and prints an edit-command log line. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Example {
    @Test
    fun run() {
        val typefaces = PlatformTypefaceLoader()
        // The trailing lambda is the default-typeface factory that job 2 turns to when no listed
        // font loads.
        val handler = FontRequestHandler(
            FontListAdapter(AsyncTypefaceCache(), CoroutineScope(Dispatchers.Default)),
            PlatformAdapter(typefaces),
            PlatformFontLoader(),
        ) { request -> typefaces.createDefault(request.weight, request.style) }
        val dejavu = "/usr/share/fonts/truetype/dejavu/"
        val fonts = FontFamilyList(
            listOf(
                FontEntry(File(dejavu + "DejaVuSans.ttf"), FontWeight.NORMAL, Typeface.NORMAL),
                FontEntry(File(dejavu + "DejaVuSans-Bold.ttf"), FontWeight(700), Typeface.NORMAL),
            ),
        )
        // Weight 600 is above MEDIUM, so the heavier 700 file wins; it is already bold and
        // upright, so only italic is faked and the line reads weight 700, italic true.
        val request = FontRequestKey(fonts, FontWeight(600), Typeface.ITALIC, FontSynthesisHelper.WEIGHT or FontSynthesisHelper.STYLE)
        val result = IndexedFunction1(2, handler, request).invoke { _: Any? -> null } as FontResult
        val typeface = result.value as Typeface
        println("job 2: resolved weight ${typeface.weight}, italic ${typeface.isItalic}")
        val cache = FontCacheManager()
        // Built with cacheable true, the result is stored, so the next line prints true.
        IndexedFunction1(3, cache, request).invoke(result)
        println("job 3: result cached ${cache.map[request] === result}")
        val command = CommitTextCommand(AnnotatedString("hello"), 1)
        // The captured command and the argument are the same, so the logged line carries the " > "
        // marker.
        println("job 4: " + IndexedFunction1(4, command, null).invoke(command))
    }
}
