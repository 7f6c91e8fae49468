/*
 * Thin layer that maps a player to their UUID and forwards to GodmodeData, saving after every
 * change.
 */
package net.fendaren.config;

import java.util.UUID;

import net.minecraft.class_3222;

public class GodmodeManager {


    public static void loadGodmodeData() {
        GodmodeData.load();
    }

    public static boolean hasGodmode(class_3222 player) {
        return GodmodeData.getGodmodeState(player.method_5667());
    }

    /**
     * An unknown player reads false, so the first toggle stores true, saves, and returns true.
     */
    public static boolean toggleGodmode(class_3222 player) {
        UUID puuid = player.method_5667();
        boolean newState = !GodmodeData.getGodmodeState(puuid);
        GodmodeData.setGodmodeState(puuid, newState);
        GodmodeData.save();
        return newState;
    }
}
