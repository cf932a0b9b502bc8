// Stand-in for Bukkit's org.bukkit.configuration.file.FileConfiguration: a tree of YAML sections.
// A dotted path (worldlock.day-start) walks nested sections; a key holds either a value or a section,
// and setting a path through a key that holds a value makes that key a section.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	protected Map<String, Object> root = new LinkedHashMap<String, Object>();

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public long getLong(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		// When the path names a section, this stub gives null, whereas Bukkit's getString gives
		// the section's toString.
		return value == null || value instanceof Map ? null : value.toString();
	}

	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			new Yaml(options).dump(root, out);
		}
	}
}
