// Stand-in for CraftBukkit's org.bukkit.craftbukkit.v1_8_R2.CraftWorld: a world of the stand-in server.
// Its land is flat and made on demand: stone, dirt, grass on top at y 63; one chunk in four is ocean,
// water up to y 63. Blocks set with setType are kept; Minecraft's side sees the same blocks (getHandle()).
package org.bukkit.craftbukkit.v1_8_R2;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.weather.WeatherChangeEvent;

public class CraftWorld implements World {
	private final String name;
	private final net.minecraft.server.v1_8_R2.World handle = new net.minecraft.server.v1_8_R2.World(this);
	private final Map<String, Material> blocks = new HashMap<String, Material>();
	private long time;
	private boolean storm;
	private boolean thundering;
	private int weatherDuration;
	private int thunderDuration;

	public CraftWorld(String name) {
		this.name = name;
	}

	public net.minecraft.server.v1_8_R2.World getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public long getTime() {
		return time;
	}

	@Override
	public void setTime(long time) {
		this.time = time % 24000;
	}

	@Override
	public boolean hasStorm() {
		return storm;
	}

	@Override
	public void setStorm(boolean to) {
		WeatherChangeEvent event = new WeatherChangeEvent(this, to);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled() && storm != to) {
			storm = to;
			System.out.println("Weather in " + name + " is now " + (to ? "storm" : "clear"));
		}
	}

	@Override
	public boolean isThundering() {
		return thundering;
	}

	@Override
	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	@Override
	public int getWeatherDuration() {
		return weatherDuration;
	}

	@Override
	public void setWeatherDuration(int duration) {
		weatherDuration = duration;
	}

	@Override
	public int getThunderDuration() {
		return thunderDuration;
	}

	@Override
	public void setThunderDuration(int duration) {
		thunderDuration = duration;
	}

	@Override
	public void strikeLightning(Location location) {
		// CraftBukkit spawns a lightning bolt here; the stub only prints the spot.
		System.out.println("Lightning strikes " + location);
	}

	@Override
	public Chunk getChunkAt(Location location) {
		// The location is ignored; CraftBukkit returns the chunk that holds it.
		return new Chunk();
	}

	@Override
	public Block getHighestBlockAt(int x, int z) {
		int y = 255;
		while (y > 0 && getType(x, y, z) == Material.AIR) {
			y--;
		}
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		Material set = blocks.get(x + " " + y + " " + z);
		if (set != null) {
			return set;
		}
		if (y > 63) {
			return Material.AIR;
		}
		if (y < 50) {
			return Material.STONE;
		}
		if (Math.floorMod(3 * (x >> 4) + (z >> 4), 4) == 3) {
			return Material.STATIONARY_WATER;
		}
		return y == 63 ? Material.GRASS : Material.DIRT;
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(x + " " + y + " " + z, type);
	}

	public void tick() {
		time = (time + 1) % 24000;
		handle.tick();
	}
}
