/*
 * Encodes the four network messages one after another into one FriendlyByteBuf, then decodes them
 * in the same order through each message's buffer constructor. Each decoder must read exactly the
 * bytes its encoder wrote, or every later message is read out of line. Zero readable bytes at the
 * end shows that nothing was left over. A second test checks NotifyMessage's 256-character limit
 * on both the writing and the reading side.
 */
package com.zalnelor.qct.network;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class MessagesTest {
    static final ResourceLocation NETHER = new ResourceLocation("minecraft", "the_nether");
    /**
     * A negative x and a z above 16 bits test sign and full width.
     */
    static final BlockPos POS = new BlockPos(-12, 64, 300000);
    static final ItemStack STACK = new ItemStack(new ResourceLocation("minecraft", "diamond"), 3);

    static FriendlyByteBuf buf() { return new FriendlyByteBuf(Unpooled.buffer()); }

    @Test
    void messagesComeBackAsEncoded() {
        // The text is 7 + 240 = 247 characters. It is 249 bytes in UTF-8, because ü and ß take two
        // bytes each, so both the character and byte counts stay within the limit.
        String text = "Grüße, " + "x".repeat(240);
        FriendlyByteBuf buf = buf();
        new IconChangeMessage(NETHER, POS, STACK).encode(buf);
        new RequestOpenMenuMessage(POS).encode(buf);
        new NotifyMessage(text).encode(buf);
        new SyncAllIconsMessage(List.of(
                new IconSyncMessage(NETHER, POS, STACK),
                new IconSyncMessage(NETHER, new BlockPos(1, 2, 3), ItemStack.EMPTY))).encode(buf);

        IconChangeMessage change = new IconChangeMessage(buf);
        assertEquals(List.of(NETHER, POS, STACK), List.of(change.dim(), change.pos(), change.stack()));
        assertEquals(POS, new RequestOpenMenuMessage(buf).pos());
        assertEquals(text, new NotifyMessage(buf).message());
        List<IconSyncMessage> icons = new SyncAllIconsMessage(buf).icons();
        assertEquals(2, icons.size());
        assertEquals(List.of(NETHER, POS, STACK), List.of(icons.get(0).dim(), icons.get(0).pos(), icons.get(0).stack()));
        assertEquals(new BlockPos(1, 2, 3), icons.get(1).pos());
        assertTrue(icons.get(1).stack().isEmpty());
        assertEquals(0, buf.readableBytes());
    }

    @Test
    void notifyOver256CharactersIsRefusedBothWays() {
        // This is one character past the 256 allowed.
        String text = "x".repeat(257);
        assertThrows(IllegalArgumentException.class, () -> new NotifyMessage(text).encode(buf()));
        FriendlyByteBuf buf = buf();
        // The text goes in through m_130072_ with a limit of 32767, bypassing NotifyMessage's
        // encoder, so only the reading constructor can refuse it.
        buf.m_130072_(text, 32767);
        assertThrows(IllegalArgumentException.class, () -> new NotifyMessage(buf));
    }
}
