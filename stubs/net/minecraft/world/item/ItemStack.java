/* Stand-in for Minecraft's ItemStack: an item id and a count. */
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public record ItemStack(ResourceLocation item, int count) {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    /**
     * Minecraft's isEmpty is also true for air; here only a null item or count ≤ 0.
     */
    public boolean isEmpty() { return item == null || count <= 0; }
}
