/* Stand-in for Minecraft's MouseHandler: the fields MouseHandlerAccessor names. */
package net.minecraft.client;

public class MouseHandler {
    private Minecraft minecraft;
    private double xpos;
    private double ypos;
    private boolean mouseGrabbed;
}
