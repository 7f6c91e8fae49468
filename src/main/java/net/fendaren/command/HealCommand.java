/*
 * Defines /heal, which restores the source's own player or every matched target through
 * HealManager. Unlike the other commands, healed players get no chat message of their own; each
 * heal is only logged. The source gets a count unless it healed just itself. The executor result
 * is 1 in that self case and the number of targets otherwise.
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
import net.fendaren.config.HealManager;

public class HealCommand {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Gated by a requires predicate with argument 2; the bare form heals method_9207 of
            // the source.
            dispatcher.register(class_2170.method_9247("heal")
                    .requires(source -> source.method_9259(2))

                    .then(class_2170.method_9244("targets", class_2186.method_9308())
                            .executes(context -> {
                                Collection<class_3222> targets = class_2186.method_9312(context, "targets");
                                return heal(context.getSource(), targets);
                            })
                    )

                    .executes(context -> heal(context.getSource(), Collections.singletonList(context.getSource().method_9207())))
            );
        });
    }

    /**
     * For example, healing two other players logs two lines, sends "Healed 2 players!" to the
     * source, and returns 2.
     */
    private static int heal(class_2168 source, Collection<class_3222> targets) {
        for (class_3222 player : targets) {
            HealManager.heal(player);
            Usefulcommands.LOGGER.info("{} was healed!", player.method_5477().getString());
        }
        // No feedback when the executing player healed only themselves
        if (targets.size() == 1 && targets.contains(source.method_44023())) {
            return 1;
        }
        source.method_9226(() -> class_2561.method_43470("Healed " + targets.size() + " players!"), true);
        return targets.size();
    }
}
