/*
 * Runs the random teleport command from an operator, from the console for others, and from a
 * player without rights. It also checks the retry rule, where a spot on or over liquid is drawn
 * again until the limit is reached. Each case ticks the server past the delays that the config
 * sets before it checks the printed results.
 */
package com.zenrerel.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.junit.Test;

public class RandomTeleportTest extends HostTest {
	@Test
	public void operatorLandsOnDryGroundWithinTheDistances() throws Exception {
		start();
		assertTrue(type("join Steve").contains("[INFO] [MCGPLuS] <PLAYER> Steve is logging in!"));
		Player steve = server.getPlayer("Steve");
		String told = type("op Steve", "as Steve mcg rtp");
		// Both the begin and the wait messages reach the player at once, before any tick.
		assertTrue(told, told.contains("[to Steve] " + text("teleport-begin")) && told.contains("[to Steve] " + text("teleport-wait")));
		// The move falls within 100 ticks, and flight is allowed until the done message.
		assertTrue(tick(100).contains("Steve teleported to world "));
		assertTrue(steve.getAllowFlight());
		// The done message comes by 110 ticks in all, the default delay2, and flight is turned off
		// again.
		assertTrue(tick(10).contains("[to Steve] " + text("teleport-done")));
		assertFalse(steve.getAllowFlight());
		Location at = steve.getLocation();
		// Both coordinates must lie within the default max distance of 1000 from 0.
		assertTrue(Math.abs(at.getX()) <= 1000 && Math.abs(at.getZ()) <= 1000);
		Block top = at.getWorld().getHighestBlockAt((int)at.getX(), (int)at.getZ());
		// The player's y equals the top block's y, and neither that block nor the one below it may
		// be liquid.
		assertEquals(at.getY(), top.getLocation().getY(), 0);
		assertFalse(top.isLiquid() || top.getRelative(BlockFace.DOWN).isLiquid());
	}
	
	@Test
	public void consoleTeleportsOthersAndTheRestAreRefused() throws Exception {
		// Only world is allowed, so Alex, once moved to world_nether, must be refused.
		config("randomteleport:\n  allowed-worlds: [world]\n");
		start();
		type("join Steve", "join Alex");
		assertTrue(type("mcg rtp Steve").contains("[to Steve] " + text("player-teleport-by-console")));
		assertTrue(tick(100).contains("Steve teleported to world "));
		server.getPlayer("Alex").teleport(new Location(server.getWorld("world_nether"), 0, 64, 0));
		assertTrue(type("mcg rtp Alex").contains("[to Alex] " + text("world-not-allowed")));
		// 110 ticks cover the whole delay, so a refused request never teleports.
		assertFalse(tick(110).contains("Alex teleported"));
		assertTrue(type("mcg rtp Nobody").contains("\n" + text("player-not-found") + "\n"));
		// With no name given, the console has nobody of its own to move.
		assertTrue(type("mcg rtp").contains("\n" + text("not-from-console") + "\n"));
		assertTrue(type("as Alex mcg rtp").contains("[to Alex] " + text("not-permitted")));
		// The stub sender holds a permission only as an operator, and Alex isn't one, so both
		// forms are refused.
		assertTrue(type("as Alex mcg rtp Steve").contains("[to Alex] " + text("not-permitted")));
	}
	
	@Test
	public void spotOnOrAboveLiquidIsDrawnAgainUpToTheRetryLimit() throws Exception {
		config("randomteleport:\n  max-x-distance: 1\n  max-z-distance: 1\n  retry-limit: 3\n");
		start();
		// Every spot with x and z of -1 or 0 is made liquid at y 63, or has water under the grass
		// at 0 62 0. Each of these spots fails the liquid check.
		String waits = type("setblock -1 63 -1 stationary_water", "setblock -1 63 0 water", "setblock 0 63 -1 lava",
				"setblock 0 62 0 water", "join Steve", "mcg rtp Steve");
		// Splitting with limit -1 keeps trailing empty parts, so the count is parts minus one;
		// three waits give four parts.
		assertEquals(waits, 3, waits.split(Pattern.quote("[to Steve] " + text("teleport-wait")), -1).length - 1);
		assertTrue(waits, waits.contains("[to Steve] " + text("no-safe-blocks")));
		assertFalse(tick(110).contains("Steve teleported"));
	}
}
