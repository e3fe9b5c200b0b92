/*
 * Checks that a layout file cut off in the middle of an array still lets the store start. The test
 * expects drag mode off and zero offsets, even though the broken text sets dragMode true and
 * player to 5.
 */
package com.zalnelor.qct.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own (see pom.xml): the store loads once. */
class ClientUiStoreUnreadableTest {
    @Test
    void unreadableFileGivesDefaults() throws Exception {
        System.setProperty("fml.gameDir", "target/game-unreadable");
        Path file = Path.of("target", "game-unreadable", "config", "qct", "qct_client_ui.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{\"dragMode\":true,\"offsets\":{\"player\":[5,");

        assertFalse(ClientUiStore.isDragMode());
        assertEquals(0, ClientUiStore.getBtnX("player"));
    }
}
