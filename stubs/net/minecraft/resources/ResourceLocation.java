/* Stand-in for Minecraft's ResourceLocation: an id namespace:path. */
package net.minecraft.resources;

/**
 * No character check here; Minecraft's ResourceLocation rejects an invalid namespace or path.
 */
public record ResourceLocation(String namespace, String path) {}
