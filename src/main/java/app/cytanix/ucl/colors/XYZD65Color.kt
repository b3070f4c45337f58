/*
 * Holds an XYZ D65 colour and converts it back to sRGB, reversing RGBColor's steps: matrix first,
 * then gamma encoding, then clamping.
 */
package app.cytanix.ucl.colors

import app.cytanix.ucl.Color
import kotlin.math.pow

/**
 * CIE XYZ colour under the D65 illuminant, Y of white being 1
 */
class XYZD65Color(val x: Float, val y: Float, val z: Float, alpha: Float) : Color(alpha) {
    override fun toXYZD65() = this

    internal fun toRGB(): RGBColor {
        // Clamping to 0..1 maps out-of-gamut values to the channel limits.
        val (r, g, b) = listOf(
            3.2406f * x - 1.5372f * y - 0.4986f * z,
            -0.9689f * x + 1.8758f * y + 0.0415f * z,
            0.0557f * x - 0.2040f * y + 1.0570f * z
        ).map { (if (it <= 0.0031308f) it * 12.92f else 1.055f * it.pow(1 / 2.4f) - 0.055f).coerceIn(0f, 1f) }
        return RGBColor(r, g, b, alpha)
    }

    companion object {
        val D65_REFERENCE_WHITE = XYZD65Color(0.95047f, 1f, 1.08883f, 1f)
    }
}
