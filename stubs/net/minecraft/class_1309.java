// Stand-in for Minecraft's LivingEntity (class_1309): health, and damage that asks Fabric API's ALLOW_DAMAGE first.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 {
	float health = 20;

	public void method_6033(float health) { //equivalent to setHealth()
		// This caps health at a fixed 20, whereas Minecraft caps it at the entity's max health.
		this.health = Math.max(0, Math.min(health, 20));
	}

	public boolean method_5643(class_1282 source, float amount) { //equivalent to damage()
		if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
			return false;
		}
		method_6033(health - amount);
		return true;
	}
}
