// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin: the base of a plug-in that the stand-in server loads.
// Its logger starts at level ALL and prints "[LEVEL] [NAME] text".
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin implements CommandExecutor {
	private Server server;
	private String description;
	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;

	public final void init(Server server, final String name, String version, File dataFolder) {
		this.server = server;
		this.description = name + " v" + version;
		this.dataFolder = dataFolder;
		logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.setLevel(Level.ALL);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				System.out.println("[" + record.getLevel() + "] [" + name + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Logger getLogger() {
		return logger;
	}

	public String getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// This stub only reads the data folder's config.yml, whereas Bukkit's reloadConfig also
		// sets the jar's bundled config.yml as defaults.
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	public void saveResource(String path, boolean replace) {
		File out = new File(dataFolder, path);
		if (out.exists() && !replace) {
			// This stub returns silently when the file exists and replace is false, whereas Bukkit
			// logs a warning that the file already exists.
			return;
		}
		out.getParentFile().mkdirs();
		try (InputStream in = getResource(path)) {
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			logger.severe("Could not save " + out + ": " + e);
		}
	}
}
