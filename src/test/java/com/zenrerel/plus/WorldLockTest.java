/*
 * Writes worldlock settings to config.yml, starts the plug-in and ticks the server to check that
 * each world's time and weather are set at the 100th tick. It covers the day and night ranges,
 * copying time from the first world listed under sync-time, and storm and sun holding against
 * weather commands. It also checks the time listing and the test command's storm and lightning for
 * a player.
 */
package com.zenrerel.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Server;
import org.bukkit.World;
import org.junit.Test;

public class WorldLockTest extends HostTest {
	private World world(String name){
		return server.getWorld(name);
	}
	
	@Test
	public void dayAndNightBringTimesIntoTheirRangesAtTheClockTick() throws Exception {
		config("worldlock:\n  always-day: [world, world_nether]\n  always-night: [world_the_end]\n");
		start();
		world("world_nether").setTime(4000);
		world("world_the_end").setTime(22000);
		// Time advances one per tick, so world shows 99 after 99 ticks: nothing is locked before
		// the 100th tick.
		tick(99);
		assertEquals(99, world("world").getTime());
		tick(1);
		// world at 100 is below day-start 3000 and is moved there, while world_nether at 4000 +
		// 100 = 4100 is already in range and kept. world_the_end at 22100 is past night-end 21000
		// and goes to 15000.
		assertEquals(3000, world("world").getTime());
		assertEquals(4100, world("world_nether").getTime());
		assertEquals(15000, world("world_the_end").getTime());
	}
	
	@Test
	public void syncTimeSetsTheWorldsToTheFirstOnesTime() throws Exception {
		config("worldlock:\n  sync-time:\n    worlds: [world_nether, world]\n");
		start();
		world("world_nether").setTime(5000);
		tick(100);
		// world_nether, listed first, reaches 5000 + 100 = 5100 and world takes its time, so list
		// order decides the source, not world order.
		assertEquals(5100, world("world").getTime());
	}
	
	@Test
	public void stormAndSunAreSetAtTheClockTickAndHoldAgainstChanges() throws Exception {
		config("worldlock:\n  always-storm: [world]\n  always-sunny: [world_nether]\n");
		// The server is built before load() so that world_nether's storm is set before the plug-in
		// starts.
		server = new Server(folder.getRoot());
		world("world_nether").setStorm(true);
		load();
		tick(100);
		assertTrue(world("world").hasStorm());
		assertFalse(world("world_nether").hasStorm());
		// The stub's setStorm honours a cancelled WeatherChangeEvent, so the locked worlds keep
		// their weather while the unlocked world_the_end turns to rain.
		type("weather clear world", "weather rain world_nether", "weather rain world_the_end");
		assertTrue(world("world").hasStorm());
		assertFalse(world("world_nether").hasStorm());
		assertTrue(world("world_the_end").hasStorm());
	}
	
	@Test
	public void timeListsTheWorldsAndTestStormsThemNearThePlayer() throws Exception {
		start();
		world("world_nether").setTime(1234);
		String time = type("mcg time");
		assertTrue(time, time.contains("- world = 0\n- world_nether = 1234\n- world_the_end = 0\n"));
		String console = type("mcg test");
		// From the console, mcg test strikes no lightning and raises no error, yet world_the_end
		// still ends up stormy.
		assertFalse(console, console.contains("internal error") || console.contains("Lightning"));
		assertTrue(world("world_the_end").hasStorm());
		String test = type("join Steve", "op Steve", "as Steve mcg test");
		for (World w : server.getWorlds()){
			// For a player, every world gets lightning at the same point, a storm and a weather
			// duration of 20000.
			assertTrue(test, test.contains("Lightning strikes " + w.getName() + " 20.0 65.62 20.0\n"));
			assertTrue(w.hasStorm());
			assertEquals(20000, w.getWeatherDuration());
		}
	}
}
