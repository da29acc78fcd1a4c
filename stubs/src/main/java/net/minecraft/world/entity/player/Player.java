// Stand-in for Minecraft 1.21.1 Player, with NeoForge's openMenu(MenuProvider, BlockPos).
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, GameProfile gameProfile) {
        super(null, level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
    }

    public GameProfile getGameProfile() { return gameProfile; }
    public Component getName() { return Component.literal(gameProfile.getName()); }
    public Inventory getInventory() { return inventory; }

    /**
     * Ignores hand, so the off hand also gives the selected hotbar item; the game returns the
     * off-hand slot for it.
     */
    public ItemStack getItemInHand(InteractionHand hand) {
        return inventory.getSelected();
    }

    public void sendSystemMessage(Component component) {
    }

    public void displayClientMessage(Component chatComponent, boolean actionBar) {
    }

    public OptionalInt openMenu(MenuProvider menuProvider, BlockPos pos) {
        return openMenu(menuProvider, buf -> buf.writeBlockPos(pos));
    }

    public OptionalInt openMenu(MenuProvider menuProvider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        return OptionalInt.empty();
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override protected void readAdditionalSaveData(CompoundTag compound) {}
    @Override protected void addAdditionalSaveData(CompoundTag compound) {}
}
