// Stand-in for Minecraft 1.21.1 ChatFormatting (the stand-in prints text without colours).
package net.minecraft;

public enum ChatFormatting {
    AQUA
}
