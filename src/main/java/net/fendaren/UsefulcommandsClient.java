/*
 * Client entry point with an empty initializer that registers nothing.
 */
package net.fendaren;

import net.fabricmc.api.ClientModInitializer;

public class UsefulcommandsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
