// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.EntityInsentient: the mobs that biomes spawn.
package net.minecraft.server.v1_8_R2;

public class EntityInsentient extends EntityLiving {
	public EntityInsentient(World world) {
		super(world);
	}
}
