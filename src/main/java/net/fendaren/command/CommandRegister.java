/*
 * Registers the four commands; GodCommand also loads saved godmode state.
 */
package net.fendaren.command;

public class CommandRegister {
    public static void register() {
        GodCommand.register();
        SpeedCommand.register();
        FlyCommand.register();
        HealCommand.register();
    }
}
