// Stand-in for Minecraft's EntityArgumentType (class_2186): players by name, @a or @s.
package net.minecraft;

import java.util.Collection;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2186 implements ArgumentType<String> {
	public static class_2186 method_9308() { //equivalent to players()
		return new class_2186();
	}

	@Override
	public String parse(String word) {
		return word;
	}

	public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException { //equivalent to getPlayers()
		String selector = context.getArgument(name, String.class);
		class_2168 source = context.getSource();
		// Any other selector or a UUID is compared as a name and matches nobody, unlike in
		// Minecraft.
		Collection<class_3222> players = source.server.players.values().stream()
				.filter(player -> selector.equals("@a") || (selector.equals("@s") ? player == source.method_44023() : player.method_5477().getString().equals(selector)))
				.toList();
		if (players.isEmpty()) {
			throw new CommandSyntaxException("No player was found");
		}
		return players;
	}
}
