// Stand-in for NeoForge 21.1 IConfigSpec.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
