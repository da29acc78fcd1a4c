/*
 * Places an InfraTech machine: the block entity type comes from a supplier read each time an
 * entity is created, only server levels tick it through serverTick, and an empty-handed
 * right-click on the server either resets a tripped breaker or opens the machine's menu with its
 * position.
 */
package com.tallanor.infratech.block;

import com.tallanor.infratech.blockentity.InfraTechMachineBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class MachineBlock extends Block implements EntityBlock {
    private final Supplier<BlockEntityType<? extends InfraTechMachineBlockEntity>> type;

    public MachineBlock(Supplier<BlockEntityType<? extends InfraTechMachineBlockEntity>> type, BlockBehaviour.Properties properties) {
        super(properties);
        this.type = type;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return type.get().create(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Casts without checking blockEntityType, which holds as long as newBlockEntity is the
        // only source of entities for this block; client levels get no ticker at all.
        return level.isClientSide ? null : (tickLevel, pos, tickState, be) -> ((InfraTechMachineBlockEntity) be).serverTick();
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof InfraTechMachineBlockEntity machine) {
            // A tripped breaker takes priority: this click only resets it, and the menu opens on a
            // later click.
            if (machine.breakerTripped()) {
                machine.resetBreaker();
            } else {
                player.openMenu(machine, pos);
            }
        }
        // Reached even when no machine entity is found at pos; gives SUCCESS on the client and
        // CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
