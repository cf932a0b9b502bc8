// Stand-in for Bukkit's org.bukkit.block.Biome: the biomes MCGPLuS names.
package org.bukkit.block;

public enum Biome {
	BEACH, OCEAN, DEEP_OCEAN, SKY, RIVER
}
