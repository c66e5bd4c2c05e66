package velvador;

import velvador.registry.ModBlockEntities;
import velvador.registry.ModBlocks;
import velvador.registry.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start. Its registers only take effect once attached to the mod event bus, which the
 * host then asks for blocks, items and block entity types in that order.
 */
@Mod("velvador")
public final class VelvaDor {
    public VelvaDor() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modBus);
    }
}
