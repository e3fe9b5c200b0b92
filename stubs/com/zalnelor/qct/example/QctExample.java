/*
 * Example that plays Forge's and the game's part for qct; kept out of the mod jar.
 * Arguments: game folder, dx, dy, text.
 */
package com.zalnelor.qct.example;

import com.zalnelor.qct.QctMod;
import com.zalnelor.qct.config.ClientUiStore;
import com.zalnelor.qct.network.NotifyMessage;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.fml.common.Mod;

public final class QctExample {
    public static void main(String[] args) throws Exception {
        System.setProperty("fml.gameDir", args[0]);
        QctMod.class.getDeclaredConstructor().newInstance();
        System.out.println("loaded mod " + QctMod.class.getAnnotation(Mod.class).value());

        String key = ClientUiStore.KEY_PLAYER;
        System.out.println("player offset before: " + ClientUiStore.getBtnX(key) + "," + ClientUiStore.getBtnY(key));
        ClientUiStore.setDragMode(true);
        ClientUiStore.startDrag(key, 100, 100);
        ClientUiStore.dragTo(100 + Integer.parseInt(args[1]), 100 + Integer.parseInt(args[2]));
        ClientUiStore.endDrag();
        ClientUiStore.confirmBtnDrag(key);
        System.out.println("player offset after: " + ClientUiStore.getBtnX(key) + "," + ClientUiStore.getBtnY(key));

        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        new NotifyMessage(args[3]).encode(buf);
        System.out.println("notify arrived: " + new NotifyMessage(buf).message());
    }
}
