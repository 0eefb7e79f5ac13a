/*
 * Fakes bold or italic where a request wants more than the chosen file has.
 */
package synthesis

import android.graphics.Typeface
import font.FontEntry
import font.FontWeight

object FontSynthesisHelper {
    /** Flags of a request's synthesis: weight may be made bold, style may be made italic. */
    const val WEIGHT = 1
    const val STYLE = 2

    /** Makes [typeface] bold or italic where the request is and the chosen [font] is not, as [synthesis] allows. */
    fun synthesize(synthesis: Int, typeface: Any?, font: FontEntry, weight: FontWeight, style: Int): Any? {
        // Anything that is not a Typeface passes through unchanged.
        if (typeface !is Typeface) return typeface
        // Bold means 600 and up: a 700 request on a 400 font is made bold, on a 700 font it is
        // not.
        val bold = synthesis and WEIGHT != 0 && weight.weight >= 600 && font.weight.weight < 600
        val italic = synthesis and STYLE != 0 && style == Typeface.ITALIC && font.style != Typeface.ITALIC
        if (!bold && !italic) return typeface
        // Italic already on the typeface is kept, and when only italic is added the typeface's own
        // weight stays.
        return Typeface.create(typeface, if (bold) weight.weight else typeface.weight, italic || typeface.isItalic)
    }
}
