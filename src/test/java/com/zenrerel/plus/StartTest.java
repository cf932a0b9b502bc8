/*
 * Checks how config.yml drives the plug-in across starts. It covers the defaults the first start
 * writes and mcg info shows, world lock and random teleport after a disable and a new start,
 * random teleport left out once switched off in the file, and mcg reload picking up an edited
 * file.
 */
package com.zenrerel.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends HostTest {
	@Test
	public void firstStartWritesTheDefaultsThatInfoShows() throws Exception {
		start();
		String config = read("config.yml");
		for (String line : new String[]{"locale-file: locale_en.yml", "loglevel: ALL", "worldlock:", "  day-start: 3000",
				"  night-end: 21000", "  always-storm: []", "randomteleport:", "  max-x-distance: 1000", "  retry-limit: 10",
				"    delay2: 110"}){
			// The trailing newline stops a line from matching a longer value, so retry-limit: 10
			// can't match retry-limit: 100.
			assertTrue(line, config.contains(line + "\n"));
		}
		String info = type("mcg info");
		assertTrue(info, info.contains("----- MCGPLuS Configuration -----\nlocale-file: locale_en.yml\nlocale-desc: "));
		assertTrue(info, info.contains("\nloglevel: ALL\n"));
	}
	
	@Test
	public void restartKeepsWorldLockAndRandomTeleport() throws Exception {
		start();
		// start() makes a new server on the same folder, so the second start reads the config.yml
		// that the first one wrote.
		server.disablePlugins();
		start();
		String time = type("mcg time");
		assertTrue(time, time.contains("- world_the_end = "));
		type("join Steve", "mcg rtp Steve");
		assertTrue(tick(110).contains("Steve teleported to world "));
	}
	
	@Test
	public void randomTeleportSwitchedOffIsLeftOutAtTheNextStart() throws Exception {
		start();
		server.disablePlugins();
		// The file is edited while the plug-in is disabled, as an owner would do between restarts.
		config(read("config.yml").replace("enable-randomteleport: true", "enable-randomteleport: false"));
		start();
		type("join Steve", "mcg rtp Steve");
		assertFalse(tick(110).contains("teleported"));
		// The time command still answers, so the rest of the plug-in loaded without random
		// teleport.
		assertTrue(type("mcg time").contains("- world = "));
	}
	
	@Test
	public void reloadReadsTheEditedConfig() throws Exception {
		start();
		config(read("config.yml").replace("always-day: []", "always-day: [world]"));
		type("mcg reload");
		// After the 100 ticks the lock needs, always-day moves world from 100 up to the default
		// day-start of 3000.
		tick(100);
		assertEquals(3000, server.getWorld("world").getTime());
	}
}
