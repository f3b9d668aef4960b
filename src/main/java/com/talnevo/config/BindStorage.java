package com.talnevo.config;

import com.talnevo.TalneVo;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Stores all key → BindEntry mappings and persists them to disk.
 * Save file: config/talnevo_binds.txt
 *
 * Line format:  <keyCode> <TYPE>|<field>|...
 * Examples:
 *   75 SIMPLE|/give SELF Stone
 *   76 TOGGLE|/give Grass|/kill SELF
 */
public class BindStorage {

    private static final Map<Integer, List<BindEntry>> BINDS = new HashMap<>();
    private static Path saveFile;

    // ── Load ─────────────────────────────────────────────────

    public static void load() {
        saveFile = FMLPaths.CONFIGDIR.get().resolve("talnevo_binds.txt");

        if (!Files.exists(saveFile)) {
            TalneVo.LOGGER.info("TalneVo: no save file found, starting fresh.");
            return;
        }

        try (BufferedReader reader = Files.newBufferedReader(saveFile)) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;

                int space = line.indexOf(' ');
                if (space < 0) continue;

                int    keyCode = Integer.parseInt(line.substring(0, space));
                BindEntry entry = BindEntry.deserialize(line.substring(space + 1));
                if (entry != null)
                    BINDS.computeIfAbsent(keyCode, k -> new ArrayList<>()).add(entry);
            }
            TalneVo.LOGGER.info("TalneVo: loaded {} key(s) from save file.", BINDS.size());
        } catch (Exception e) {
            TalneVo.LOGGER.error("TalneVo: failed to load binds", e);
        }
    }

    // ── Save ─────────────────────────────────────────────────

    public static void save() {
        try {
            Files.createDirectories(saveFile.getParent());
            try (PrintWriter writer = new PrintWriter(Files.newBufferedWriter(saveFile))) {
                writer.println("# TalneVo save file – do not edit manually");
                for (Map.Entry<Integer, List<BindEntry>> e : BINDS.entrySet())
                    for (BindEntry be : e.getValue())
                        writer.println(e.getKey() + " " + be.serialize());
            }
        } catch (Exception e) {
            TalneVo.LOGGER.error("TalneVo: failed to save binds", e);
        }
    }

    // ── CRUD ─────────────────────────────────────────────────

    public static void addBind(int keyCode, BindEntry entry) {
        BINDS.computeIfAbsent(keyCode, k -> new ArrayList<>()).add(entry);
        save();
    }

    /** Removes all binds for the given key code. Returns how many were removed. */
    public static int removeBind(int keyCode) {
        List<BindEntry> removed = BINDS.remove(keyCode);
        save();
        return removed == null ? 0 : removed.size();
    }

    public static List<BindEntry> getBinds(int keyCode) {
        return BINDS.getOrDefault(keyCode, Collections.emptyList());
    }

    /** Returns an unmodifiable view of all binds. */
    public static Map<Integer, List<BindEntry>> getAllBinds() {
        return Collections.unmodifiableMap(BINDS);
    }

    public static boolean hasBinds(int keyCode) {
        List<BindEntry> list = BINDS.get(keyCode);
        return list != null && !list.isEmpty();
    }
}
