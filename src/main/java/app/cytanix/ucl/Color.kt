package app.cytanix.ucl

import app.cytanix.ucl.colors.XYZD65Color
import app.cytanix.ucl.enums.ColorType

/**
 * Base of every UCL colour, alpha going from 0 to 1
 */
abstract class Color(val alpha: Float) {
    /**
     * XYZ D65 is the hub: converting to any space passes through it.
     */
    internal abstract fun toXYZD65(): XYZD65Color

    fun <T : Color> toSpace(type: ColorType<T>): T = type.convert(this)
}
