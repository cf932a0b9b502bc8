// Stand-in for Bukkit's org.bukkit.entity.Player: a logged-in player; what it is told is printed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private Location location;
	private boolean allowFlight;
	private boolean flying;

	public Player(String name, World world) {
		super(name, false);
		location = new Location(world, 0, 64, 0);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public Location getEyeLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY() + 1.62, location.getZ());
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	/**
	 * Stores flying even when flight is not allowed, unlike Bukkit, which throws
	 * IllegalArgumentException if getAllowFlight() is false.
	 */
	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public boolean teleport(Location to) {
		location = to;
		System.out.println(getName() + " teleported to " + to);
		return true;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + getName() + "] " + message);
	}
}
