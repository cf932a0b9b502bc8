// Stand-in for Bukkit's org.bukkit.Bukkit: answers the running stand-in server (see Server).
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server running) {
		server = running;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
}
