/*
 * Sets a player's walk and fly speed to whole-number multiples of the defaults, then calls
 * method_7355 so the new abilities are sent; for example, 3 gives 0.3 and 0.15.
 */
package net.fendaren.functions;

import net.minecraft.class_3222;

public class SpeedChange {

    /**
     * Scales the default walk (0.1) and fly (0.05) speeds, so a multiplier of 1 restores them.
     */
    public static void setSpeed(class_3222 player, int multiplier) {
        player.method_31549().method_7250(0.1f * multiplier); //equivalent to player.getAbilities().setWalkSpeed()
        player.method_31549().method_7248(0.05f * multiplier); //equivalent to player.getAbilities().setFlySpeed()
        player.method_7355();
    }
}
