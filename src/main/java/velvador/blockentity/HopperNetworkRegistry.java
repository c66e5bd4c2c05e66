/*
 * Static index of export hopper positions per dimension key, filled by ExportHopperBlockEntity's
 * load and removal hooks. routeItem uses it to give an item to the nearest export hopper whose
 * routing name matches.
 */
package velvador.blockentity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class HopperNetworkRegistry {

    private static final Map<ResourceKey<Level>, Set<BlockPos>> EXPORT_HOPPERS = new HashMap<>();

    private HopperNetworkRegistry() {
    }

    public static void registerExport(Level level, BlockPos pos) {
        EXPORT_HOPPERS.computeIfAbsent(level.m_46472_(), dim -> new HashSet<>()).add(pos.m_7949_());
    }

    public static void unregisterExport(Level level, BlockPos pos) {
        Set<BlockPos> set = EXPORT_HOPPERS.get(level.m_46472_());
        if (set == null) {
            return;
        }

        set.remove(pos);
        if (set.isEmpty()) {
            EXPORT_HOPPERS.remove(level.m_46472_());
        }
    }

    /**
     * Returns true once a candidate's buffer takes the whole stack, trying nearest first. With the
     * one-item stacks InputHopperBlockEntity sends, each candidate takes the item whole or not at
     * all.
     */
    public static boolean routeItem(Level level, BlockPos inputPos, String route, ItemStack stack) {
        List<ExportHopperBlockEntity> candidates = findMatches(level, inputPos, route);

        for (ExportHopperBlockEntity export : candidates) {
            ItemStack remaining = export.insertIntoBuffer(stack);
            if (remaining.m_41619_()) {
                return true;
            }
        }

        return false;
    }

    private static List<ExportHopperBlockEntity> findMatches(Level level, BlockPos inputPos, String route) {
        Set<BlockPos> positions = EXPORT_HOPPERS.get(level.m_46472_());
        if (positions == null || positions.isEmpty()) {
            return List.of();
        }

        Set<BlockPos> stale = new HashSet<>();
        List<ExportHopperBlockEntity> matches = new ArrayList<>();

        for (BlockPos pos : positions) {
            if (!(level.m_7702_(pos) instanceof ExportHopperBlockEntity export)) {
                stale.add(pos);
                continue;
            }

            String exportRoute = export.getRoutingName();
            // A null route matches only exports whose routing name is also null; otherwise the
            // names must be equal.
            if (route == null ? exportRoute != null : !route.equals(exportRoute)) {
                continue;
            }

            matches.add(export);
        }

        // Positions without an ExportHopperBlockEntity are pruned after the loop, since removing
        // them inside the for-each over the HashSet would throw ConcurrentModificationException.
        positions.removeAll(stale);

        matches.sort(Comparator.comparingDouble(be -> be.m_58899_().m_123331_(inputPos)));
        return matches;
    }
}
