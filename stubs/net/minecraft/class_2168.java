// Stand-in for Minecraft's ServerCommandSource (class_2168): a player, or the console when player is null.
package net.minecraft;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
	public final MinecraftServer server;
	private final class_3222 player;
	private final int level;

	public class_2168(MinecraftServer server, class_3222 player, int level) {
		this.server = server;
		this.player = player;
		this.level = level;
	}

	public boolean method_9259(int level) { //equivalent to hasPermissionLevel()
		return this.level >= level;
	}

	public class_3222 method_44023() { //equivalent to getPlayer()
		return player;
	}

	public class_3222 method_9207() throws CommandSyntaxException { //equivalent to getPlayerOrThrow()
		if (player == null) {
			throw new CommandSyntaxException("A player is required to run this command here");
		}
		return player;
	}

	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { //equivalent to sendFeedback(), to the source only
		method_9213(feedback.get());
	}

	public void method_9213(class_2561 message) { //equivalent to sendError()
		if (player != null) {
			// Errors print as plain text here; Minecraft colours them red.
			player.method_7353(message, false);
		} else {
			server.out.println("[console] " + message.getString());
		}
	}
}
