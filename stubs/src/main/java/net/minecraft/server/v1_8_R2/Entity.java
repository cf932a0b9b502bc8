// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.Entity: a mob's place, motion and name.
package net.minecraft.server.v1_8_R2;

public class Entity {
	public World world;
	public double locX, locY, locZ;
	public double motX, motY, motZ;
	private String customName;
	private boolean customNameVisible;

	public Entity(World world) {
		this.world = world;
	}

	public void setPosition(double x, double y, double z) {
		locX = x;
		locY = y;
		locZ = z;
	}

	/** The box a mob 0.6 wide and 1.8 high takes up. */
	public AxisAlignedBB getBoundingBox() {
		return new AxisAlignedBB(locX - 0.3, locY, locZ - 0.3, locX + 0.3, locY + 1.8, locZ + 0.3);
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}

	/** Called each tick after the motion is set and before the move; the stand-in's blocks do nothing to a mob. */
	protected void checkBlockCollisions() {
	}

	public void tick() {
	}
}
