package com.zalnelor.qct.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

/** Request to open the menu of the block at {@code pos}. */
public class RequestOpenMenuMessage {
    private final BlockPos pos;

    public RequestOpenMenuMessage(BlockPos pos) {
        this.pos = pos;
    }

    public RequestOpenMenuMessage(FriendlyByteBuf buf) {
        // The position is the only field, so encode and decode each handle just that one value.
        pos = buf.m_130135_();
    }

    public BlockPos pos() { return pos; }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
    }
}
