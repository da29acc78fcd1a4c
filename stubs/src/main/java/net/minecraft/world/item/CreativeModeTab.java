// Stand-in for Minecraft 1.21.1 CreativeModeTab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;

    private CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator, DisplayItemsGenerator displayItemsGenerator) {
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() { return displayName; }
    /**
     * Calls the supplier every time; the real tab caches the first icon.
     */
    public ItemStack getIconItem() { return iconGenerator.get(); }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Reruns the generator per call; the real tab returns contents built earlier.
        displayItemsGenerator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public record ItemDisplayParameters() {
    }

    public interface Output {
        void accept(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component displayName;
        private Supplier<ItemStack> iconGenerator;
        private DisplayItemsGenerator displayItemsGenerator;

        public Builder title(Component title) { displayName = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { iconGenerator = icon; return this; }
        /**
         * Ignores the tabs given; the real builder stores them to order tabs.
         */
        @SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { displayItemsGenerator = generator; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(displayName, iconGenerator, displayItemsGenerator); }
    }
}
