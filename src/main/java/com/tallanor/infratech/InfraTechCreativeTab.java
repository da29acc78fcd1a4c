/*
 * Registers a single creative tab, placed after the vanilla redstone tab, that uses the phone as
 * its icon and lists the mod's items. The display items are read from the InfraTechItems holders
 * only when the tab contents are built, so each entry must refer to an item that is already
 * registered.
 */
package com.tallanor.infratech;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class InfraTechCreativeTab {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, InfraTech.MODID);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = TABS.register("main", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.infratech.main"))
            .icon(() -> InfraTechItems.PHONE.get().getDefaultInstance())
            .withTabsBefore(CreativeModeTabs.REDSTONE_BLOCKS)
            .displayItems((parameters, output) -> {
                // The order of accept calls is the order shown in the tab: tools and devices,
                // batteries, crushed iron, cables by tier, then machines. A new item appears here
                // only if it is added to this list.
                output.accept(InfraTechItems.WRENCH.get());
                output.accept(InfraTechItems.PHONE.get());
                output.accept(InfraTechItems.LAPTOP.get());
                output.accept(InfraTechItems.PHONE_BATTERY.get());
                output.accept(InfraTechItems.LAPTOP_BATTERY.get());
                output.accept(InfraTechItems.CRUSHED_IRON.get());
                output.accept(InfraTechItems.LV_CABLE.get());
                output.accept(InfraTechItems.MV_CABLE.get());
                output.accept(InfraTechItems.HV_CABLE.get());
                output.accept(InfraTechItems.GAS_GENERATOR.get());
                output.accept(InfraTechItems.BATTERY_BOX.get());
                output.accept(InfraTechItems.BREAKER_BOX.get());
                output.accept(InfraTechItems.TRANSFORMER_LV_MV.get());
                output.accept(InfraTechItems.TRANSFORMER_MV_HV.get());
                output.accept(InfraTechItems.POWER_METER.get());
                output.accept(InfraTechItems.STREET_LIGHT.get());
                output.accept(InfraTechItems.ELECTRIC_FURNACE.get());
                output.accept(InfraTechItems.CRUSHER.get());
                output.accept(InfraTechItems.CHARGER.get());
                output.accept(InfraTechItems.WIFI_ROUTER.get());
                output.accept(InfraTechItems.CELL_TOWER.get());
                output.accept(InfraTechItems.FIBER_NODE.get());
            })
            .build());

    private InfraTechCreativeTab() {}
}
