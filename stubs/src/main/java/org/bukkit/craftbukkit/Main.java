// Stand-in for CraftBukkit's console server (org.bukkit.craftbukkit.Main), not the real one: loads the plug-in
// jars named on its command line with the data folder plugins/NAME here, ticks 20 times a second and takes
// console lines from standard input; "stop", or the end of the input, disables the plug-ins and exits.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Server;

public class Main {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		for (String jar : args) {
			server.loadPlugin(new File(jar));
		}
		ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
		thread.scheduleAtFixedRate(() -> {
			try {
				server.tick();
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}, 50, 50, TimeUnit.MILLISECONDS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			String typed = line;
			if (!typed.trim().isEmpty()) {
				thread.submit(() -> {
					try {
						server.console(typed);
					} catch (Exception e) {
						System.out.println("Cannot do '" + typed + "': " + e);
					}
				}).get();
			}
		}
		thread.submit(server::disablePlugins).get();
		System.exit(0);
	}
}
