// Stand-in for Minecraft 1.21.1 CommandBuildContext.
package net.minecraft.commands;

public interface CommandBuildContext {
}
