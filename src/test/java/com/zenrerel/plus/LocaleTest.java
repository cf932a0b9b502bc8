/*
 * Runs console and player commands and compares the replies with the locale text that the first
 * start writes. It covers the help lines and the loglevel command, which sets the logger's level
 * and writes it to config.yml. It also checks that a player who isn't an operator gets no reply.
 */
package com.zenrerel.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.logging.Level;

import org.junit.Test;

public class LocaleTest extends HostTest {
	@Test
	public void helpRepliesTheLocaleThatTheFirstStartWrites() throws Exception {
		start();
		assertTrue(dataFile("locale_en.yml").exists());
		String help = type("mcg help");
		for (int i = 1; i <= 5; i++){
			// Each help line is matched between newlines, so it must be printed on a line of its
			// own.
			assertTrue(help, help.contains("\n" + text("help-line-" + i) + "\n"));
		}
	}
	
	@Test
	public void loglevelShowsSetsAndKeepsTheLevel() throws Exception {
		start();
		String reply = type("mcg loglevel FINE");
		assertTrue(reply, reply.contains(String.format(text("log-level"), "FINE")));
		assertTrue(reply, reply.contains(String.format(text("log-level-choices"), "SEVERE WARNING INFO FINE FINER FINEST CONFIG")));
		assertEquals(Level.FINE, plugin.getLogger().getLevel());
		assertTrue(read("config.yml").contains("\nloglevel: FINE\n"));
		
		// An unknown level is reported as SEVERE and leaves the level at FINE; two arguments
		// instead give the usage error.
		assertTrue(type("mcg loglevel LOUD").contains("[SEVERE] [MCGPLuS] Bad level \"LOUD\""));
		assertEquals(Level.FINE, plugin.getLogger().getLevel());
		assertTrue(type("mcg loglevel a b").contains(text("log-level-error")));
	}
	
	@Test
	public void playerWhoIsNoOperatorIsToldNothing() throws Exception {
		start();
		type("join Alex");
		// The test treats any line marked [to Alex] as a message to Alex, so none may appear.
		assertFalse(type("as Alex mcg help").contains("[to Alex]"));
	}
}
