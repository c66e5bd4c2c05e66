/*
 * Builds the test fixtures. The first use of any Host member loads the mod into the static
 * RENDERERS, and level() makes a level in a new dimension on each call. place() puts a block into
 * a level the way the game does: it takes the state from the clicked face, then hands the placed
 * item to m_6402_, which gives a named item's name to the block entity. input() and export() wrap
 * place() with a hopper item named through stack(), chest() registers a filled chest with the
 * level, and count() sums a container's items.
 */
package velvador;

import velvador.blockentity.ExportHopperBlockEntity;
import velvador.blockentity.InputHopperBlockEntity;
import velvador.client.VelvaDorClient;
import velvador.registry.ModBlocks;
import velvador.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The host's part for the tests: the loading steps, once per run, and blocks placed as the game
 * places them.
 */
final class Host {
    /**
     * Set while the class initialises, so the mod loads once per JVM; a test that starts with
     * Host.level() has blocks and items registered before it reads ModBlocks or ForgeRegistries.
     */
    static final EntityRenderersEvent.RegisterRenderers RENDERERS = load();
    private static int dimensions;

    private Host() {}

    private static EntityRenderersEvent.RegisterRenderers load() {
        try {
            return FMLJavaModLoadingContext.load(VelvaDor.class, VelvaDorClient.class);
        } catch (ReflectiveOperationException e) {
            // A failed load surfaces as ExceptionInInitializerError on the first use of Host, and
            // every later use of Host then fails with NoClassDefFoundError.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each level is a dimension of its own, so the static export registry never mixes two tests.
     */
    static ServerLevel level() {
        // Because of the post-increment, the first call makes test:dim0, the next test:dim1, and
        // so on.
        return new ServerLevel(new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("test", "dim" + dimensions++)));
    }

    @SuppressWarnings("unchecked")
    static <T extends BlockEntity> T place(Level level, Block block, BlockPos pos, Direction clickedFace, ItemStack placed) {
        level.setBlock(pos, block.m_5573_(new BlockPlaceContext(clickedFace)));
        block.m_6402_(level, pos, level.getBlock(pos), null, placed);
        // The cast is unchecked, and T is whatever type the caller assigns the result to; a
        // mismatch fails at that assignment with a ClassCastException.
        return (T) level.m_7702_(pos);
    }

    static InputHopperBlockEntity input(Level level, BlockPos pos, String name) {
        // Clicking UP leaves the hopper facing down onto the block below, which is where the tests
        // put a source chest.
        return place(level, ModBlocks.INPUT_HOPPER.get(), pos, Direction.UP, stack(ModItems.INPUT_HOPPER_ITEM.get(), name));
    }

    static ExportHopperBlockEntity export(Level level, BlockPos pos, String name) {
        return place(level, ModBlocks.EXPORT_HOPPER.get(), pos, Direction.UP, stack(ModItems.EXPORT_HOPPER_ITEM.get(), name));
    }

    /**
     * One of the item, named unless the name is null.
     */
    static ItemStack stack(Item item, String name) {
        ItemStack stack = new ItemStack(item, 1);
        // The name is kept exactly as given, spaces and case included; trimming and lower-casing
        // show up later, in the hopper's routing name.
        return name == null ? stack : stack.setHoverName(Component.m_237113_(name));
    }

    static ChestBlockEntity chest(Level level, BlockPos pos, ItemStack... stacks) {
        ChestBlockEntity chest = new ChestBlockEntity(pos);
        for (int slot = 0; slot < stacks.length; slot++) {
            // Stacks go into slots 0, 1, 2 and on, in argument order.
            chest.m_6836_(slot, stacks[slot]);
        }
        // Registered with the level so that neighbouring hoppers can find the chest.
        level.putBlockEntity(chest);
        return chest;
    }

    static int count(Container container) {
        int total = 0;
        for (int slot = 0; slot < container.m_6643_(); slot++) {
            // Empty slots add nothing, so the total is the item count over all slots.
            total += container.m_8020_(slot).m_41613_();
        }
        return total;
    }
}
