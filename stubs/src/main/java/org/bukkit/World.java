// Stand-in for Bukkit's org.bukkit.World: the members MCGPLuS calls. CraftWorld implements it.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
	String getName();

	long getTime();

	void setTime(long time);

	boolean hasStorm();

	void setStorm(boolean storm);

	boolean isThundering();

	void setThundering(boolean thundering);

	int getWeatherDuration();

	void setWeatherDuration(int duration);

	int getThunderDuration();

	void setThunderDuration(int duration);

	void strikeLightning(Location location);

	Chunk getChunkAt(Location location);

	Block getHighestBlockAt(int x, int z);
}
