/*
 * Registers the signal drone entity type, using SignalDroneEntity.createType as the supplier. It
 * runs when the entity type registry event fires, after ENTITY_TYPES is attached in the InfraTech
 * constructor.
 */
package com.tallanor.infratech;

import com.tallanor.infratech.entity.SignalDroneEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class InfraTechEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, InfraTech.MODID);

    public static final DeferredHolder<EntityType<?>, EntityType<SignalDroneEntity>> SIGNAL_DRONE = ENTITY_TYPES.register("signal_drone", SignalDroneEntity::createType);

    private InfraTechEntityTypes() {}
}
