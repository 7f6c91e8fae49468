/*
 * Defines /fly, which toggles flight for the source's own player or for every player matched by a
 * "targets" argument. Both branches feed toggleFlymode, which delegates each flip to
 * FlymodeManager, logs it and messages the affected player. Afterwards it either stays silent for
 * a self-toggle or sends a count back to the source, and the returned number becomes the command
 * result.
 */
package net.fendaren.command;

import java.util.Collection;
import java.util.Collections;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.fendaren.Usefulcommands;
import net.fendaren.config.FlymodeManager;

public class FlyCommand {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // The literal is gated by a requires predicate on the source with argument 2; with no
            // targets, method_9207 of the source becomes the single target.
            dispatcher.register(class_2170.method_9247("fly")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("targets", class_2186.method_9308())
                            .executes(context -> {
                                Collection<class_3222> targets = class_2186.method_9312(context, "targets");
                                return toggleFlymode(context.getSource(), targets);
                            })
                    )
                    .executes(context -> toggleFlymode(context.getSource(), Collections.singletonList(context.getSource().method_9207())))
            );
        });
    }

    /**
     * Returns 1 for a self-toggle, otherwise the target count. For example, three targets each get
     * a private message, the source gets "Toggled flymode for 3 players!", and the result is 3.
     */
    private static int toggleFlymode(class_2168 source, Collection<class_3222> targets) {
        for (class_3222 player : targets) {
            boolean enabled = FlymodeManager.toggleFlymode(player);
            Usefulcommands.LOGGER.info("Flymode was {} for {}", enabled ? "enabled" : "disabled", player.method_5477().getString());
            player.method_7353(class_2561.method_43470("Flymode was " + (enabled ? "enabled!" : "disabled!")), false);
        }
        // The executing player already got the per-player message
        if (targets.size() == 1 && targets.contains(source.method_44023())) {
            return 1;
        }
        source.method_9226(() -> class_2561.method_43470("Toggled flymode for " + targets.size() + " players!"), true);
        return targets.size();
    }
}
