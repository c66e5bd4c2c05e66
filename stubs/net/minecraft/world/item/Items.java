// Stand-in for the host class Items: the one vanilla item the mod names.
package net.minecraft.world.item;

public final class Items {
    /**
     * The name tag; ForgeRegistries.ITEMS holds it as minecraft:name_tag.
     */
    public static final Item f_42656_ = new Item(new Item.Properties());

    private Items() {}
}
