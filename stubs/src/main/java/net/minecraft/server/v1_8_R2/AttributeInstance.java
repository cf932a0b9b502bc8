// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.AttributeInstance: an attribute's value.
package net.minecraft.server.v1_8_R2;

public class AttributeInstance {
	private double value;

	public AttributeInstance(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
