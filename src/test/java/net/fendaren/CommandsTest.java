/*
 * Drives the mod's /fly, /speed, /heal and /god commands through a MinecraftServer built fresh for
 * each test, with Admin at permission level 4 and Guest at level 0. Each test checks three things:
 * the count that run returns, the lines printed into one shared buffer, and each player's status()
 * text. gods.json is deleted once, before all tests, so the godmode test starts without a file
 * left from an earlier run. After that, the godmode test both reads the file and rewrites it by
 * hand.
 */
package net.fendaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fendaren.config.GodmodeManager;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the mod as the stand-in server loads it from fabric.mod.json; gods.json lands in target/. */
class CommandsTest {
	/**
	 * JUnit 5 makes a new test instance for every test method by default, so each test gets an
	 * empty buffer and never sees another test's output.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private MinecraftServer server;

	@BeforeAll
	static void forgetSavedGods() throws Exception {
		Files.deleteIfExists(Path.of("gods.json"));
	}

	@BeforeEach
	void start() throws Exception {
		// Guest has no level and so gets 0, which fails every permission check the refusal test
		// relies on; false keeps the client entrypoints unloaded.
		server = new MinecraftServer(new PrintStream(output, true), false, "Admin:4", "Guest");
	}

	private void assertShown(String... lines) {
		for (String line : lines) {
			// This searches the whole buffer, so line order is not checked and a match from any
			// earlier command counts; the expected line doubles as the failure message.
			assertTrue(output.toString().contains(line), line);
		}
	}

	private String status(String name) {
		return server.players.get(name).status();
	}

	@Test
	void flyOnOneselfThenOnAll() {
		// Without a target the command acts on the sender alone, so the count is 1 and only the
		// per-player message is printed, with no summary.
		assertEquals(1, server.run("Admin /fly"));
		assertFalse(output.toString().contains("Toggled"));
		// Admin is already flying after the first toggle, so @a turns Admin off and Guest on: one
		// message each, plus a summary for 2.
		assertEquals(2, server.run("Admin /fly @a"));
		assertShown("[Admin] Flymode was enabled!", "[Admin] Flymode was disabled!", "[Guest] Flymode was enabled!", "[Admin] Toggled flymode for 2 players!");
		assertTrue(status("Guest").contains("may-fly true, flying true"));
	}

	@Test
	void speedScalesTheDefaultsAndOneRestoresThem() {
		// 3 times the defaults 0.1 and 0.05 gives walk 0.3 and fly 0.15.
		assertEquals(1, server.run("Admin /speed 3"));
		assertTrue(status("Admin").contains("walk speed 0.3, fly speed 0.15"));
		assertEquals(2, server.run("Admin /speed 1 @a"));
		assertShown("[Guest] Speed was set to 1!", "[Admin] Set speed to 1 for 2 players!");
		assertTrue(status("Admin").contains("walk speed 0.1, fly speed 0.05"));
	}

	@Test
	void healRestoresHealthAndHungerWithOnlyASummary() {
		// This damages both players first so heal has something to restore; the built-in damage
		// command needs level 2, which Admin has.
		server.run("Admin damage @a 5");
		assertEquals(1, server.run("Admin /heal"));
		assertEquals(2, server.run("Admin /heal @a"));
		assertShown("[Admin] Healed 2 players!");
		// Status lines begin with "Guest:", not "[Guest]", so this only catches a message sent to
		// Guest; healing others reports to the sender alone.
		assertFalse(output.toString().contains("[Guest]"));
		// Saturation starts at 5, so 20.0 shows heal set it as well as food.
		assertTrue(status("Guest").contains("health 20.0, food 20, saturation 20.0"));
	}

	@Test
	void refusesLowLevelsOutOfRangeSpeedsAndUnknownPlayers() {
		// Every refused command returns 0. Guest fails the permission check, so the command word
		// is not even recognised. Speeds 0 and 11 fall outside the accepted range, and Nobody
		// matches no online player.
		for (String command : new String[] {"Guest /god", "Guest /fly", "Guest /speed 2", "Guest /heal", "Admin /speed 0", "Admin /speed 11", "Admin /fly Nobody"}) {
			assertEquals(0, server.run(command), command);
		}
		assertShown("[Guest] Unknown or incomplete command", "found 0", "found 11", "[Admin] No player was found");
		// None of the refused commands changed Admin's abilities from their defaults.
		assertTrue(status("Admin").contains("may-fly false, flying false, walk speed 0.1"));
	}

	@Test
	void godBlocksDamageAndIsSavedAndLoaded() throws Exception {
		// Guest's offline-mode UUID is the key used for its saved godmode entry.
		String guest = server.players.get("Guest").method_5667().toString();
		// The first /god turns Admin on, so @a then turns Admin off and Guest on.
		assertEquals(1, server.run("Admin /god"));
		assertEquals(2, server.run("Admin /god @a"));
		assertShown("[Admin] Godmode was disabled!", "[Guest] Godmode was enabled!", "[Admin] Toggled godmode for 2 players!");
		server.run("Admin damage @a 5");
		// Only Guest, now in godmode, keeps its full 20 health.
		assertTrue(status("Admin").contains("health 15.0") && status("Guest").contains("health 20.0"));
		// The toggle has already written the file, keyed by UUID.
		assertTrue(Files.readString(Path.of("gods.json")).contains("\"" + guest + "\": true"));
		// Toggling Guest off lets the next hit through: 20 minus 5 is 15.
		server.run("Admin /god Guest");
		server.run("Admin damage Guest 5");
		assertTrue(status("Guest").contains("health 15.0"));
		// A hand-written file plus a reload puts Guest back in godmode without a command, so the
		// next hit is blocked and health stays at 15.
		Files.writeString(Path.of("gods.json"), "{\"" + guest + "\": true}");
		GodmodeManager.loadGodmodeData();
		server.run("Admin damage Guest 5");
		server.run("Admin /god Guest");
		assertTrue(status("Guest").contains("health 15.0"));
	}
}
