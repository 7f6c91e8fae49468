/*
 * Toggles flight by flipping field_7478 on the method_31549 object and forcing field_7479 to
 * match, then calling method_7355; it returns the new state.
 */
package net.fendaren.config;

import net.minecraft.class_3222;

public class FlymodeManager {

    public static boolean toggleFlymode(class_3222 player) {
        if (player.method_31549().field_7478) {
            player.method_31549().field_7478 = false;
            player.method_31549().field_7479 = false;
            player.method_7355();
            return false;
        } else {
            player.method_31549().field_7478 = true;
            player.method_31549().field_7479 = true;
            player.method_7355();
            return true;
        }

    }

}
