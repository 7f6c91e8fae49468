/*
 * Defines /god and installs the damage hook that enforces it. Registration first loads saved state
 * from disk, then registers the hook that consults GodmodeManager on every damage event to a
 * player, and finally registers the command. The command toggles godmode for the source's own
 * player or for all matched targets, messages each player, and reports a count to the source
 * unless a player toggled only themselves.
 */
package net.fendaren.command;

import java.util.Collection;
import java.util.Collections;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.fendaren.Usefulcommands;
import net.fendaren.config.GodmodeManager;

public class GodCommand {
    public static void register() {
        // Loading happens before the hook is registered, so players already stored as enabled are
        // protected from the first damage event after startup.
        GodmodeManager.loadGodmodeData();
        // A player in godmode takes no damage.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, damageSource, amount) ->
                !(entity instanceof class_3222 player && GodmodeManager.hasGodmode(player)));

        // Same shape as /fly: gated by a requires check with argument 2, and the bare form targets
        // the source's own player via method_9207.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("god")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("targets", class_2186.method_9308())
                            .executes(context -> {
                                Collection<class_3222> targets = class_2186.method_9312(context, "targets");
                                return toggleGodmode(context.getSource(), targets);
                            })
                    )
                    .executes(context -> toggleGodmode(context.getSource(), Collections.singletonList(context.getSource().method_9207())))
            );
        });
    }

    /**
     * GodmodeManager saves the whole map after every toggle, so five targets write gods.json five
     * times. The return value is 1 for a self-toggle and the target count otherwise.
     */
    private static int toggleGodmode(class_2168 source, Collection<class_3222> targets) {
        for (class_3222 player : targets) {
            boolean enabled = GodmodeManager.toggleGodmode(player);
            Usefulcommands.LOGGER.info("Godmode was {} for {}", enabled ? "enabled" : "disabled", player.method_5477().getString());
            player.method_7353(class_2561.method_43470("Godmode was " + (enabled ? "enabled!" : "disabled!")), false);
        }
        // The executing player already got the per-player message
        if (targets.size() == 1 && targets.contains(source.method_44023())) {
            return 1;
        }
        source.method_9226(() -> class_2561.method_43470("Toggled godmode for " + targets.size() + " players!"), true);
        return targets.size();
    }
}
