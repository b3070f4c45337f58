/*
 * Checks conversions between chat colours, sRGB and XYZ D65, and the JSON serialization of XYZ
 * colours; main prints each argument's round trip.
 */
package app.cytanix.ucl

import app.cytanix.ucl.adapters.*
import app.cytanix.ucl.colors.*
import app.cytanix.ucl.enums.ColorType
import app.cytanix.ucl.serialization.XYZD65ColorSerializer
import kotlinx.serialization.json.Json
import net.md_5.bungee.api.ChatColor
import kotlin.test.*

/** Example: each chat colour given, to XYZ D65, to JSON and back */
fun main(args: Array<String>) = args.forEach {
    val json = Json.encodeToString(XYZD65ColorSerializer(), ChatColor.of(it).toColor(ColorType.XYZ_D65))
    println("$it -> $json -> ${Json.decodeFromString(XYZD65ColorSerializer(), json).toChatColor().name}")
}

class ColorTest {
    private val blue = ChatColor.of("#3366cc")

    private fun XYZD65Color.list() = listOf(x, y, z, alpha)

    @Test
    fun toChatColor() {
        assertEquals(blue, RGBColor(0x33, 0x66, 0xcc, 1f).toChatColor())
        // These values are the rounded XYZ of #3366cc, so converting back must still give the same
        // chat colour.
        assertEquals(blue, XYZD65Color(0.1702f, 0.1457f, 0.5904f, 1f).toChatColor())
        // out of gamut
        assertEquals(ChatColor.of("#ff00ff"), XYZD65Color(2f, 0.1f, 2f, 1f).toChatColor())
    }

    @Test
    fun toColor() {
        assertEquals(0.4f, blue.toColor(ColorType.RGB).green)
        // Components are rounded to four decimals because the float matrix result is not exact.
        assertEquals(listOf(0.1702f, 0.1457f, 0.5904f, 1f), blue.toColor(ColorType.XYZ_D65).list().map { Math.round(it * 1e4f) / 1e4f })
    }

    @Test
    fun serialize() = assertEquals(
        """{"x":0.5,"y":0.25,"z":2.0,"alpha":0.75}""",
        Json.encodeToString(XYZD65ColorSerializer(), XYZD65Color(0.5f, 0.25f, 2f, 0.75f))
    )

    @Test
    fun deserialize() = assertEquals(listOf(0.95047f, 0.5f, 1.08883f, 1f), Json.decodeFromString(XYZD65ColorSerializer(), """{"y":0.5}""").list())
}
