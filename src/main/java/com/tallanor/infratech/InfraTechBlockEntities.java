/*
 * Registers one block entity type per machine, all built on the shared InfraTechMachineBlockEntity
 * class and told apart only by the MachineKind passed in. Each type is bound to the block of the
 * same name in InfraTechBlocks. Block entity holders and block holders refer to each other only
 * through suppliers, so neither class needs the other's entries to exist while its static fields
 * are initialised.
 */
package com.tallanor.infratech;

import com.tallanor.infratech.blockentity.InfraTechMachineBlockEntity;
import com.tallanor.infratech.blockentity.MachineKind;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class InfraTechBlockEntities {
    /**
     * Attached to the mod bus in the InfraTech constructor. The lambdas below run only when the
     * block entity type registry event fires.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, InfraTech.MODID);

    /**
     * Each line pairs a registered name, a MachineKind and a block. A mismatch would give that
     * block an entity created with a different kind.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfraTechMachineBlockEntity>> GAS_GENERATOR = register("gas_generator", MachineKind.GAS_GENERATOR, InfraTechBlocks.GAS_GENERATOR);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfraTechMachineBlockEntity>> BATTERY_BOX = register("battery_box", MachineKind.BATTERY_BOX, InfraTechBlocks.BATTERY_BOX);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfraTechMachineBlockEntity>> BREAKER_BOX = register("breaker_box", MachineKind.BREAKER_BOX, InfraTechBlocks.BREAKER_BOX);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfraTechMachineBlockEntity>> TRANSFORMER_LV_MV = register("transformer_lv_mv", MachineKind.TRANSFORMER_LV_MV, InfraTechBlocks.TRANSFORMER_LV_MV);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfraTechMachineBlockEntity>> TRANSFORMER_MV_HV = register("transformer_mv_hv", MachineKind.TRANSFORMER_MV_HV, InfraTechBlocks.TRANSFORMER_MV_HV);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfraTechMachineBlockEntity>> POWER_METER = register("power_meter", MachineKind.POWER_METER, InfraTechBlocks.POWER_METER);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfraTechMachineBlockEntity>> STREET_LIGHT = register("street_light", MachineKind.STREET_LIGHT, InfraTechBlocks.STREET_LIGHT);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfraTechMachineBlockEntity>> ELECTRIC_FURNACE = register("electric_furnace", MachineKind.ELECTRIC_FURNACE, InfraTechBlocks.ELECTRIC_FURNACE);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfraTechMachineBlockEntity>> CRUSHER = register("crusher", MachineKind.CRUSHER, InfraTechBlocks.CRUSHER);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfraTechMachineBlockEntity>> CHARGER = register("charger", MachineKind.CHARGER, InfraTechBlocks.CHARGER);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfraTechMachineBlockEntity>> WIFI_ROUTER = register("wifi_router", MachineKind.WIFI_ROUTER, InfraTechBlocks.WIFI_ROUTER);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfraTechMachineBlockEntity>> CELL_TOWER = register("cell_tower", MachineKind.CELL_TOWER, InfraTechBlocks.CELL_TOWER);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfraTechMachineBlockEntity>> FIBER_NODE = register("fiber_node", MachineKind.FIBER_NODE, InfraTechBlocks.FIBER_NODE);

    /**
     * The cast is unchecked because Java cannot create an array of a generic holder type, so a raw
     * array is used.
     */
    @SuppressWarnings("unchecked")
    private static DeferredHolder<BlockEntityType<?>, BlockEntityType<InfraTechMachineBlockEntity>> register(String name, MachineKind kind, DeferredBlock<Block> block) {
        // The holder is kept in an array so the factory can hand each new block entity its own type
        DeferredHolder<BlockEntityType<?>, BlockEntityType<InfraTechMachineBlockEntity>>[] ref = new DeferredHolder[1];
        // The outer supplier runs during registry events, when block.get() can resolve. The inner
        // factory reads ref[0] only when a block entity is created, long after register has
        // returned and filled the slot. Passing null to build means no data-fixer type is
        // attached.
        ref[0] = BLOCK_ENTITIES.register(name, () -> BlockEntityType.Builder.of(
                (pos, state) -> new InfraTechMachineBlockEntity(ref[0].get(), pos, state, kind), block.get()).build(null));
        // The same holder is returned so callers and the factory share one reference.
        return ref[0];
    }

    /**
     * Static holder only, never instantiated.
     */
    private InfraTechBlockEntities() {}
}
