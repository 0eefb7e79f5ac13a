/*
 * Wraps a numeric font weight with plain integer ordering and the 400 and 500 constants.
 */
package font

data class FontWeight(val weight: Int) {
    fun compareWeight(other: FontWeight): Int = weight.compareTo(other.weight)

    companion object {
        val NORMAL = FontWeight(400)
        val MEDIUM = FontWeight(500)
    }
}
