// Stand-in for the game's formatted text in display order.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
