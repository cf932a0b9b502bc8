// Stand-in for Bukkit's org.bukkit.block.Block: one block of a stand-in world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R2.CraftWorld;

public class Block {
	private final CraftWorld world;
	private final int x, y, z;

	public Block(CraftWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return world.getType(x, y, z);
	}

	public boolean isLiquid() {
		Material type = getType();
		return type == Material.WATER || type == Material.STATIONARY_WATER || type == Material.LAVA
				|| type == Material.STATIONARY_LAVA;
	}

	public Block getRelative(BlockFace face) {
		return new Block(world, x + face.modX, y + face.modY, z + face.modZ);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}
}
