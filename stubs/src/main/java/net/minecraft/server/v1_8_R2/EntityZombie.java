// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.EntityZombie: the vanilla zombie.
package net.minecraft.server.v1_8_R2;

public class EntityZombie extends EntityInsentient {
	public EntityZombie(World world) {
		super(world);
	}
}
