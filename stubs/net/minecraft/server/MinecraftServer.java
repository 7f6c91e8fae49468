// Stand-in for the Minecraft server together with Fabric Loader's start: it loads the mods from their
// fabric.mod.json, puts the named players online (NAME or NAME:LEVEL) and runs "SENDER COMMAND" lines
// from standard input, SENDER being an online player or the console. --client also runs the client
// entrypoints, as a client's integrated server does; --datagen runs the data generators and stops.
package net.minecraft.server;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.*;

public class MinecraftServer {
	private static final Set<String> loaded = new HashSet<>();
	public final Map<String, class_3222> players = new LinkedHashMap<>();
	public final PrintStream out;
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	public MinecraftServer(PrintStream out, boolean integrated, String... players) throws Exception {
		this.out = out;
		load("main");
		// This never runs "server" entrypoints, which Fabric Loader runs on a dedicated server.
		if (integrated) {
			load("client");
		}
		for (String player : players) {
			String[] parts = player.split(":");
			this.players.put(parts[0], new class_3222(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 0, out));
		}
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {},
				integrated ? class_2170.class_5364.INTEGRATED : class_2170.class_5364.DEDICATED);
		// This takes several players and a whole-number amount; Minecraft's damage command takes
		// one entity, a decimal amount and an optional damage type.
		dispatcher.register(class_2170.method_9247("damage")
				.requires(source -> source.method_9259(2))
				.then(class_2170.method_9244("targets", class_2186.method_9308())
						.then(class_2170.method_9244("amount", IntegerArgumentType.integer(0, Integer.MAX_VALUE))
								.executes(context -> {
									int amount = IntegerArgumentType.getInteger(context, "amount");
									Collection<class_3222> targets = class_2186.method_9312(context, "targets");
									long hurt = targets.stream().filter(target -> target.method_5643(new class_1282(), amount)).count();
									context.getSource().method_9226(() -> class_2561.method_43470("Applied " + amount + " damage to " + hurt + " players"), true);
									return targets.size();
								})
						)
				)
		);
	}

	/** Creates and calls each entrypoint of this kind from every fabric.mod.json, once per JVM. */
	private static synchronized void load(String kind) throws Exception {
		if (!loaded.add(kind)) {
			return;
		}
		for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
					Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
					switch (kind) {
						case "main" -> ((ModInitializer) entrypoint).onInitialize();
						case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
						default -> ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
					}
				}
			}
		}
	}

	/** Runs one "SENDER COMMAND" line, then prints each player's status; returns the command's result, 0 on an error. */
	public int run(String line) {
		String[] parts = line.trim().split(" +", 2);
		class_3222 player = players.get(parts[0]);
		int result = 0;
		if (player == null && !parts[0].equals("console")) {
			out.println("No player " + parts[0] + " is online");
		} else {
			class_2168 source = new class_2168(this, player, player == null ? 4 : player.permissionLevel);
			try {
				result = dispatcher.execute(parts.length > 1 ? parts[1].replaceFirst("^/", "") : "", source);
			} catch (CommandSyntaxException e) {
				source.method_9213(class_2561.method_43470(e.getMessage()));
			} catch (RuntimeException e) {
				source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
			}
		}
		// This prints every online player's status after each line, which a real server never
		// does.
		this.players.values().forEach(online -> out.println(online.status()));
		return result;
	}

	public static void main(String[] args) throws Exception {
		List<String> names = new ArrayList<>(List.of(args));
		if (names.remove("--datagen")) {
			load("main");
			load("fabric-datagen");
			return;
		}
		MinecraftServer server = new MinecraftServer(System.out, names.remove("--client"), names.toArray(new String[0]));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = input.readLine()) != null; ) {
			if (!line.isBlank()) {
				server.run(line);
			}
		}
	}
}
