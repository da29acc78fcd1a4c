/*
 * Item whose charge is an integer under the "charge" key in the stack's custom-data component,
 * clamped to 0 through capacity on every read and write. The tooltip shows charge over capacity.
 */
package com.tallanor.infratech.item;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;

public class BatteryItem extends Item {
    private final String id;
    private final int capacity;

    public BatteryItem(String id, Properties properties, int capacity) {
        super(properties);
        this.id = id;
        this.capacity = capacity;
    }

    public int capacity() {
        return capacity;
    }

    public int getCharge(ItemStack stack) {
        // A stack with no custom data, or with custom data lacking the key, reads as 0.
        int current = stack.get(DataComponents.CUSTOM_DATA) != null
                ? stack.get(DataComponents.CUSTOM_DATA).copyTag().getInt("charge")
                : 0;
        // Clamping also covers tags written elsewhere: with capacity 1000, a stored 1500 reads as
        // 1000 and -5 reads as 0.
        return Math.max(0, Math.min(capacity, current));
    }

    public void setCharge(ItemStack stack, int charge) {
        CustomData custom = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // Works on a copy of the existing tag so other custom-data keys survive, then swaps in a
        // new component instead of changing the old one in place.
        CompoundTag tag = custom.copyTag();
        tag.putInt("charge", Math.max(0, Math.min(capacity, charge)));
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        tooltipComponents.add(Component.translatable("tooltip.infratech.battery", getCharge(stack), capacity));
    }

    public String batteryId() {
        return id;
    }
}
