/*
 * Names the kinds of typeface source a request may carry; job 2 throws IllegalStateException for
 * any other FontFamily subclass.
 */
package font

import android.graphics.Typeface
import java.io.File

/** One font of a list: its file, and the weight and style (Typeface.NORMAL or ITALIC) it has. */
data class FontEntry(val file: File, val weight: FontWeight, val style: Int)

/** Where a request's typeface comes from. Kinds other than those below have no fallback. */
abstract class FontFamily

class FontFamilyList(val fonts: List<FontEntry>) : FontFamily()

object DefaultFontFamily : FontFamily()

/** A family the platform knows by name, such as "serif". */
class GenericFontFamily(val name: String) : FontFamily()

class AndroidTypeface(val platformTypeface: Typeface)

class LoadedFontFamily(val typeface: AndroidTypeface) : FontFamily()

/** A font request; [synthesis] holds the FontSynthesisHelper flags that may be applied. */
data class FontRequestKey(val source: FontFamily?, val weight: FontWeight, val style: Int, val synthesis: Int)
