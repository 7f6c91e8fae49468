// Stand-in for Minecraft's PlayerAbilities (class_1656).
package net.minecraft;

public class class_1656 {
	public boolean field_7478; //equivalent to allowFlying
	public boolean field_7479; //equivalent to flying
	float walkSpeed = 0.1f;
	float flySpeed = 0.05f;

	public void method_7250(float walkSpeed) { //equivalent to setWalkSpeed()
		this.walkSpeed = walkSpeed;
	}

	public void method_7248(float flySpeed) { //equivalent to setFlySpeed()
		this.flySpeed = flySpeed;
	}
}
