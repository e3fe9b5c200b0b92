package com.zalnelor.qct.config;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Store for purely-cosmetic client UI state, kept in
 * config/qct/qct_client_ui.json.
 *
 * <p>Holds two persisted things:
 * <ul>
 *   <li>the per-button screen offsets {@code {player:[dx,dy], ...}};</li>
 *   <li>the {@code dragMode} flag that lets the user reposition buttons.</li>
 * </ul>
 * plus the live, unsaved offsets of the button currently being positioned.
 *
 * <p>Offsets of {0, 0} are not written to the file.
 */
public final class ClientUiStore {
    /** Default button key, used when no key is given. */
    public static final String KEY_PLAYER = "player";

    /**
     * The file sits in config/qct under the game directory; offsets of {0, 0} are never written to
     * it.
     */
    private static final String FILE_NAME = "qct_client_ui.json";
    private static final Gson GSON = new Gson();

    /**
     * Both paths are resolved on first use and cached for the rest of the process.
     */
    private static Path configPath;
    private static Path configDir;

    /**
     * Set before the file is read, so a missing or unreadable file is not read again later in the
     * same process.
     */
    private static boolean loaded = false;

    /** Persisted button offsets: key -> {dx, dy} (screen px). */
    private static final Map<String, int[]> savedOffsets = new LinkedHashMap<>();
    /** Persisted drag-layout-mode flag. Default off. */
    private static boolean dragMode = false;

    // Live in-process edit state for whichever button is currently
    // being dragged / positioned.
    private static String curKey = null;
    /**
     * Only true between startDrag and endDrag, setDragMode(false), cancelBtnDrag or
     * confirmBtnDrag.
     */
    private static boolean dragActive = false;
    private static double dragStartMouseX = 0;
    private static double dragStartMouseY = 0;
    private static int dragStartOffsetX = 0;
    private static int dragStartOffsetY = 0;
    /**
     * Live offsets for curKey only; other keys always read their saved offsets.
     */
    private static int curBtnX = 0;
    private static int curBtnY = 0;

    private ClientUiStore() {}

    private static Path configDir() {
        if (configDir == null) {
            configDir = FMLPaths.GAMEDIR.get().resolve("config").resolve("qct");
            // A failure to create the directory is ignored here; the later write then fails and is
            // ignored too.
            try { Files.createDirectories(configDir); } catch (IOException ignored) {}
        }
        return configDir;
    }

    private static Path configPath() {
        if (configPath == null) configPath = configDir().resolve(FILE_NAME);
        return configPath;
    }

    private static void ensureLoaded() {
        if (loaded) return;
        loaded = true;
        Path p = configPath();
        if (!Files.exists(p)) return;
        try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
            // A root that is not a JSON object throws here, and the catch below keeps the
            // defaults.
            JsonObject root = JsonParser.parseReader(r).getAsJsonObject();
            if (root == null) return;
            JsonElement mode = root.get("dragMode");
            if (mode != null && mode.isJsonPrimitive() && mode.getAsJsonPrimitive().isBoolean()) {
                dragMode = mode.getAsBoolean();
            }
            JsonElement offs = root.get("offsets");
            if (offs != null && offs.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : offs.getAsJsonObject().entrySet()) {
                    // Entries that are not arrays or have fewer than two elements are skipped, and
                    // elements after the first two are ignored.
                    if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() >= 2) {
                        int x = e.getValue().getAsJsonArray().get(0).getAsInt();
                        int y = e.getValue().getAsJsonArray().get(1).getAsInt();
                        savedOffsets.put(e.getKey(), new int[] { x, y });
                    }
                }
            }
        } catch (Exception ignored) {
            // fail-safe: unreadable file => use defaults.
        }
    }

    private static void save() {
        JsonObject root = new JsonObject();
        root.addProperty("dragMode", dragMode);
        JsonObject offs = new JsonObject();
        for (Map.Entry<String, int[]> e : savedOffsets.entrySet()) {
            // Omitted entries read back as {0, 0} through savedOf, so a reset is saved by dropping
            // the key.
            if (e.getValue()[0] == 0 && e.getValue()[1] == 0) continue; // only non-default
            offs.add(e.getKey(), GSON.toJsonTree(e.getValue(), int[].class));
        }
        root.add("offsets", offs);
        try (Writer w = Files.newBufferedWriter(configPath(), StandardCharsets.UTF_8)) {
            GSON.toJson(root, w);
        } catch (IOException ignored) {}
    }

    // ---------------- dragMode ----------------

    public static boolean isDragMode() { ensureLoaded(); return dragMode; }
    /**
     * Turning drag mode off also stops any drag in progress. The flag is written to disk at once,
     * but live offsets are not saved.
     */
    public static void setDragMode(boolean on) { ensureLoaded(); dragMode = on; if (!on) dragActive = false; save(); }

    // ---------------- live button offsets ----------------

    private static int[] savedOf(String key) {
        int[] o = savedOffsets.get(key);
        // A fresh array each time, so callers cannot change the stored default.
        return o != null ? o : new int[] { 0, 0 };
    }
    /** Current (live) X offset for {@code key}. */
    public static int getBtnX(String key) {
        ensureLoaded();
        if (key == null) key = KEY_PLAYER;
        // While key is the one being positioned, the unsaved live value wins over the saved one.
        return key.equals(curKey) ? curBtnX : savedOf(key)[0];
    }
    /** Current (live) Y offset for {@code key}. */
    public static int getBtnY(String key) {
        ensureLoaded();
        if (key == null) key = KEY_PLAYER;
        return key.equals(curKey) ? curBtnY : savedOf(key)[1];
    }
    /** True while the user is dragging a button. */
    public static boolean isDragActive() { return dragActive; }

    /** Snap live state to {@code key}'s saved offsets when the key changes. */
    private static void syncCur(String key) {
        if (key == null) key = KEY_PLAYER;
        // Calling again with the same key keeps the live edits. Switching to another key drops the
        // previous key's unsaved edits.
        if (key.equals(curKey)) return;
        curKey = key;
        int[] o = savedOf(key);
        curBtnX = o[0];
        curBtnY = o[1];
    }

    /** Begin dragging {@code key} at the given mouse position. */
    public static void startDrag(String key, double mouseX, double mouseY) {
        ensureLoaded();
        syncCur(key);
        dragActive = true;
        dragStartMouseX = mouseX;
        dragStartMouseY = mouseY;
        dragStartOffsetX = curBtnX;
        dragStartOffsetY = curBtnY;
    }

    /** Move the dragged button to the given mouse position. */
    public static void dragTo(double mouseX, double mouseY) {
        if (!dragActive) return;
        // The offset moves by the rounded mouse delta from where the drag began. For example,
        // start offset 10, mouse 100 → 112.6 gives 10 + 13 = 23.
        curBtnX = dragStartOffsetX + (int) Math.round(mouseX - dragStartMouseX);
        curBtnY = dragStartOffsetY + (int) Math.round(mouseY - dragStartMouseY);
    }

    /** End the current drag (persistence is done by {@link #confirmBtnDrag}). */
    public static void endDrag() { dragActive = false; }

    /** Drop {@code key}'s live offsets back to the default position. */
    public static void resetBtnOffset(String key) {
        ensureLoaded();
        syncCur(key);
        // Only the live values change; the reset is stored on confirmBtnDrag.
        curBtnX = 0;
        curBtnY = 0;
    }

    /** Revert the current drag for {@code key} and leave drag mode. */
    public static void cancelBtnDrag(String key) {
        ensureLoaded();
        syncCur(key);
        // curKey equals key here, because syncCur has just run.
        int[] o = savedOf(curKey);
        curBtnX = o[0];
        curBtnY = o[1];
        dragMode = false;
        dragActive = false;
        save();
    }

    /** Confirm the current drag for {@code key}: persist and leave drag mode. */
    public static void confirmBtnDrag(String key) {
        ensureLoaded();
        syncCur(key);
        // A new array is stored so the live fields stay independent of the saved map.
        savedOffsets.put(curKey, new int[] { curBtnX, curBtnY });
        dragMode = false;
        dragActive = false;
        save();
    }
}
