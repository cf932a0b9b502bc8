// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.AxisAlignedBB: a box from (a, b, c) to (d, e, f).
package net.minecraft.server.v1_8_R2;

public class AxisAlignedBB {
	public final double a, b, c, d, e, f;

	public AxisAlignedBB(double a, double b, double c, double d, double e, double f) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
	}
}
