/*
 * Registers the one menu type shared by the machines. IMenuTypeExtension.create lets the client
 * build MachineMenu through MachineMenu.fromNetwork from the extra data sent when the menu is
 * opened.
 */
package com.tallanor.infratech;

import com.tallanor.infratech.menu.MachineMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class InfraTechMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, InfraTech.MODID);

    /**
     * Every machine opens this same type, so any per-machine difference has to come from data read
     * in fromNetwork.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<MachineMenu>> MACHINE_MENU =
            MENUS.register("machine", () -> IMenuTypeExtension.create(MachineMenu::fromNetwork));

    private InfraTechMenus() {}
}
