// Stand-in for Minecraft 1.21.1 ServerEntity.
package net.minecraft.server.level;

public class ServerEntity {
}
