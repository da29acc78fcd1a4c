// Stand-in for Minecraft 1.21.1's client Main: loads the mod as NeoForge does, starts a single-player world
// (one server level, one client, a local op player in creative) and plays it by typed lines.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE,
            Registries.MENU, Registries.ENTITY_TYPE, Registries.SOUND_EVENT, Registries.CREATIVE_MODE_TAB);
    private final Map<ResourceKey<?>, RegisterEvent> registries = new LinkedHashMap<>();
    /**
     * Saved data lives in this map across reloads, where Minecraft writes it to files in the
     * world's data folder.
     */
    private final Map<String, CompoundTag> savedFiles = new HashMap<>();
    private MinecraftServer server;
    private ServerLevel level;
    private ServerPlayer player;
    private Minecraft minecraft;

    /**
     * Unlike Minecraft's client main, which parses launch options and opens the game window, this
     * reads the game's lines from standard input.
     */
    public static void main(String[] args) throws Exception {
        Main game = new Main();
        game.start();
        game.play(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public void start() throws Exception {
        // As NeoForge: each neoforge.mods.toml marks a mod's root, whose classes are scanned for @Mod and @EventBusSubscriber
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        StringBuilder declared = new StringBuilder();
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            declared.append(Files.readString(Path.of(toml.toURI())));
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
        }
        // Only the first @Mod class found is constructed; NeoForge constructs one for each mod it
        // loads.
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class found"));
        String modId = modClass.getAnnotation(Mod.class).value();
        // This is a plain substring test. NeoForge parses the TOML, so a modId written with spaces
        // around = would pass there but fail here.
        if (!declared.toString().contains("modId=\"" + modId + "\"")) throw new IllegalStateException("Mod " + modId + " is not in neoforge.mods.toml");

        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer();
        Constructor<?> constructor = modClass.getConstructors()[0];
        constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                .map(type -> type == IEventBus.class ? modBus : type == ModContainer.class ? container : Dist.CLIENT).toArray());
        for (Class<?> c : classes) {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            }
        }
        // Only these seven registries get a RegisterEvent, each its own; NeoForge posts one for
        // every registry.
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) registries.put(key, modBus.post(new RegisterEvent(key)));
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        // Only the mod's en_us.json is read; Minecraft loads the chosen language for every
        // namespace, vanilla included.
        try (var lang = new InputStreamReader(loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Language.getInstance().load(lang);
        }
        StringBuilder loaded = new StringBuilder("[loaded] " + modId + ":");
        registries.forEach((key, event) -> loaded.append(' ').append(key.location().path()).append('=').append(event.entries.size()));
        System.out.println(loaded + " payload=" + PayloadRegistrar.PAYLOADS.size() + " config=" + container.configs.keySet());

        server = new MinecraftServer();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher(), null));
        level = new ServerLevel(server, new DimensionDataStorage(savedFiles));
        minecraft = new Minecraft(server);
        minecraft.level = new ClientLevel();
        minecraft.player = new LocalPlayer(minecraft.level, profile("Dev"));
        minecraft.player.setPos(0.5, 0, 0.5);
        player = join("Dev");
    }

    public void play(BufferedReader in) throws Exception {
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            try {
                run(line.trim());
            } catch (RuntimeException e) {
                System.out.println("[error] " + e.getMessage());
            }
        }
        // The game closes: the server stops and unloads its level
        NeoForge.EVENT_BUS.post(new LevelEvent.Unload(level));
    }

    public void run(String line) {
        String[] words = line.split("\\s+");
        if (line.startsWith("/")) {
            command(player, line);
            return;
        }
        switch (words[0]) {
            case "as" -> command(playerNamed(words[1]), line.split("\\s+", 3)[2]);
            case "place" -> setBlock(pos(words), ((Block) lookup(Registries.BLOCK, words[4])).defaultBlockState());
            case "break" -> setBlock(pos(words), Blocks.AIR.defaultBlockState());
            case "tp" -> {
                BlockPos pos = pos(words);
                player.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                minecraft.player.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
            }
            case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "join" -> join(words[1]);
            case "inv" -> {
                Inventory inventory = player.getInventory();
                for (int slot = 0; slot < inventory.items.size(); slot++) {
                    ItemStack stack = inventory.items.get(slot);
                    if (!stack.isEmpty()) System.out.println("[inv] " + slot + (slot == inventory.selected ? " (hand)" : "") + ": " + name(stack.getItem()));
                }
            }
            case "tab" -> registries.get(Registries.CREATIVE_MODE_TAB).entries.values().forEach(value -> {
                CreativeModeTab tab = (CreativeModeTab) value;
                System.out.println("[tab] " + tab.getDisplayName().getString() + " (icon: " + name(tab.getIconItem().getItem()) + ")");
                tab.getDisplayItems().forEach(stack -> System.out.println("  " + name(stack.getItem())));
            });
            case "hold" -> hold((Item) lookup(Registries.ITEM, words[1]));
            case "use" -> {
                ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
                if (!stack.isEmpty()) stack.getItem().use(level, player, InteractionHand.MAIN_HAND);
            }
            case "useon" -> {
                BlockPos pos = pos(words);
                BlockHitResult hit = new BlockHitResult(pos.getCenter(), Direction.UP, pos, false);
                ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
                // The block's useItemOn step is skipped; Minecraft tries it with the held item
                // before useWithoutItem.
                if (level.getBlockState(pos).useWithoutItem(level, player, hit) == InteractionResult.PASS && !stack.isEmpty()) {
                    stack.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
                }
            }
            case "screen" -> {
                if (minecraft.screen == null) throw new IllegalStateException("No screen is open");
                GuiGraphics graphics = new GuiGraphics();
                minecraft.screen.render(graphics, 0, 0, 0);
                System.out.println("[screen]");
                graphics.lines.forEach(text -> System.out.println("  " + text));
            }
            case "type" -> {
                String[] parts = line.split("\\s+", 3);
                widget(EditBox.class, parts[1]).setValue(parts.length > 2 ? parts[2] : "");
            }
            case "click" -> widget(Button.class, line.substring("click".length()).trim()).onPress();
            case "close" -> closeContainer(player);
            case "reload" -> reload();
            default -> throw new IllegalArgumentException("Unknown verb: " + words[0]
                    + " (verbs: /command, as, place, break, tp, tick, join, inv, tab, hold, use, useon, screen, type, click, close, reload, quit)");
        }
    }

    private void command(ServerPlayer source, String command) {
        server.getCommands().performPrefixedCommand(new CommandSourceStack(source, source == player ? 4 : 0), command);
    }

    private static GameProfile profile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    private ServerPlayer join(String name) {
        ServerPlayer joined = new ServerPlayer(server, level, profile(name));
        joined.setPos(0.5, 0, 0.5);
        // No login event is posted, unlike NeoForge, which fires PlayerEvent.PlayerLoggedInEvent
        // for a joining player.
        server.getPlayerList().getPlayers().add(joined);
        System.out.println("[chat] " + name + " joined the game");
        return joined;
    }

    private ServerPlayer playerNamed(String name) {
        ServerPlayer found = server.getPlayerList().getPlayerByName(name);
        if (found == null) throw new IllegalArgumentException("No player named " + name);
        return found;
    }

    private static BlockPos pos(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    private Object lookup(ResourceKey<?> registry, String id) {
        Object value = registries.get(registry).entries.get(ResourceLocation.parse(id));
        if (value == null) throw new IllegalArgumentException("Unknown " + registry.location().path() + ": " + id);
        return value;
    }

    private String name(Item item) {
        ResourceLocation id = registries.get(Registries.ITEM).entries.entrySet().stream()
                .filter(e -> e.getValue() == item).findFirst().orElseThrow().getKey();
        return Component.translatable((item instanceof BlockItem ? "block." : "item.") + id.namespace() + "." + id.path()).getString();
    }

    // A block change reaches the client as the new block; a client block entity starts from its defaults
    private void setBlock(BlockPos pos, BlockState state) {
        // Both sides change at once here; a Minecraft client learns of the change from a block
        // update packet.
        level.setBlock(pos, state, 3);
        minecraft.level.setBlock(pos, state, 3);
    }

    // The player is in creative: an item not in the inventory is taken from the creative tab
    private void hold(Item item) {
        Inventory inventory = player.getInventory();
        int slot = inventory.items.stream().map(ItemStack::getItem).toList().indexOf(item);
        if (slot >= 0) {
            inventory.selected = slot;
        } else if (registries.get(Registries.CREATIVE_MODE_TAB).entries.values().stream()
                .anyMatch(tab -> ((CreativeModeTab) tab).getDisplayItems().stream().anyMatch(s -> s.getItem() == item))) {
            inventory.items.set(inventory.selected, new ItemStack(item));
        } else {
            throw new IllegalArgumentException(name(item) + " is in no creative tab");
        }
        ItemStack stack = inventory.getSelected();
        List<Component> tooltip = new ArrayList<>();
        // Context and flag are null here; Minecraft passes a tooltip context and a TooltipFlag.
        item.appendHoverText(stack, null, tooltip, null);
        System.out.println("[hand] " + name(item));
        tooltip.forEach(line -> System.out.println("  " + line.getString()));
    }

    private <T extends AbstractWidget> T widget(Class<T> type, String label) {
        if (minecraft.screen == null) throw new IllegalStateException("No screen is open");
        return minecraft.screen.children().stream().filter(w -> type.isInstance(w) && w.getMessage().getString().equals(label)).map(type::cast)
                .findFirst().orElseThrow(() -> new IllegalArgumentException("No " + type.getSimpleName() + " '" + label + "' on the screen"));
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
            for (ServerPlayer each : List.copyOf(server.getPlayerList().getPlayers())) {
                AbstractContainerMenu menu = each.containerMenu;
                if (menu == null) continue;
                if (!menu.stillValid(each)) {
                    closeContainer(each);
                    continue;
                }
                menu.broadcastChanges();
                AbstractContainerMenu clientMenu = minecraft.player.containerMenu;
                if (each.isLocal() && clientMenu != null) {
                    // Values go straight into the client menu; Minecraft sends them over the
                    // network as container data packets.
                    for (int slot = 0; slot < menu.dataSlots.size(); slot++) clientMenu.setData(slot, menu.dataSlots.get(slot).get());
                }
            }
        }
    }

    private void closeContainer(ServerPlayer closing) {
        // The menu's removed hook is not called and containerMenu is left null; Minecraft calls
        // removed and falls back to the player's inventory menu.
        closing.containerMenu = null;
        if (closing.isLocal()) {
            minecraft.player.containerMenu = null;
            minecraft.setScreen(null);
        }
    }

    // Saves every saved data and block entity to NBT, unloads the level, then builds the world again from those tags
    private void reload() {
        level.getDataStorage().save().forEach((name, tag) -> System.out.println("[save] " + name + ": " + tag));
        Map<BlockPos, BlockState> blocks = new LinkedHashMap<>(level.blocks);
        Map<BlockPos, CompoundTag> blockEntities = new LinkedHashMap<>();
        for (BlockEntity blockEntity : level.blockEntities.values()) {
            CompoundTag tag = blockEntity.saveWithoutMetadata(null);
            blockEntities.put(blockEntity.getBlockPos(), tag);
            System.out.println("[save] block entity " + blockEntity.getBlockPos() + ": " + tag);
        }
        server.getPlayerList().getPlayers().forEach(this::closeContainer);
        NeoForge.EVENT_BUS.post(new LevelEvent.Unload(level));
        level = new ServerLevel(server, new DimensionDataStorage(savedFiles));
        minecraft.level = new ClientLevel();
        server.getPlayerList().getPlayers().forEach(each -> each.setLevel(level));
        minecraft.player.setLevel(minecraft.level);
        blocks.forEach((pos, state) -> {
            setBlock(pos, state);
            // A null registry provider is passed; Minecraft gives the level's registry access.
            if (blockEntities.containsKey(pos)) level.getBlockEntity(pos).loadWithComponents(blockEntities.get(pos), null);
        });
        System.out.println("[reload] " + blocks.size() + " blocks, " + blockEntities.size() + " block entities");
    }
}
