/*
 * Registers the two hopper blocks under the "velvador" namespace with a Forge deferred register.
 * ModItems and ModBlockEntities read them back through these RegistryObjects, whose get() works
 * only after block registration has run.
 */
package velvador.registry;

import velvador.block.ExportHopperBlock;
import velvador.block.InputHopperBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "velvador");

    /**
     * The block is created inside the supplier, so nothing is built when the class loads. The
     * property chain here is identical, argument for argument, to the one for EXPORT_HOPPER.
     */
    public static final RegistryObject<Block> INPUT_HOPPER =
            BLOCKS.register("input_hopper", () -> new InputHopperBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283906_)
                            .m_60913_(3.0F, 6.0F)
                            .m_60918_(SoundType.f_56743_)
                            .m_60999_()
            ));

    /**
     * Uses the same properties as INPUT_HOPPER, written on one line.
     */
    public static final RegistryObject<Block> EXPORT_HOPPER =
            BLOCKS.register("export_hopper", () -> new ExportHopperBlock(
                    BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_56743_).m_60999_()));

    private ModBlocks() {}
}
