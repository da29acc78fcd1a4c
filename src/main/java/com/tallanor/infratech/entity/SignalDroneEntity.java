/*
 * Defines a bare entity with no synced fields and no saved state of its own, so only the base
 * Entity data persists and syncs. createType builds its EntityType with a 0.8 by 0.8 hitbox in the
 * MISC category, and clients spawn it from the standard add-entity packet.
 */
package com.tallanor.infratech.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class SignalDroneEntity extends Entity {
    public SignalDroneEntity(EntityType<? extends Entity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Nothing is registered on the builder, so the entity adds no data slots of its own to sync.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compoundTag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compoundTag) {
    }

    @Override
    public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity serverEntity) {
        return new ClientboundAddEntityPacket(this, serverEntity);
    }

    public static EntityType<SignalDroneEntity> createType() {
        return EntityType.Builder.<SignalDroneEntity>of(SignalDroneEntity::new, MobCategory.MISC)
                .sized(0.8F, 0.8F)
                .build("signal_drone");
    }
}
