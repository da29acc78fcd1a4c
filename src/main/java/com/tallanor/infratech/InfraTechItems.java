/*
 * Registers the mod's items: a wrench, phone and laptop devices, two batteries, crushed iron, and
 * one block item for each block in InfraTechBlocks. The tools, devices and batteries each stack to
 * one. Block items use the same registered name as their block, and the creative tab lists them
 * through these holders.
 */
package com.tallanor.infratech;

import com.tallanor.infratech.item.BatteryItem;
import com.tallanor.infratech.item.DeviceItem;
import com.tallanor.infratech.item.WrenchItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class InfraTechItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(InfraTech.MODID);

    /**
     * Stacking to one keeps per-item data from being merged or split across a stack.
     */
    public static final DeferredItem<Item> WRENCH = ITEMS.register("wrench", () -> new WrenchItem(new Item.Properties().stacksTo(1)));
    /**
     * Both device items share the DeviceItem class and differ only in the DeviceType passed in.
     */
    public static final DeferredItem<Item> PHONE = ITEMS.register("phone", () -> new DeviceItem(DeviceItem.DeviceType.PHONE, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> LAPTOP = ITEMS.register("laptop", () -> new DeviceItem(DeviceItem.DeviceType.LAPTOP, new Item.Properties().stacksTo(1)));
    /**
     * Only the trailing number separates the two batteries. The phone battery uses 10,000 and the
     * laptop battery 25,000, so the laptop value is two and a half times the phone value.
     */
    public static final DeferredItem<Item> PHONE_BATTERY = ITEMS.register("phone_battery", () -> new BatteryItem("phone_battery", new Item.Properties().stacksTo(1), 10_000));
    public static final DeferredItem<Item> LAPTOP_BATTERY = ITEMS.register("laptop_battery", () -> new BatteryItem("laptop_battery", new Item.Properties().stacksTo(1), 25_000));
    /**
     * Created with default properties, so it stacks to the usual 64.
     */
    public static final DeferredItem<Item> CRUSHED_IRON = ITEMS.registerSimpleItem("crushed_iron", new Item.Properties());

    /**
     * registerSimpleBlockItem takes the DeferredBlock holder, so the block is resolved only when
     * the item is built, after blocks are registered.
     */
    public static final DeferredItem<BlockItem> LV_CABLE = ITEMS.registerSimpleBlockItem("lv_cable", InfraTechBlocks.LV_CABLE);
    public static final DeferredItem<BlockItem> MV_CABLE = ITEMS.registerSimpleBlockItem("mv_cable", InfraTechBlocks.MV_CABLE);
    public static final DeferredItem<BlockItem> HV_CABLE = ITEMS.registerSimpleBlockItem("hv_cable", InfraTechBlocks.HV_CABLE);

    /**
     * Machine block items follow the same pattern. Each must name a block that exists in
     * InfraTechBlocks.
     */
    public static final DeferredItem<BlockItem> GAS_GENERATOR = ITEMS.registerSimpleBlockItem("gas_generator", InfraTechBlocks.GAS_GENERATOR);
    public static final DeferredItem<BlockItem> BATTERY_BOX = ITEMS.registerSimpleBlockItem("battery_box", InfraTechBlocks.BATTERY_BOX);
    public static final DeferredItem<BlockItem> BREAKER_BOX = ITEMS.registerSimpleBlockItem("breaker_box", InfraTechBlocks.BREAKER_BOX);
    public static final DeferredItem<BlockItem> TRANSFORMER_LV_MV = ITEMS.registerSimpleBlockItem("transformer_lv_mv", InfraTechBlocks.TRANSFORMER_LV_MV);
    public static final DeferredItem<BlockItem> TRANSFORMER_MV_HV = ITEMS.registerSimpleBlockItem("transformer_mv_hv", InfraTechBlocks.TRANSFORMER_MV_HV);
    public static final DeferredItem<BlockItem> POWER_METER = ITEMS.registerSimpleBlockItem("power_meter", InfraTechBlocks.POWER_METER);
    public static final DeferredItem<BlockItem> STREET_LIGHT = ITEMS.registerSimpleBlockItem("street_light", InfraTechBlocks.STREET_LIGHT);
    public static final DeferredItem<BlockItem> ELECTRIC_FURNACE = ITEMS.registerSimpleBlockItem("electric_furnace", InfraTechBlocks.ELECTRIC_FURNACE);
    public static final DeferredItem<BlockItem> CRUSHER = ITEMS.registerSimpleBlockItem("crusher", InfraTechBlocks.CRUSHER);
    public static final DeferredItem<BlockItem> CHARGER = ITEMS.registerSimpleBlockItem("charger", InfraTechBlocks.CHARGER);
    public static final DeferredItem<BlockItem> WIFI_ROUTER = ITEMS.registerSimpleBlockItem("wifi_router", InfraTechBlocks.WIFI_ROUTER);
    public static final DeferredItem<BlockItem> CELL_TOWER = ITEMS.registerSimpleBlockItem("cell_tower", InfraTechBlocks.CELL_TOWER);
    public static final DeferredItem<BlockItem> FIBER_NODE = ITEMS.registerSimpleBlockItem("fiber_node", InfraTechBlocks.FIBER_NODE);

    private InfraTechItems() {}
}
