/*
 * Gives code that casts a MouseHandler to this interface read access to its client reference and
 * read and write access to the stored cursor coordinates and grab flag, using Mixin-generated
 * getter and setter pairs.
 */
package com.zalnelor.qct.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Read/write access to MouseHandler internals. */
@Mixin(MouseHandler.class)
public interface MouseHandlerAccessor {
    @Accessor("minecraft")
    Minecraft qct$getMinecraft();

    @Accessor("xpos")
    double qct$getXpos();

    @Accessor("xpos")
    void qct$setXpos(double value);

    @Accessor("ypos")
    double qct$getYpos();

    @Accessor("ypos")
    void qct$setYpos(double value);

    @Accessor("mouseGrabbed")
    boolean qct$getMouseGrabbed();

    @Accessor("mouseGrabbed")
    void qct$setMouseGrabbed(boolean value);
}
