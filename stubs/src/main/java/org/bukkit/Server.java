// Stand-in for the Minecraft server (Bukkit's Server and CraftBukkit's part of it), not the real one:
// three worlds, the players, the plug-in loader, command routing, ticks and the console lines (see README).
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R2.Entity;
import net.minecraft.server.v1_8_R2.EntityTypes;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R2.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final List<World> worlds = new ArrayList<World>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<JavaPlugin, Map<String, Map<String, Object>>> commands = new LinkedHashMap<JavaPlugin, Map<String, Map<String, Object>>>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = new CommandSender("CONSOLE", true);

	/** A new server whose plug-ins keep their data in FOLDER/plugins; it becomes Bukkit.getServer(). */
	public Server(File folder) {
		this.folder = folder;
		for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
			worlds.add(new CraftWorld(name));
		}
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	/**
	 * This stub looks up the exact name, case included, among players added by console "join"
	 * lines, whereas Bukkit's getPlayer also accepts a case-insensitive prefix of an online
	 * player's name.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	/** Loads a plug-in jar (or classes folder) by its plugin.yml, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(this, name, String.valueOf(description.get("version")), new File(folder, "plugins/" + name));
		commands.put(plugin, (Map<String, Map<String, Object>>) description.get("commands"));
		plugin.onEnable();
		return plugin;
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : commands.keySet()) {
			plugin.onDisable();
		}
	}

	public void tick() {
		for (World world : worlds) {
			((CraftWorld) world).tick();
		}
		scheduler.tick();
	}

	/** One console line: a host line (README) or a plug-in command typed by the console. */
	public void console(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "join":
			Player player = new Player(words[1], getWorld("world"));
			players.put(words[1], player);
			System.out.println(words[1] + " joined the game");
			pluginManager.callEvent(new PlayerLoginEvent(player));
			break;
		case "op":
			players.get(words[1]).setOp(true);
			break;
		case "as":
			dispatch(players.get(words[1]), line.trim().split("\\s+", 3)[2]);
			break;
		case "weather":
			world(words, 2).setStorm(words[1].equals("rain"));
			break;
		case "setblock":
			world(words, 5).setType(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]),
					Material.valueOf(words[4].toUpperCase()));
			break;
		case "summon":
			CraftWorld world = world(words, 5);
			Entity entity = EntityTypes.createEntityByName(words[1], world.getHandle());
			entity.setPosition(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			world.getHandle().addEntity(entity);
			break;
		case "entities":
			for (World each : worlds) {
				for (Entity mob : ((CraftWorld) each).getHandle().entities) {
					System.out.println(each.getName() + ": " + mob.getClass().getSimpleName() + " " + mob.getCustomName()
							+ " at " + mob.locX + " " + mob.locY + " " + mob.locZ);
				}
			}
			break;
		default:
			dispatch(console, line);
		}
	}

	private CraftWorld world(String[] words, int index) {
		return (CraftWorld) getWorld(words.length > index ? words[index] : "world");
	}

	/** Routes a command named in a plugin.yml (by name or alias) to its plug-in's onCommand. */
	private void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		for (Map.Entry<JavaPlugin, Map<String, Map<String, Object>>> plugin : commands.entrySet()) {
			for (Map.Entry<String, Map<String, Object>> command : plugin.getValue().entrySet()) {
				Object aliases = command.getValue().get("aliases");
				if (command.getKey().equalsIgnoreCase(words[0]) || aliases instanceof List && ((List<?>) aliases).contains(words[0].toLowerCase())) {
					try {
						// This stub drops the boolean that onCommand returns, so a false return
						// sends nothing, whereas Bukkit sends the command's usage text when
						// plugin.yml gives one.
						plugin.getKey().onCommand(sender, new Command(command.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length));
					} catch (RuntimeException e) {
						sender.sendMessage("An internal error occurred while attempting to perform this command");
						e.printStackTrace(System.out);
					}
					return;
				}
			}
		}
		// This stub prints the unknown-command line to standard output whatever the sender,
		// whereas Bukkit sends its unknown-command message to the sender.
		System.out.println("Unknown command: " + words[0]);
	}
}
