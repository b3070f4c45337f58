/*
 * Holds an sRGB colour and converts it to XYZ D65 by linearising each channel and applying a fixed
 * matrix, keeping alpha unchanged.
 */
package app.cytanix.ucl.colors

import app.cytanix.ucl.Color
import kotlin.math.pow

/**
 * sRGB colour, its channels going from 0 to 1
 */
class RGBColor(val red: Float, val green: Float, val blue: Float, alpha: Float) : Color(alpha) {
    /**
     * Byte channels from 0 to 255 are scaled, so 0x33 becomes 0.2.
     */
    constructor(red: Short, green: Short, blue: Short, alpha: Float) : this(red / 255f, green / 255f, blue / 255f, alpha)

    override fun toXYZD65(): XYZD65Color {
        val (r, g, b) = listOf(red, green, blue).map { if (it <= 0.04045f) it / 12.92f else ((it + 0.055f) / 1.055f).pow(2.4f) }
        return XYZD65Color(
            0.4124f * r + 0.3576f * g + 0.1805f * b,
            0.2126f * r + 0.7152f * g + 0.0722f * b,
            0.0193f * r + 0.1192f * g + 0.9505f * b,
            alpha
        )
    }
}
