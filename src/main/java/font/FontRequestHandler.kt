/*
 * Gathers what job 2 draws on: the shared loaded-font cache and coroutine scope, platform loaders
 * for font files and for named or default families, and a factory that is called with the request
 * for a default typeface.
 */
package font

import android.graphics.Typeface
import kotlinx.coroutines.CoroutineScope

/** What job 2 resolves a font request with. */
class FontRequestHandler(
    val fontListAdapter: FontListAdapter,
    val platformAdapter: PlatformAdapter,
    val platformLoader: PlatformFontLoader,
    val createDefaultTypeface: (FontRequestKey) -> Any?,
)

/** The cache of loaded fonts, and the scope that loads pending fonts. */
class FontListAdapter(val asyncCache: AsyncTypefaceCache, val scope: CoroutineScope)

class PlatformAdapter(val typefaceLoader: PlatformTypefaceLoader)

class PlatformFontLoader {
    /** Loads the font's file; throws when it can't be read. */
    fun load(font: FontEntry): Typeface = Typeface.createFromFile(font.file)
}

class PlatformTypefaceLoader {
    /**
     * Builds the named family upright, then applies the weight and italic, as createDefault does;
     * any style but ITALIC, BOLD_ITALIC included, stays upright.
     */
    fun createNamed(family: GenericFontFamily, weight: FontWeight, style: Int): Typeface =
        Typeface.create(Typeface.create(family.name, Typeface.NORMAL), weight.weight, style == Typeface.ITALIC)

    fun createDefault(weight: FontWeight, style: Int): Typeface =
        Typeface.create(Typeface.DEFAULT, weight.weight, style == Typeface.ITALIC)
}
