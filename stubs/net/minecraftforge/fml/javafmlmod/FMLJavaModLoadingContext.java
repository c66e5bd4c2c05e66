// Stand-in for the host class FMLJavaModLoadingContext: the mod's event bus, and the host's loading steps.
package net.minecraftforge.fml.javafmlmod;

import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();

    private final IEventBus modEventBus = new IEventBus();
    private EntityRenderersEvent.RegisterRenderers renderers;

    private FMLJavaModLoadingContext() {}

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /**
     * Host side: loads the mod as the game and Forge do on the client. The @Mod class is
     * constructed, client subscribers of the mod bus are registered, the registration events for
     * blocks, items and block entity types are posted in that order, then the renderer one. Only
     * the first call loads; every call returns the renderers that were registered.
     */
    public static synchronized EntityRenderersEvent.RegisterRenderers load(Class<?> modClass, Class<?>... subscribers)
            throws ReflectiveOperationException {
        if (INSTANCE.renderers != null) {
            return INSTANCE.renderers;
        }
        if (!modClass.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(modClass + " is not a @Mod class");
        }
        modClass.getDeclaredConstructor().newInstance();
        IEventBus bus = INSTANCE.modEventBus;
        for (Class<?> subscriber : subscribers) {
            Mod.EventBusSubscriber marker = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (marker != null && marker.bus() == Mod.EventBusSubscriber.Bus.MOD && List.of(marker.value()).contains(Dist.CLIENT)) {
                bus.register(subscriber);
            }
        }
        bus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        bus.post(new RegisterEvent(ForgeRegistries.BLOCK_ENTITY_TYPES));
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        bus.post(renderers);
        INSTANCE.renderers = renderers;
        return renderers;
    }
}
