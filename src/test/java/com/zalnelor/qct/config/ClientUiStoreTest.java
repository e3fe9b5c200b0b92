/*
 * Drives ClientUiStore through one whole session against a layout file that the test writes under
 * target/game-store, then parses that file again with saved() after each step that should persist.
 * The steps share one store, so each expected number depends on the offsets that the earlier steps
 * left. Changing their order changes the values asserted.
 */
package com.zalnelor.qct.config;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own (see pom.xml): the store loads once. */
class ClientUiStoreTest {
    /**
     * The game dir set below, followed by config/qct/qct_client_ui.json; the store is expected to
     * read and write exactly this path.
     */
    static final Path FILE = Path.of("target", "game-store", "config", "qct", "qct_client_ui.json");

    static JsonObject saved() throws Exception {
        return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
    }

    @Test
    void layoutIsReadDraggedSavedCancelledAndReset() throws Exception {
        // This must come before the first ClientUiStore call, so that its single load looks in
        // this folder.
        System.setProperty("fml.gameDir", "target/game-store");
        Files.createDirectories(FILE.getParent());
        // "short" holds one number instead of two, and the test expects its x to fall back to 0
        // rather than spoil the load.
        Files.writeString(FILE, "{\"dragMode\":true,\"offsets\":{\"player\":[5,7],\"short\":[1]}}");

        assertTrue(ClientUiStore.isDragMode());
        assertEquals(5, ClientUiStore.getBtnX("player"));
        assertEquals(7, ClientUiStore.getBtnY("player"));
        assertEquals(0, ClientUiStore.getBtnX("short"));

        ClientUiStore.setDragMode(false);
        assertFalse(saved().get("dragMode").getAsBoolean());

        ClientUiStore.setDragMode(true);
        ClientUiStore.startDrag("player", 100, 100);
        // The pointer moves by (+10, -7) from (100, 100), so the player offset goes from (5, 7) to
        // (15, 0).
        ClientUiStore.dragTo(110, 93);
        ClientUiStore.endDrag();
        ClientUiStore.dragTo(0, 0); // ignored once released
        assertEquals(15, ClientUiStore.getBtnX("player"));
        assertEquals(0, ClientUiStore.getBtnY("player"));

        // Confirming is expected to write the offsets and also to leave drag mode.
        ClientUiStore.confirmBtnDrag("player");
        assertFalse(ClientUiStore.isDragMode());
        assertEquals("[15,0]", saved().getAsJsonObject("offsets").get("player").toString());

        ClientUiStore.setDragMode(true);
        ClientUiStore.startDrag("player", 0, 0);
        ClientUiStore.dragTo(50, 50);
        // The 50,50 drag is discarded, so x returns to 15, its value from before startDrag.
        ClientUiStore.cancelBtnDrag("player");
        assertFalse(ClientUiStore.isDragMode());
        assertEquals(15, ClientUiStore.getBtnX("player"));

        ClientUiStore.resetBtnOffset("player");
        assertEquals(0, ClientUiStore.getBtnX("player"));
        assertEquals(0, ClientUiStore.getBtnY("player"));
        ClientUiStore.confirmBtnDrag("player");
        // A zeroed offset is expected to be dropped from the file, not stored as [0,0].
        assertFalse(saved().getAsJsonObject("offsets").has("player"));

        // no key given: the default button
        ClientUiStore.startDrag(null, 0, 0);
        ClientUiStore.dragTo(3, 4);
        assertEquals(3, ClientUiStore.getBtnX(null));
        ClientUiStore.confirmBtnDrag(null);
        // A null key is saved under "player", so the drag of (+3, +4) from 0,0 appears there.
        assertEquals("[3,4]", saved().getAsJsonObject("offsets").get("player").toString());
        ClientUiStore.startDrag(null, 0, 0);
        ClientUiStore.dragTo(9, 9);
        ClientUiStore.cancelBtnDrag(null);
        // Cancelling restores y to 4 and not 4 + 9.
        assertEquals(4, ClientUiStore.getBtnY(null));
    }
}
