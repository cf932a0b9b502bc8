// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.EntitySkeleton: the vanilla skeleton.
package net.minecraft.server.v1_8_R2;

public class EntitySkeleton extends EntityInsentient {
	public EntitySkeleton(World world) {
		super(world);
	}
}
