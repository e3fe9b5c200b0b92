/*
 * Wraps one string for network transfer, written and read with the same 256 length bound.
 */
package com.zalnelor.qct.network;

import net.minecraft.network.FriendlyByteBuf;

/** Text notification, at most 256 characters. */
public class NotifyMessage {
    private final String message;

    public NotifyMessage(String message) {
        this.message = message;
    }

    public NotifyMessage(FriendlyByteBuf buf) {
        // The bound matches encode, so a string that encode accepts can be read back.
        message = buf.m_130136_(256);
    }

    public String message() { return message; }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130072_(message, 256);
    }
}
