/*
 * Bundles IconSyncMessage entries, writing the count and then each entry, and rebuilding the list
 * in that order when read.
 */
package com.zalnelor.qct.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;

/** Batch of icon states: a varint count followed by each entry. */
public class SyncAllIconsMessage {
    private final List<IconSyncMessage> icons;

    public SyncAllIconsMessage(List<IconSyncMessage> icons) {
        this.icons = icons;
    }

    public SyncAllIconsMessage(FriendlyByteBuf buf) {
        int n = buf.m_130242_();
        // The capacity is clamped to the readable bytes and to zero: a count of 1000000 with 300
        // bytes left preallocates 300 slots, and a negative count gives an empty list without
        // looping.
        icons = new ArrayList<>(Math.max(0, Math.min(n, buf.readableBytes())));
        for (int i = 0; i < n; i++) {
            icons.add(new IconSyncMessage(buf));
        }
    }

    public List<IconSyncMessage> icons() { return icons; }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(icons.size());
        for (IconSyncMessage m : icons) {
            m.encode(buf);
        }
    }
}
