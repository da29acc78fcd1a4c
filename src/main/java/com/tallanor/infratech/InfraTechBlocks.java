/*
 * Declares the mod's blocks: three cable tiers built as CableBlock, and machine blocks built as
 * MachineBlock, each given a supplier of its block entity type from InfraTechBlockEntities. They
 * all share one set of metal properties, and only the street light adds a constant light level of
 * 14. Registration is deferred, so each constructor runs only when the block registry event fires.
 */
package com.tallanor.infratech;

import com.tallanor.infratech.block.CableBlock;
import com.tallanor.infratech.block.MachineBlock;
import com.tallanor.infratech.blockentity.InfraTechMachineBlockEntity;
import com.tallanor.infratech.power.CableTier;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class InfraTechBlocks {
    /**
     * createBlocks gives the block-specific register, whose register method returns DeferredBlock
     * holders that can be passed straight to item registration.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(InfraTech.MODID);

    public static final DeferredBlock<Block> LV_CABLE = BLOCKS.register("lv_cable", () -> new CableBlock(CableTier.LV, metalProps()));
    public static final DeferredBlock<Block> MV_CABLE = BLOCKS.register("mv_cable", () -> new CableBlock(CableTier.MV, metalProps()));
    public static final DeferredBlock<Block> HV_CABLE = BLOCKS.register("hv_cable", () -> new CableBlock(CableTier.HV, metalProps()));

    public static final DeferredBlock<Block> GAS_GENERATOR = machine("gas_generator", () -> InfraTechBlockEntities.GAS_GENERATOR.get());
    public static final DeferredBlock<Block> BATTERY_BOX = machine("battery_box", () -> InfraTechBlockEntities.BATTERY_BOX.get());
    public static final DeferredBlock<Block> BREAKER_BOX = machine("breaker_box", () -> InfraTechBlockEntities.BREAKER_BOX.get());
    public static final DeferredBlock<Block> TRANSFORMER_LV_MV = machine("transformer_lv_mv", () -> InfraTechBlockEntities.TRANSFORMER_LV_MV.get());
    public static final DeferredBlock<Block> TRANSFORMER_MV_HV = machine("transformer_mv_hv", () -> InfraTechBlockEntities.TRANSFORMER_MV_HV.get());
    public static final DeferredBlock<Block> POWER_METER = machine("power_meter", () -> InfraTechBlockEntities.POWER_METER.get());
    /**
     * Registered directly instead of through machine() because it needs extra properties. The
     * light lambda ignores the state, so the block emits level 14 in every state.
     */
    public static final DeferredBlock<Block> STREET_LIGHT = BLOCKS.register("street_light", () -> new MachineBlock(() -> InfraTechBlockEntities.STREET_LIGHT.get(), metalProps().lightLevel(s -> 14)));
    public static final DeferredBlock<Block> ELECTRIC_FURNACE = machine("electric_furnace", () -> InfraTechBlockEntities.ELECTRIC_FURNACE.get());
    public static final DeferredBlock<Block> CRUSHER = machine("crusher", () -> InfraTechBlockEntities.CRUSHER.get());
    public static final DeferredBlock<Block> CHARGER = machine("charger", () -> InfraTechBlockEntities.CHARGER.get());
    public static final DeferredBlock<Block> WIFI_ROUTER = machine("wifi_router", () -> InfraTechBlockEntities.WIFI_ROUTER.get());
    public static final DeferredBlock<Block> CELL_TOWER = machine("cell_tower", () -> InfraTechBlockEntities.CELL_TOWER.get());
    public static final DeferredBlock<Block> FIBER_NODE = machine("fiber_node", () -> InfraTechBlockEntities.FIBER_NODE.get());

    /**
     * The type supplier is handed to MachineBlock unresolved. Calling get() here would fail,
     * because block entity types are registered after blocks and themselves read blocks from this
     * class.
     */
    private static DeferredBlock<Block> machine(String name, Supplier<BlockEntityType<? extends InfraTechMachineBlockEntity>> type) {
        return BLOCKS.register(name, () -> new MachineBlock(type, metalProps()));
    }

    /**
     * Builds a fresh Properties on each call so the street light can chain its own setting without
     * touching other blocks. Hardness is 3.5 and blast resistance 6.0. With
     * requiresCorrectToolForDrops, breaking the block without a suitable tool drops nothing.
     */
    private static BlockBehaviour.Properties metalProps() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.METAL)
                .strength(3.5f, 6.0f)
                .sound(SoundType.METAL)
                .requiresCorrectToolForDrops();
    }

    /**
     * Static holder only, never instantiated.
     */
    private InfraTechBlocks() {}
}
