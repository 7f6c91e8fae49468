// Stand-in for Minecraft's DamageSource (class_1282): the stand-in server's damage command gives no kind.
package net.minecraft;

public class class_1282 {
}
