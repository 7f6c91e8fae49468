package net.fendaren.config;

import net.minecraft.class_3222;

public class HealManager {

    /**
     * All three values are set to a fixed 20, not read from the player.
     */
    public static void heal(class_3222 player) {
        player.method_6033(20); //equivalent to player.setHealth()
        player.method_7344().method_7580(20); //equivalent to player.getFoodData().setFoodLevel()
        player.method_7344().method_7581(20); //equivalent to player.getFoodData().setSaturation()
    }
}
