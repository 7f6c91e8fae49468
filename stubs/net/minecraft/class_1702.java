// Stand-in for Minecraft's HungerManager (class_1702).
package net.minecraft;

public class class_1702 {
	int foodLevel = 20;
	float saturationLevel = 5;

	public void method_7580(int foodLevel) { //equivalent to setFoodLevel()
		this.foodLevel = foodLevel;
	}

	public void method_7581(float saturationLevel) { //equivalent to setSaturationLevel()
		this.saturationLevel = saturationLevel;
	}
}
