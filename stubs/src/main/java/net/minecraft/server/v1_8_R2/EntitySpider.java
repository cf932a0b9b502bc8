// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.EntitySpider: the vanilla spider.
package net.minecraft.server.v1_8_R2;

public class EntitySpider extends EntityInsentient {
	public EntitySpider(World world) {
		super(world);
	}
}
