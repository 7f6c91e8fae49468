/*
 * Defines /speed, which takes a required integer multiplier and an optional target selector and
 * applies the multiplier through SpeedChange. Every affected player is logged and told the new
 * value. The source then receives a summary unless it only changed its own speed. The command
 * result is 1 for that self case and the number of targets otherwise.
 */
package net.fendaren.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Collection;
import java.util.Collections;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.fendaren.Usefulcommands;
import net.fendaren.functions.SpeedChange;

public class SpeedCommand {
    public static void register() {

        CommandRegistrationCallback.EVENT.register((commandDispatcher, commandRegistryAccess, registrationEnvironment) -> {
            commandDispatcher.register(class_2170.method_9247("speed")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("multiplier", IntegerArgumentType.integer(1, 10))
                            .then(class_2170.method_9244("targets", class_2186.method_9308())
                                    .executes(context -> {
                                        int multiplier = IntegerArgumentType.getInteger(context, "multiplier");
                                        Collection<class_3222> targets = class_2186.method_9312(context, "targets");
                                        return setSpeed(context.getSource(), targets, multiplier);
                                    })
                            )
                            .executes(context -> {
                                int multiplier = IntegerArgumentType.getInteger(context, "multiplier");
                                return setSpeed(context.getSource(), Collections.singletonList(context.getSource().method_9207()), multiplier);
                            })
                    )
            );
        });
    }

    /**
     * For example, "/speed 3" on four players sends each "Speed was set to 3!", sends the source
     * "Set speed to 3 for 4 players!", and returns 4.
     */
    private static int setSpeed(class_2168 source, Collection<class_3222> targets, int multiplier) {
        for (class_3222 player : targets) {
            SpeedChange.setSpeed(player, multiplier);
            Usefulcommands.LOGGER.info("Speed was set to  {} for {}", multiplier, player.method_5477().getString());
            player.method_7353(class_2561.method_43470("Speed was set to " + multiplier + "!"), false);
        }
        // The executing player already got the per-player message
        if (targets.size() == 1 && targets.contains(source.method_44023())) {
            return 1;
        }
        source.method_9226(() -> class_2561.method_43470("Set speed to " + multiplier + " for "  + targets.size() + " players!"), true);
        return targets.size();
    }
}
