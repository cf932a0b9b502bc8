// Stand-in for Bukkit's org.bukkit.configuration.file.YamlConfiguration: reads a YAML file (a missing file is empty).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
				Map<String, Object> loaded = new Yaml().load(in);
				if (loaded != null) {
					config.root = loaded;
				}
			} catch (Exception e) {
				// Bukkit logs this as SEVERE; the stub just prints it.
				System.out.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}
}
