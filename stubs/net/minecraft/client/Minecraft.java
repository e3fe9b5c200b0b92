/* Stand-in for Minecraft's client class: a type for MouseHandlerAccessor, nothing more. */
package net.minecraft.client;

public class Minecraft {}
