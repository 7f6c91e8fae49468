/*
 * Keeps godmode flags in a static map keyed by player UUID and persists it as JSON in "gods.json",
 * resolved against the process working directory. save writes the whole map; load reads the file
 * back with string keys and converts them to UUIDs. Unknown players count as disabled.
 */
package net.fendaren.config;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GodmodeData {
    private static final Map<UUID, Boolean> playerGodmodeState = new HashMap<>();

    /**
     * getOrDefault makes any UUID never toggled read as false.
     */
    public static boolean getGodmodeState(UUID uuid) {
        return playerGodmodeState.getOrDefault(uuid, false);
    }

    public static void setGodmodeState(UUID uuid, boolean state) {
        playerGodmodeState.put(uuid, state);
    }

    public static void save() {
        // Gson writes each UUID key as its string form, which load parses back with
        // UUID.fromString.
        try (FileWriter writer = new FileWriter("gods.json")) {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            gson.toJson(playerGodmodeState, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entries are merged into the existing map rather than replacing it. A missing file raises an
     * IOException that is caught, leaving the map unchanged.
     */
    public static void load() {
        try (FileReader reader = new FileReader("gods.json")) {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, Boolean>>() {}.getType();
            Map<String, Boolean> loadedData = gson.fromJson(reader, type);
            // gson.fromJson returns null for an empty file, so this check skips the loop instead
            // of failing.
            if (loadedData != null) {
                for (Map.Entry<String, Boolean> entry : loadedData.entrySet()) {
                    playerGodmodeState.put(UUID.fromString(entry.getKey()), entry.getValue());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
