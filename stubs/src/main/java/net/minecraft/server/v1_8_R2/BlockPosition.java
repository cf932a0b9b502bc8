// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.BlockPosition: the block that holds a point.
package net.minecraft.server.v1_8_R2;

public class BlockPosition {
	private final int x, y, z;

	public BlockPosition(double x, double y, double z) {
		this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public BlockPosition(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}
}
