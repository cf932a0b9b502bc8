// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.GenericAttributes: d is the movement speed.
package net.minecraft.server.v1_8_R2;

public class GenericAttributes {
	public static final String d = "generic.movementSpeed";
}
