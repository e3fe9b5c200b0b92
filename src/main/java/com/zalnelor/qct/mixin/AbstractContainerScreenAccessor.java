/*
 * Exposes a container screen's private position and size fields through Mixin-generated getters,
 * so code that casts a screen to this interface can find where its image sits and how large it is.
 */
package com.zalnelor.qct.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Read access to {@link AbstractContainerScreen}'s layout origin + size. */
@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
    @Accessor("leftPos")
    int qct$getLeftPos();

    @Accessor("topPos")
    int qct$getTopPos();

    @Accessor("imageWidth")
    int qct$getImageWidth();

    @Accessor("imageHeight")
    int qct$getImageHeight();
}
