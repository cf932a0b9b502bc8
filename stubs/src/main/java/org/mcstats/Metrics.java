// Stand-in for MCStats' org.mcstats.Metrics: the statistics service cannot be reached here, so it sends nothing.
package org.mcstats;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) {
	}

	public boolean start() {
		return true;
	}
}
