/*
 * Pins down the rules beneath the jobs. The tests cover which export hopper an item is routed to,
 * how an export's five-slot buffer packs stacks and what it hands back, and that loading replaces
 * state rather than merging into it. They also cover how insertion keeps to a container's sides,
 * refusals and stack limits, and which slots can be extracted from. The buffer is read back slot
 * by slot through the tag that save() writes. SidedChest supplies a container with per-side slots,
 * a refused slot and a four-item limit.
 */
package velvador;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import velvador.blockentity.ExportHopperBlockEntity;
import velvador.blockentity.HopperNetworkRegistry;
import velvador.blockentity.HopperTransferUtil;
import velvador.registry.ModItems;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

/**
 * The rules and error paths that the jobs rest on.
 */
class RulesTest {
    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

    @Test
    void routingPicksTheNearestExportOfTheSameNameAndDimensionThatHasRoom() {
        ServerLevel level = Host.level();
        // The candidates are a at 16 blocks, b at 1, an unnamed one at 2, "A " at 3, and a at 1 in
        // another dimension.
        ExportHopperBlockEntity far = Host.export(level, east(16), "a");
        ExportHopperBlockEntity otherName = Host.export(level, east(1), "b");
        ExportHopperBlockEntity unnamed = Host.export(level, east(2), null);
        ExportHopperBlockEntity near = Host.export(level, east(3), "A ");
        ExportHopperBlockEntity otherDimension = Host.export(Host.level(), east(1), "a");

        // Only near and far match: b has another name, the unnamed one has none, and the other
        // level is another dimension. "A " matches a once trimmed and lower-cased, and near at 3
        // beats far at 16.
        assertTrue(HopperNetworkRegistry.routeItem(level, ORIGIN, "a", one()));
        assertArrayEquals(new int[] {1, 0, 0, 0, 0}, new int[] {
                buffered(near), buffered(far), buffered(otherName), buffered(unnamed), buffered(otherDimension)});
        // A null name routes to the unnamed export.
        assertTrue(HopperNetworkRegistry.routeItem(level, ORIGIN, null, one()));
        assertEquals(1, buffered(unnamed));

        // A full buffer passes the item on to the next nearest.
        near.insertIntoBuffer(new ItemStack(Items.f_42656_, 319));
        assertTrue(HopperNetworkRegistry.routeItem(level, ORIGIN, "a", one()));
        assertEquals(1, buffered(far));

        level.removeBlock(east(16));
        // With far removed, no export named a has room, so routeItem returns false.
        assertFalse(HopperNetworkRegistry.routeItem(level, ORIGIN, "a", one()));

        // An item that nothing takes stays in the input hopper's source.
        ChestBlockEntity source = Host.chest(level, ORIGIN.m_121945_(Direction.DOWN), one());
        // The input hopper named a has only the full near left to send to, so after a tick the
        // chest still holds its one item.
        Host.input(level, ORIGIN, "a");
        level.tick();
        assertEquals(1, Host.count(source));
    }

    @Test
    void theBufferSpreadsAnOversizedStackTopsUpLikeStacksAndReturnsTheRest() {
        ExportHopperBlockEntity export = Host.export(Host.level(), ORIGIN, null);
        // The 100 items split as 64 + 36 over slots 0 and 1, and the hopper item then takes slot
        // 2.
        assertTrue(export.insertIntoBuffer(new ItemStack(Items.f_42656_, 100)).m_41619_());
        assertTrue(export.insertIntoBuffer(new ItemStack(ModItems.INPUT_HOPPER_ITEM.get(), 1)).m_41619_());
        // Thirty more top slot 1 up from 36 to 64 (28) and put the other 2 in slot 3, giving 64,
        // 64, 1, 2, 0.
        assertTrue(export.insertIntoBuffer(new ItemStack(Items.f_42656_, 30)).m_41619_());
        assertArrayEquals(new int[] {64, 64, 1, 2, 0}, slots(export));

        // Of 130, slot 3 takes 62 (2 to 64) and slot 4 takes 64, so 130 − 126 = 4 come back; slot
        // 2, holding another item, is passed over.
        assertEquals(4, export.insertIntoBuffer(new ItemStack(Items.f_42656_, 130)).m_41613_());
        assertArrayEquals(new int[] {64, 64, 1, 64, 64}, slots(export));
    }

    @Test
    void aLoadClearsWhatTheTagDoesNotHold() {
        ExportHopperBlockEntity export = Host.export(Host.level(), ORIGIN, "Ore");
        export.insertIntoBuffer(one());
        // An empty tag clears both the buffer and the name already present.
        export.m_142466_(new CompoundTag());
        assertEquals(0, buffered(export));
        assertNull(export.getCustomName());
    }

    @Test
    void insertingKeepsToSideRulesAndStackLimits() {
        SidedChest sided = new SidedChest();
        // From above only slot 0 is open, and with the four-item limit 4 of 10 go in and 6 come
        // back.
        assertEquals(6, HopperTransferUtil.insertIntoContainer(sided, new ItemStack(Items.f_42656_, 10), Direction.UP).m_41613_());
        assertEquals(4, sided.m_8020_(0).m_41613_());
        // From the north slots 1 and 2 are open, but slot 2 refuses, so slot 1 takes 4 of 6 and 2
        // come back.
        assertEquals(2, HopperTransferUtil.insertIntoContainer(sided, new ItemStack(Items.f_42656_, 6), Direction.NORTH).m_41613_());
        assertTrue(sided.m_8020_(2).m_41619_());

        // A plain chest and an item that stacks to 16.
        Item pearl = new Item(new Item.Properties().stacksTo(16));
        ChestBlockEntity chest = new ChestBlockEntity(ORIGIN);
        chest.m_6836_(0, one());
        chest.m_6836_(1, new ItemStack(pearl, 10));
        // Slot 0 holds another item and is passed over; slot 1 fills from 10 to 16 (6), and the
        // remaining 14 go into the empty slot 2.
        assertTrue(HopperTransferUtil.insertIntoContainer(chest, new ItemStack(pearl, 20), Direction.UP).m_41619_());
        assertEquals(16, chest.m_8020_(1).m_41613_());
        assertEquals(14, chest.m_8020_(2).m_41613_());
    }

    @Test
    void extractingRefusesClosedRefusedOutOfRangeAndEmptySlots() {
        SidedChest sided = new SidedChest();
        sided.m_6836_(0, one());
        sided.m_6836_(1, one());
        sided.m_6836_(2, one());
        // From the north slot 1 can be extracted; slot 0 is not open on that side, and slot 2
        // refuses extraction.
        assertTrue(HopperTransferUtil.canExtract(sided, 1, Direction.NORTH));
        assertFalse(HopperTransferUtil.canExtract(sided, 0, Direction.NORTH));
        assertFalse(HopperTransferUtil.canExtract(sided, 2, Direction.NORTH));

        ChestBlockEntity chest = new ChestBlockEntity(ORIGIN);
        chest.m_6836_(26, one());
        // A chest without side rules: its last slot, 26, can be extracted, slot 0 is empty, and -1
        // and 27 lie outside its 27 slots.
        assertTrue(HopperTransferUtil.canExtract(chest, 26, Direction.UP));
        assertFalse(HopperTransferUtil.canExtract(chest, 0, Direction.UP));
        assertFalse(HopperTransferUtil.canExtract(chest, -1, Direction.UP));
        assertFalse(HopperTransferUtil.canExtract(chest, 27, Direction.UP));
    }

    /**
     * Opens slot 0 from above and slots 1 and 2 from the sides, refuses slot 2 both ways, and holds
     * four to a slot.
     */
    private static final class SidedChest extends ChestBlockEntity implements WorldlyContainer {
        SidedChest() {
            super(ORIGIN);
        }

        @Override
        public int[] m_7071_(Direction side) {
            return side == Direction.UP ? new int[] {0} : new int[] {1, 2};
        }

        @Override
        public boolean m_7155_(int slot, ItemStack stack, Direction side) {
            return slot != 2;
        }

        @Override
        public boolean m_7157_(int slot, ItemStack stack, Direction side) {
            return slot != 2;
        }

        @Override
        public int m_6893_() {
            return 4;
        }
    }

    /**
     * The position lies n blocks east of ORIGIN in the same row, so its distance to ORIGIN is n.
     */
    private static BlockPos east(int blocks) {
        return new BlockPos(blocks, 64, 0);
    }

    private static ItemStack one() {
        return new ItemStack(Items.f_42656_, 1);
    }

    /**
     * Reads the buffer from the saved tag's Buffer list, one entry per occupied slot with its Slot
     * and Count; slots absent from the list stay 0.
     */
    private static int[] slots(ExportHopperBlockEntity export) {
        int[] counts = new int[5];
        ListTag list = export.save().m_128437_("Buffer", 10);
        for (int i = 0; i < list.size(); i++) {
            counts[list.m_128728_(i).m_128445_("Slot")] = list.m_128728_(i).m_128445_("Count");
        }
        return counts;
    }

    /**
     * Total items across the five buffer slots.
     */
    private static int buffered(ExportHopperBlockEntity export) {
        int total = 0;
        for (int count : slots(export)) {
            total += count;
        }
        return total;
    }
}
