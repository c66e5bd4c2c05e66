/*
 * Registers HopperOrbRenderer on the client side as the renderer for both the input and the export
 * hopper block entity types, so both draw the same floating sphere and particles.
 */
package velvador.client;

import velvador.client.render.HopperOrbRenderer;
import velvador.registry.ModBlockEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "velvador", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class VelvaDorClient {
    /**
     * The class only holds the static event handler and is never instantiated.
     */
    private VelvaDorClient() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.INPUT_HOPPER_BE.get(), HopperOrbRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.EXPORT_HOPPER_BE.get(), HopperOrbRenderer::new);
    }
}
