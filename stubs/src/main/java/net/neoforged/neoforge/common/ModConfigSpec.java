// Stand-in for NeoForge 21.1 ModConfigSpec: each value keeps its default, as a new config file would.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    public static class Builder {
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(defaultValue);
        }

        public ModConfigSpec build() {
            return new ModConfigSpec();
        }
    }

    public static class IntValue implements Supplier<Integer> {
        private final int value;

        IntValue(int value) {
            this.value = value;
        }

        @Override
        public Integer get() {
            return value;
        }
    }
}
