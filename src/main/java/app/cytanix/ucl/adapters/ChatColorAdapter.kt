/*
 * Converts library colors to and from BungeeCord ChatColor, always passing through RGB space.
 */
package app.cytanix.ucl.adapters

import app.cytanix.ucl.Color
import app.cytanix.ucl.colors.RGBColor
import app.cytanix.ucl.enums.ColorType
import net.md_5.bungee.api.ChatColor

fun Color.toChatColor(): ChatColor = this.toSpace(ColorType.RGB).let {
  ChatColor.of(java.awt.Color(it.red, it.green, it.blue, it.alpha))
}

fun <T : Color> ChatColor.toColor(type: ColorType<T>): T = this.color.let {
  // Alpha is rescaled from the 0–255 range to a fraction, so 255 becomes 1.0.
  RGBColor(it.red.toShort(), it.green.toShort(), it.blue.toShort(), it.alpha / 255f).toSpace(type)
}
