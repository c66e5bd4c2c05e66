/*
 * Registers two block entity types under the "velvador" namespace through a Forge deferred
 * register, each tied to one hopper block from ModBlocks. Each type is created only when the
 * register fires, and Forge registers blocks before block entity types. So each supplier can call
 * get() on a ModBlocks entry.
 */
package velvador.registry;

import velvador.blockentity.ExportHopperBlockEntity;
import velvador.blockentity.InputHopperBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "velvador");

    /**
     * The id "input_hopper" is the same one ModBlocks and ModItems use, so the block, its item and
     * its block entity type share one name.
     */
    public static final RegistryObject<BlockEntityType<InputHopperBlockEntity>> INPUT_HOPPER_BE =
            BLOCK_ENTITY_TYPES.register("input_hopper", () ->
                    BlockEntityType.Builder.m_155273_(InputHopperBlockEntity::new, ModBlocks.INPUT_HOPPER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<ExportHopperBlockEntity>> EXPORT_HOPPER_BE =
            BLOCK_ENTITY_TYPES.register("export_hopper", () ->
                    BlockEntityType.Builder.m_155273_(ExportHopperBlockEntity::new, ModBlocks.EXPORT_HOPPER.get()).m_58966_(null));

    private ModBlockEntities() {}
}
