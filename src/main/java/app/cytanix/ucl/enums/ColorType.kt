/*
 * Pairs each target space with its conversion; RGB keeps an RGBColor as is and sends any other
 * colour through XYZ D65.
 */
package app.cytanix.ucl.enums

import app.cytanix.ucl.Color
import app.cytanix.ucl.colors.RGBColor

/**
 * Colour space that a colour converts to
 */
class ColorType<T : Color> private constructor(internal val convert: (Color) -> T) {
    companion object {
        val RGB = ColorType { it as? RGBColor ?: it.toXYZD65().toRGB() }
        val XYZ_D65 = ColorType { it.toXYZD65() }
    }
}
