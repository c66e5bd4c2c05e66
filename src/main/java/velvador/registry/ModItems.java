/*
 * Wraps each hopper block in a plain BlockItem under the same id, so each block can exist as an
 * item stack.
 */
package velvador.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "velvador");

    /**
     * get() is called inside the supplier because Forge registers blocks before items. Called when
     * the class loads, it would throw.
     */
    public static final RegistryObject<Item> INPUT_HOPPER_ITEM =
            ITEMS.register("input_hopper", () -> new BlockItem(ModBlocks.INPUT_HOPPER.get(), new Item.Properties()));

    public static final RegistryObject<Item> EXPORT_HOPPER_ITEM =
            ITEMS.register("export_hopper", () -> new BlockItem(ModBlocks.EXPORT_HOPPER.get(), new Item.Properties()));

    private ModItems() {}
}
