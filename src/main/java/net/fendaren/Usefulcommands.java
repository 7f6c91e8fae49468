/*
 * Fabric mod entry point: on initialization it registers every command through CommandRegister and
 * exposes a shared logger.
 */
package net.fendaren;

import net.fabricmc.api.ModInitializer;
import net.fendaren.command.CommandRegister;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Usefulcommands implements ModInitializer {
	public static final String MOD_ID = "usefulcommands";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		CommandRegister.register();
	}
}
