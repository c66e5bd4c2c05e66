// The host's part, played through the stand-in in stubs/: loads the mod, moves items between two
// chests through a named pair of hoppers, then renders one frame of each hopper's orb.

import java.util.ArrayList;
import java.util.List;

import velvador.VelvaDor;
import velvador.client.VelvaDorClient;
import velvador.registry.ModBlockEntities;
import velvador.registry.ModBlocks;
import velvador.registry.ModItems;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class HostExample {
    private HostExample() {}

    public static void main(String[] args) throws ReflectiveOperationException {
        EntityRenderersEvent.RegisterRenderers renderers = FMLJavaModLoadingContext.load(VelvaDor.class, VelvaDorClient.class);
        ServerLevel level = new ServerLevel(new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "overworld")));

        ChestBlockEntity source = new ChestBlockEntity(new BlockPos(0, 64, 0));
        // Slots 0 to 2 hold 3 + 2 + 1 = 6 items, which the before and after lines account for.
        source.m_6836_(0, new ItemStack(Items.f_42656_, 3));
        source.m_6836_(1, new ItemStack(ModItems.INPUT_HOPPER_ITEM.get(), 2));
        source.m_6836_(2, new ItemStack(ModItems.EXPORT_HOPPER_ITEM.get(), 1));
        // The chest is put into the level so that the hopper placed beside it can find it there.
        level.putBlockEntity(source);
        // The second chest is eleven blocks east of the first and touches none of its neighbours;
        // items reach it through the export hopper at x = 10.
        ChestBlockEntity target = new ChestBlockEntity(new BlockPos(11, 64, 0));
        level.putBlockEntity(target);

        // Each hopper is placed against the east or west face of its chest, so it faces the chest.
        BlockPos inputPos = new BlockPos(1, 64, 0);
        BlockPos exportPos = new BlockPos(10, 64, 0);
        // JobsTest shows that clicking the east face gives a hopper facing west, so the input
        // hopper at x = 1 faces the source at x = 0, and the export hopper at x = 10, clicked on
        // its west face, faces the target at x = 11.
        place(level, ModBlocks.INPUT_HOPPER.get(), new ItemStack(ModItems.INPUT_HOPPER_ITEM.get(), 1), inputPos, Direction.EAST);
        place(level, ModBlocks.EXPORT_HOPPER.get(), new ItemStack(ModItems.EXPORT_HOPPER_ITEM.get(), 1), exportPos, Direction.WEST);

        // A creative player keeps the one name tag for both hoppers.
        Player player = new Player();
        // Outside creative each naming takes one tag from the stack, as JobsTest shows, so this
        // one-item stack would be used up on the first hopper.
        player.m_150110_().f_35937_ = true;
        // Both hoppers take this one name, kept as a routing name that is trimmed and lower-cased
        // ("ore line"), and that shared name is what pairs the input hopper with the export
        // hopper.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42656_, 1).setHoverName(Component.m_237113_("Ore Line")));
        for (BlockPos pos : new BlockPos[] {inputPos, exportPos}) {
            // The block is taken from the state at pos and is handed that same state, the player
            // and the main hand, as a right-click would do; JobsTest shows this path gives the
            // main-hand tag's name to the hopper at pos.
            level.getBlock(pos).getBlock().m_6227_(level.getBlock(pos), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
            // For each hopper this prints the player's latest message, "Hopper named: ore line".
            System.out.println(player.lastMessage().getString());
        }

        System.out.println("before: first chest " + contents(source) + ", second chest " + contents(target));
        // JobsTest moves eight items a tick from the input chest to the export chest, so the six
        // items here are within one tick's limit.
        for (int i = 0; i < 3; i++) {
            level.tick();
        }
        System.out.println("after:  first chest " + contents(source) + ", second chest " + contents(target));

        // Each block entity is drawn by the provider registered for its own type, looked up in the
        // event that loading returned.
        render(renderers, ModBlockEntities.INPUT_HOPPER_BE.get(), level.m_7702_(inputPos), "input hopper");
        render(renderers, ModBlockEntities.EXPORT_HOPPER_BE.get(), level.m_7702_(exportPos), "export hopper");
        // Prints how many particles the level has recorded by this point.
        System.out.println("particles spawned: " + level.particles().size());
    }

    /**
     * Places a block as the game would: the block picks its state from the clicked face, that
     * state goes into the level, and only then does m_6402_ run with the placed item and a null
     * placer.
     */
    private static void place(ServerLevel level, Block block, ItemStack placed, BlockPos pos, Direction clickedFace) {
        level.setBlock(pos, block.m_5573_(new BlockPlaceContext(clickedFace)));
        block.m_6402_(level, pos, level.getBlock(pos), null, placed);
    }

    /**
     * Collects the non-empty slots in slot order, so the printout skips gaps between them.
     */
    private static List<ItemStack> contents(ChestBlockEntity chest) {
        List<ItemStack> held = new ArrayList<>();
        for (int slot = 0; slot < chest.m_6643_(); slot++) {
            if (!chest.m_8020_(slot).m_41619_()) {
                held.add(chest.m_8020_(slot));
            }
        }
        return held;
    }

    /**
     * The cast to T is unchecked and erased, so it cannot fail here; if be is of another type, the
     * renderer's m_6922_ throws a ClassCastException instead.
     */
    @SuppressWarnings("unchecked")
    private static <T extends BlockEntity> void render(EntityRenderersEvent.RegisterRenderers renderers, BlockEntityType<T> type, BlockEntity be, String name) {
        // A fresh recorder for each call keeps the vertex counts of the two hoppers apart.
        MultiBufferSource.Recorder buffers = new MultiBufferSource.Recorder();
        // Each call uses partial tick 0 and a new PoseStack; per JobsTest, the input hopper's orb
        // gives 7680 vertices under entity_solid and 6912 under entity_translucent.
        renderers.getProvider(type).create(new BlockEntityRendererProvider.Context())
                .m_6922_((T) be, 0.0f, new PoseStack(), buffers, 0xF000F0, 0);
        // Prints one line per render type, in the order the renderer first asked for each, since
        // the recorder's map keeps insertion order.
        buffers.vertices().forEach((renderType, vertices) ->
                System.out.println(name + " orb, " + renderType.name() + ": " + vertices.size() + " vertices"));
    }
}
