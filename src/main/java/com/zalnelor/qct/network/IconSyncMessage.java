/*
 * Holds a dimension id, block position and item stack as immutable fields, written to and read
 * back from a network buffer in one fixed order.
 */
package com.zalnelor.qct.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Icon state of the block at {@code pos} in dimension {@code dim}. */
public class IconSyncMessage {
    private final ResourceLocation dim;
    private final BlockPos pos;
    private final ItemStack stack;

    public IconSyncMessage(ResourceLocation dim, BlockPos pos, ItemStack stack) {
        this.dim = dim;
        this.pos = pos;
        this.stack = stack;
    }

    /**
     * Reads dimension, position, then stack, as encode writes them; SyncAllIconsMessage reads each
     * batch entry through this constructor, so this layout also fixes the batch format.
     */
    public IconSyncMessage(FriendlyByteBuf buf) {
        dim = buf.m_130281_();
        pos = buf.m_130135_();
        stack = buf.m_130267_();
    }

    public ResourceLocation dim() { return dim; }
    public BlockPos pos() { return pos; }
    public ItemStack stack() { return stack; }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130085_(dim);
        buf.m_130064_(pos);
        buf.writeItemStack(stack, true);
    }
}
