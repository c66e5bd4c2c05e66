/*
 * Runs each of the mod's jobs end to end through the entry points the game uses: loading and
 * registration, placement and its facing, naming with a name tag, routing items between a named
 * pair of hoppers, emptying an export buffer, saving and syncing, and drawing one frame. Each test
 * that places blocks takes a fresh level from Host, so it sees no earlier test's exports, block
 * entities, drops or updates. Items.f_42656_ serves both as the tag that names hoppers and as the
 * cargo moved between chests.
 */
package velvador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;
import java.util.Set;

import velvador.block.AbstractTeleportHopperBlock;
import velvador.blockentity.ExportHopperBlockEntity;
import velvador.blockentity.InputHopperBlockEntity;
import velvador.registry.ModBlockEntities;
import velvador.registry.ModBlocks;
import velvador.registry.ModItems;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * One test a job, each reaching the mod as the game does.
 */
class JobsTest {
    /**
     * One shared position; tests do not clash over it because each builds its own level.
     */
    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

    @Test
    void loadRegistersBothHoppersTheirItemsTypesAndRenderers() {
        // Reading Host.RENDERERS loads the mod if no earlier test has done so.
        EntityRenderersEvent.RegisterRenderers renderers = Host.RENDERERS;
        Map<String, Class<?>> entities = Map.of("input_hopper", InputHopperBlockEntity.class, "export_hopper", ExportHopperBlockEntity.class);
        entities.forEach((name, entityClass) -> {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("velvador", name);
            // Each id must name a block, an item for that same block and a block entity type; the
            // cast fails if the item is not a BlockItem.
            Block block = ForgeRegistries.BLOCKS.getValue(id);
            assertNotNull(block, name);
            assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).getBlock());
            BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id);
            // The type must build the expected entity class for the block's default state.
            assertInstanceOf(entityClass, type.create(ORIGIN, block.m_49966_()));
            assertNotNull(renderers.getProvider(type), name);
        });
    }

    @Test
    void placingFacesAwayFromTheClickedFaceTakesTheItemsNameAndTurns() {
        ServerLevel level = Host.level();
        Block block = ModBlocks.INPUT_HOPPER.get();
        // Clicking the east face gives a hopper facing west.
        BlockState state = block.m_5573_(new BlockPlaceContext(Direction.EAST));
        assertEquals(Direction.WEST, state.m_61143_(AbstractTeleportHopperBlock.FACING));

        assertEquals("Ore", Host.input(level, ORIGIN, "Ore").getCustomName().getString());
        // The second hopper is placed one block above ORIGIN so it does not replace the first; an
        // unnamed item leaves no custom name.
        assertNull(Host.input(level, ORIGIN.m_121945_(Direction.UP), null).getCustomName());

        BlockState north = state.m_61124_(AbstractTeleportHopperBlock.FACING, Direction.NORTH);
        // A quarter turn clockwise takes a north-facing hopper to east, and mirroring left to
        // right takes it to south.
        assertEquals(Direction.EAST, block.m_6843_(north, Rotation.CLOCKWISE_90).m_61143_(AbstractTeleportHopperBlock.FACING));
        assertEquals(Direction.SOUTH, block.m_6943_(north, Mirror.LEFT_RIGHT).m_61143_(AbstractTeleportHopperBlock.FACING));
    }

    @Test
    void aNamedNameTagInTheMainHandNamesTheHopper() {
        ServerLevel level = Host.level();
        InputHopperBlockEntity hopper = Host.input(level, ORIGIN, null);
        Player player = new Player();
        // The padding and capitals show that the routing name comes out trimmed and lower-cased.
        ItemStack tag = Host.stack(Items.f_42656_, "  Ore Line ");
        // Two in the stack, so the one-tag decrement can be seen.
        tag.m_41764_(2);

        player.setItemInHand(InteractionHand.OFF_HAND, tag);
        // A named tag in the off hand is ignored and gives PASS.
        assertEquals(InteractionResult.PASS, use(level, player, InteractionHand.OFF_HAND));
        player.setItemInHand(InteractionHand.MAIN_HAND, Host.stack(ModItems.INPUT_HOPPER_ITEM.get(), "Ore"));
        // A named item that is not a tag is ignored too, even in the main hand, and the hopper
        // stays unnamed.
        assertEquals(InteractionResult.PASS, use(level, player, InteractionHand.MAIN_HAND));
        assertNull(hopper.getCustomName());

        player.setItemInHand(InteractionHand.MAIN_HAND, tag);
        // A named tag in the main hand gives CONSUME: the routing name becomes ore line, the stack
        // drops from 2 to 1 outside creative, the player is told, and one update for ORIGIN is
        // queued, which takeUpdates drains.
        assertEquals(InteractionResult.CONSUME, use(level, player, InteractionHand.MAIN_HAND));
        assertEquals("ore line", hopper.getRoutingName());
        assertEquals(1, tag.m_41613_());
        assertEquals("Hopper named: ore line", player.lastMessage().getString());
        assertEquals(List.of(ORIGIN), level.m_7726_().takeUpdates());

        // In creative the tag is not used up, and a name that is blank once trimmed resets the
        // hopper to its default, which the message shows as (default).
        player.m_150110_().f_35937_ = true;
        player.setItemInHand(InteractionHand.MAIN_HAND, tag.setHoverName(Component.m_237113_(" ")));
        use(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, tag.m_41613_());
        assertEquals("Hopper named: (default)", player.lastMessage().getString());
    }

    /**
     * Right-clicks the block at ORIGIN with its current state and a null hit result.
     */
    private static InteractionResult use(ServerLevel level, Player player, InteractionHand hand) {
        BlockState state = level.getBlock(ORIGIN);
        return state.getBlock().m_6227_(state, level, ORIGIN, player, hand, null);
    }

    @Test
    void itemsTeleportFromTheInputChestToTheExportChestEightATick() {
        ServerLevel level = Host.level();
        // Twenty items sit below the input hopper, which faces down onto this chest.
        ChestBlockEntity source = Host.chest(level, ORIGIN.m_121945_(Direction.DOWN), new ItemStack(Items.f_42656_, 20));
        Host.input(level, ORIGIN, "ore");
        BlockPos exportPos = new BlockPos(30, 64, 0);
        // The name Ore matches the input's ore once both are trimmed and lower-cased, though the
        // export is 30 blocks away.
        Host.export(level, exportPos, "Ore");
        // The export hopper faces down, where there is no container, yet the chest on its east
        // side still receives the items.
        ChestBlockEntity target = Host.chest(level, exportPos.m_121945_(Direction.EAST));

        // One tick moves 8: the source goes from 20 to 12 and the target from 0 to 8.
        level.tick();
        assertEquals(12, Host.count(source));
        assertEquals(8, Host.count(target));
        // The next two ticks move 8 and then the last 4, taking the source from 12 to 4 to 0.
        level.tick();
        level.tick();
        assertEquals(0, Host.count(source));
        // All 20 end up stacked in the target's first slot.
        assertEquals(20, target.m_8020_(0).m_41613_());
    }

    @Test
    void theExportBufferGoesIntoTheFacedContainerFirstEightATickAndDropsWhenBroken() {
        ServerLevel level = Host.level();
        ChestBlockEntity faced = Host.chest(level, ORIGIN.m_121945_(Direction.NORTH));
        ChestBlockEntity other = Host.chest(level, ORIGIN.m_121945_(Direction.DOWN));
        // Clicking SOUTH makes the export face north toward faced, and the empty stack f_41583_ as
        // the placed item gives no name.
        ExportHopperBlockEntity export = Host.place(level, ModBlocks.EXPORT_HOPPER.get(), ORIGIN, Direction.SOUTH, ItemStack.f_41583_);
        // Twenty items go straight into the buffer without routing.
        export.insertIntoBuffer(new ItemStack(Items.f_42656_, 20));

        level.tick();
        // Eight go to the faced chest, and the chest below gets none while the faced one takes
        // them.
        assertEquals(8, Host.count(faced));
        assertEquals(0, Host.count(other));

        // Breaking the block drops the 12 items left in the buffer as one stack.
        level.removeBlock(ORIGIN);
        assertEquals(1, level.drops().size());
        assertEquals(12, level.drops().get(0).m_41613_());
    }

    @Test
    void theNameAndBufferSurviveASaveAndOnlyTheNameIsSynced() {
        ServerLevel level = Host.level();
        // The saved export holds a name and 3 items.
        ExportHopperBlockEntity export = Host.export(level, ORIGIN, "Ore");
        export.insertIntoBuffer(new ItemStack(Items.f_42656_, 3));
        CompoundTag saved = export.save();

        ExportHopperBlockEntity loaded = new ExportHopperBlockEntity(ORIGIN, level.getBlock(ORIGIN));
        // A fresh entity with the same state loads the tag and saves it back unchanged.
        loaded.m_142466_(saved);
        assertEquals("Ore", loaded.getCustomName().getString());
        assertEquals(saved, loaded.save());

        // The update tag for clients holds only CustomName, so the buffer's contents are not sent.
        assertEquals(Set.of("CustomName"), export.m_5995_().keySet());
        // The packet carries ORIGIN and the same tag that m_5995_ gives.
        ClientboundBlockEntityDataPacket packet = (ClientboundBlockEntityDataPacket) export.m_58483_();
        assertEquals(ORIGIN, packet.pos());
        assertEquals(export.m_5995_(), packet.tag());
    }

    @Test
    void oneFrameDrawsTheOrbAndRestoresThePose() {
        ServerLevel level = Host.level();
        InputHopperBlockEntity hopper = Host.input(level, ORIGIN, null);
        PoseStack poseStack = new PoseStack();
        // The base pose is taken before drawing.
        PoseStack.Pose before = poseStack.m_85850_();
        MultiBufferSource.Recorder buffers = new MultiBufferSource.Recorder();

        // The provider builds a renderer from an empty context, which then draws one frame into
        // the recorder.
        Host.RENDERERS.getProvider(ModBlockEntities.INPUT_HOPPER_BE.get()).create(new BlockEntityRendererProvider.Context())
                .m_6922_(hopper, 0.5f, poseStack, buffers, 0xF000F0, 0);

        ResourceLocation white = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/misc/white.png");
        Map<RenderType, List<float[]>> drawn = buffers.vertices();
        // Both render types draw quads: four vertices for each of the 36×48 cells of a layer, and
        // each of the highlight's 12×16 cells in the solid type with the core.
        assertEquals(6912 + 768, drawn.get(RenderType.m_110446_(white)).size());
        assertEquals(6912, drawn.get(RenderType.m_110473_(white)).size());
        // The same Pose on top after drawing means each push the renderer made was popped.
        assertSame(before, poseStack.m_85850_());
        // An identity matrix means nothing touched the base pose; a translate or rotate made
        // outside a push would change it, since the stack works on its top pose.
        assertEquals(new Matrix4f(), before.m_252922_());
    }
}
