/* Stand-in for Minecraft's AbstractContainerScreen: the fields AbstractContainerScreenAccessor names. */
package net.minecraft.client.gui.screens.inventory;

public abstract class AbstractContainerScreen {
    protected int leftPos;
    protected int topPos;
    protected int imageWidth;
    protected int imageHeight;
}
