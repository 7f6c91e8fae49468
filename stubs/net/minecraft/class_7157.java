// Stand-in for Minecraft's CommandRegistryAccess (class_7157): the mod's commands read nothing from it.
package net.minecraft;

public interface class_7157 {
}
