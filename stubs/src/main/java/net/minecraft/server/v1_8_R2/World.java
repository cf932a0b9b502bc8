// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.World: the Minecraft side of a stand-in world; its blocks
// are the CraftWorld's, and each tick it ticks its entities.
package net.minecraft.server.v1_8_R2;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R2.CraftWorld;

public class World {
	private final CraftWorld world;
	public final List<Entity> entities = new ArrayList<Entity>();

	public World(CraftWorld world) {
		this.world = world;
	}

	public IBlockData getType(BlockPosition position) {
		String name = world.getType(position.getX(), position.getY(), position.getZ()).name().toLowerCase();
		return new IBlockData(new Block("minecraft:" + name));
	}

	public boolean areChunksLoadedBetween(BlockPosition from, BlockPosition to) {
		return true;
	}

	public void addEntity(Entity entity) {
		entities.add(entity);
	}

	public void tick() {
		for (Entity entity : entities) {
			entity.tick();
		}
	}
}
