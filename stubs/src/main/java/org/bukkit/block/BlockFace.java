// Stand-in for Bukkit's org.bukkit.block.BlockFace: the face MCGPLuS uses.
package org.bukkit.block;

public enum BlockFace {
	DOWN(0, -1, 0);

	public final int modX, modY, modZ;

	BlockFace(int modX, int modY, int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}
}
