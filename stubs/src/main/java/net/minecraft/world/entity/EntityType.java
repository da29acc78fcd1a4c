// Stand-in for Minecraft 1.21.1 EntityType (the stand-in registers entity types but spawns no entities).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> entityType, Level level);
    }

    public static class Builder<T extends Entity> {
        /**
         * Discards the factory and category, which the game keeps for spawning.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>();
        }

        public Builder<T> sized(float width, float height) {
            return this;
        }

        public EntityType<T> build(String key) {
            return new EntityType<>();
        }
    }
}
