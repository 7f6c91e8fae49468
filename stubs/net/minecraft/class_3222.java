// Stand-in for Minecraft's ServerPlayerEntity (class_3222): an offline-mode player whose messages print to the server's output.
package net.minecraft;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_3222 extends class_1309 {
	public final int permissionLevel;
	private final String name;
	private final PrintStream out;
	private final class_1656 abilities = new class_1656();
	private final class_1702 hungerManager = new class_1702();
	private String sentAbilities;

	public class_3222(String name, int permissionLevel, PrintStream out) {
		this.name = name;
		this.permissionLevel = permissionLevel;
		this.out = out;
		method_7355();
	}

	public class_1656 method_31549() { //equivalent to getAbilities()
		return abilities;
	}

	public class_1702 method_7344() { //equivalent to getHungerManager()
		return hungerManager;
	}

	public UUID method_5667() { //equivalent to getUuid(), as an offline-mode server makes it
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public class_2561 method_5477() { //equivalent to getName()
		return class_2561.method_43470(name);
	}

	public void method_7353(class_2561 message, boolean overlay) { //equivalent to sendMessage()
		out.println("[" + name + "] " + message.getString());
	}

	public void method_7355() { //equivalent to sendAbilitiesUpdate()
		// This only stores a snapshot for status(), so changes made without this call stay hidden
		// there; Minecraft sends an abilities packet to the client.
		sentAbilities = "may-fly " + abilities.field_7478 + ", flying " + abilities.field_7479
				+ ", walk speed " + abilities.walkSpeed + ", fly speed " + abilities.flySpeed;
	}

	public String status() {
		return name + ": health " + health + ", food " + hungerManager.foodLevel + ", saturation "
				+ hungerManager.saturationLevel + ", " + sentAbilities;
	}
}
