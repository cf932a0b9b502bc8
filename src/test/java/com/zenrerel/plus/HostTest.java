package com.zenrerel.plus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Runs the plug-in in the stand-in host as its console server does, and reads what it prints. */
public abstract class HostTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected Server server;
	protected MCGPLuS plugin;
	/**
	 * The stub server prints every message to standard output, so the tests read that to see what
	 * was said.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;

	@Before
	public void capture(){
		stdout = System.out;
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void release(){
		// Restores the real output even after a failed test.
		System.setOut(stdout);
	}

	/** Starts a new server on the test's folder and loads the plug-in into it. */
	protected void start() throws Exception {
		// A new server on the same folder keeps the files an earlier start wrote, which the
		// restart tests rely on.
		server = new Server(folder.getRoot());
		load();
	}
	
	/** Loads the plug-in from the build's classes, as the console server does from its jar. The locale is static,
	 * so only a JVM's first start could show its error: every load checks. */
	protected void load() throws Exception {
		// Cleared first so the check sees only this load's output.
		out.reset();
		plugin = (MCGPLuS)server.loadPlugin(new File("target/classes"));
		assertFalse(out.toString(), out.toString().contains("No locale file found!"));
	}

	/** Types console lines; returns what they printed. */
	protected String type(String... lines) throws Exception {
		out.reset();
		for (String line : lines){
			server.console(line);
		}
		return out.toString();
	}

	/** Lets the server tick; returns what it printed. */
	protected String tick(int ticks){
		out.reset();
		for (int i = 0; i < ticks; i++){
			server.tick();
		}
		return out.toString();
	}

	/** The locale's text for KEY, which must not be the bare key. */
	protected String text(String key){
		String text = MCGPLuSUtil.localString(key);
		assertNotEquals(key, text);
		return text;
	}
	
	protected File dataFile(String name){
		return new File(folder.getRoot(), "plugins/MCGPLuS/" + name);
	}

	protected String read(String name) throws IOException {
		return new String(Files.readAllBytes(dataFile(name).toPath()), StandardCharsets.UTF_8);
	}

	/** Writes config.yml before the start, as a server owner does. */
	protected void config(String yaml) throws IOException {
		// dataFile("") is the data folder itself, which must exist before config.yml is written
		// into it.
		dataFile("").mkdirs();
		Files.write(dataFile("config.yml").toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}
}
