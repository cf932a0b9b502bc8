// Stand-in for Bukkit's org.bukkit.Chunk: the stand-in world makes its land on demand, so every chunk loads.
package org.bukkit;

public class Chunk {
	public boolean load(boolean generate) {
		return true;
	}
}
