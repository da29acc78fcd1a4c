/*
 * Registers the device beep sound event under the mod's namespace.
 */
package com.tallanor.infratech;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class InfraTechSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, InfraTech.MODID);

    /**
     * createVariableRangeEvent lets the hearing distance grow with playback volume instead of
     * being fixed. The id must match an entry in the mod's sounds.json.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> DEVICE_BEEP =
            SOUNDS.register("device_beep", () -> SoundEvent.createVariableRangeEvent(
                    ResourceLocation.fromNamespaceAndPath(InfraTech.MODID, "device_beep")));

    private InfraTechSounds() {}
}
