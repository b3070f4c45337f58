/*
 * Converts an XYZD65Color to and from a four-float structure named "Color" with elements x, y, z
 * and alpha. Serializing first passes the value through toSpace with XYZ_D65, then writes the four
 * elements in index order. Deserializing reads elements in whatever order the format yields and
 * fills any absent ones with defaults before building the color.
 */
package app.cytanix.ucl.serialization

import app.cytanix.ucl.colors.XYZD65Color
import app.cytanix.ucl.enums.ColorType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for XYZD65Color
 */
class XYZD65ColorSerializer : KSerializer<XYZD65Color> {
    /**
     * Element positions 0 to 3 here are the indices that both deserialize and serialize use, so
     * reordering them changes the meaning of every encoded field.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Color") {
        element("x", Float.serializer().descriptor)
        element("y", Float.serializer().descriptor)
        element("z", Float.serializer().descriptor)
        element("alpha", Float.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): XYZD65Color {
        val input = decoder.beginStructure(descriptor)

        // Components missing from the input fall back to the D65 reference white
        var x = XYZD65Color.D65_REFERENCE_WHITE.x
        var y = XYZD65Color.D65_REFERENCE_WHITE.y
        var z = XYZD65Color.D65_REFERENCE_WHITE.z
        // Unlike x, y and z, a missing alpha defaults to fully opaque (1).
        var alpha = 1f

        loop@ while (true) {
            // The loop runs until DECODE_DONE, so fields can arrive in any order. A repeated field
            // overwrites the earlier value, and any index outside 0 to 3 throws.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> x = input.decodeFloatElement(descriptor, 0)

                1 -> y = input.decodeFloatElement(descriptor, 1)

                2 -> z = input.decodeFloatElement(descriptor, 2)

                3 -> alpha = input.decodeFloatElement(descriptor, 3)

                else -> throw IllegalStateException("Unexpected index: $i")
            }
        }

        // The structure opened by beginStructure must be closed once every element has been read.
        input.endStructure(descriptor)

        return XYZD65Color(x, y, z, alpha)
    }

    override fun serialize(encoder: Encoder, value: XYZD65Color) {
        // The toSpace call means the written x, y and z are coordinates in XYZ_D65.
        val color = value.toSpace(ColorType.XYZ_D65)

        val output = encoder.beginStructure(descriptor)

        output.encodeFloatElement(descriptor, 0, color.x)
        output.encodeFloatElement(descriptor, 1, color.y)
        output.encodeFloatElement(descriptor, 2, color.z)
        output.encodeFloatElement(descriptor, 3, color.alpha)

        output.endStructure(descriptor)
    }
}
