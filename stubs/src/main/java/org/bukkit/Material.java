// Stand-in for Bukkit's org.bukkit.Material: the kinds MCGPLuS names and those the stand-in world is made of.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, GRASS, WOOL, WATER, STATIONARY_WATER, LAVA, STATIONARY_LAVA, FIRE, EMPTY_MAP
}
