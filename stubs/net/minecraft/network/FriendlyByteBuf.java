/* Stand-in for Minecraft's FriendlyByteBuf: only what qct calls, in plain encodings of its own. */
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readableBytes() { return source.readableBytes(); }

    /** readVarInt: 7 bits a byte, low bits first, high bit set while more follow. */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalArgumentException("VarInt longer than 5 bytes");
    }

    /** writeVarInt. */
    public void m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
    }

    /** readUtf(max): a VarInt byte count, then UTF-8; refuses more than max characters. */
    public String m_130136_(int max) {
        String s = source.readCharSequence(m_130242_(), StandardCharsets.UTF_8).toString();
        checkLength(s, max);
        return s;
    }

    private static void checkLength(String s, int max) {
        // IllegalArgumentException here; Minecraft throws netty's DecoderException or
        // EncoderException.
        if (s.length() > max) throw new IllegalArgumentException("String longer than " + max + " characters");
    }

    /** writeUtf(s, max): refuses more than max characters. */
    public void m_130072_(String s, int max) {
        checkLength(s, max);
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        source.writeBytes(bytes);
    }

    /** readResourceLocation. */
    public ResourceLocation m_130281_() {
        // Two strings here; Minecraft sends one "namespace:path" string.
        return new ResourceLocation(m_130136_(32767), m_130136_(32767));
    }

    /** writeResourceLocation. */
    public void m_130085_(ResourceLocation id) {
        m_130072_(id.namespace(), 32767);
        m_130072_(id.path(), 32767);
    }

    /** readBlockPos. */
    public BlockPos m_130135_() {
        // Three ints, 12 bytes; Minecraft packs a BlockPos into one long.
        return new BlockPos(source.readInt(), source.readInt(), source.readInt());
    }

    /** writeBlockPos. */
    public void m_130064_(BlockPos pos) {
        source.writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z());
    }

    /** readItem: a presence flag, then the item id and count. */
    public ItemStack m_130267_() {
        return source.readBoolean() ? new ItemStack(m_130281_(), m_130242_()) : ItemStack.EMPTY;
    }

    /** Forge's writeItemStack; this stand-in's stacks carry no tag, so limitedTag changes nothing. */
    public void writeItemStack(ItemStack stack, boolean limitedTag) {
        source.writeBoolean(!stack.isEmpty());
        if (stack.isEmpty()) return;
        m_130085_(stack.item());
        m_130130_(stack.count());
    }
}
