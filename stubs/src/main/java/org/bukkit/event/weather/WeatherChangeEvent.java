// Stand-in for Bukkit's org.bukkit.event.weather.WeatherChangeEvent: raised before a world's weather changes;
// toWeatherState() is the weather asked for (true: storm), and a cancelled change does not happen.
package org.bukkit.event.weather;

import org.bukkit.World;

public class WeatherChangeEvent {
	private final World world;
	private final boolean to;
	private boolean cancelled;

	public WeatherChangeEvent(World world, boolean to) {
		this.world = world;
		this.to = to;
	}

	public World getWorld() {
		return world;
	}

	public boolean toWeatherState() {
		return to;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
