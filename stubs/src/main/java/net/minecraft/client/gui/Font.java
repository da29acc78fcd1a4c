// Stand-in for Minecraft 1.21.1 Font.
package net.minecraft.client.gui;

public class Font {
}
