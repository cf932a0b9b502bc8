/*
 * Wraps one YAML file in the plugin's data folder, copying a bundled resource of the same name
 * when the file does not exist yet. Each typed getter returns the stored value. When the key is
 * absent, the getter writes the default and saves the whole file, so the file fills with defaults
 * as code reads them. set also saves at once.
 */
package com.zenrerel.plus;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MCGPLuSFileConfiguration {
	private MCGPLuS plugin = null;
	public FileConfiguration config = null;
	public File myFile;
	
	public MCGPLuSFileConfiguration(MCGPLuS owner, String filename){
		plugin = owner;
		
		myFile = new File(plugin.getDataFolder(), filename);
		if (myFile.exists()){
			// Load Config
			MCGPLuSUtil.loginfo("Loading configuration file " + plugin.getDataFolder() + filename);
			this.config = YamlConfiguration.loadConfiguration(myFile);
		} else {
			// Create Config
			MCGPLuSUtil.loginfo("Creating configuration file " + plugin.getDataFolder() + filename);
			// When the jar has no resource by that name, nothing is copied. A later save through a
			// defaulted getter or set writes the file.
			if (plugin.getResource(filename) != null){
				plugin.saveResource(filename, false);
			}
			this.config = YamlConfiguration.loadConfiguration(myFile);
		}
	}
	
	public void save(){
		// An IOException is printed and not rethrown, so callers cannot tell whether the write
		// succeeded.
		if (myFile != null){
			try{
				config.save(myFile);
			} catch (IOException e){
				e.printStackTrace();
			}
		}
	}
	
	public boolean getBoolean(String path, boolean def){
		// contains is checked because getBoolean cannot signal absence. A stored false counts as
		// present and is returned, not replaced.
		Boolean obj = config.contains(path) ? config.getBoolean(path) : null;
		if (obj == null){
			obj = def;
			config.set(path, obj);
			MCGPLuSUtil.logdebug("writing (boolean)" + path + " = " + obj);
			save();
		} else {
			MCGPLuSUtil.logdebug("reading (boolean)" + path + " = " + obj);
		}
		return obj;
	}
	
	public long getLong(String path, long def){
		// Same pattern as getBoolean: a stored 0 is kept, and only a missing key takes the
		// default.
		Long obj = config.contains(path) ? config.getLong(path) : null;
		if (obj == null){
			obj = def;
			config.set(path, obj);
			MCGPLuSUtil.logdebug("writing (Long)" + path + " = " + obj);
			save();
		} else {
			MCGPLuSUtil.logdebug("reading (Long)" + path + " = " + obj);
		}
		return obj;
	}
	
	public int getInt(String path, int def){
		Integer obj = config.contains(path) ? config.getInt(path) : null;
		if (obj == null){
			obj = def;
			config.set(path, obj);
			MCGPLuSUtil.logdebug("writing (Integer)" + path + " = " + obj);
			save();
		} else {
			MCGPLuSUtil.logdebug("reading (Integer)" + path + " = " + obj);
		}
		return obj;
	}
	
	public void set(String path, Object obj){
		config.set(path, obj);
		save();
		MCGPLuSUtil.logdebug("writing (String)" + path + " = " + obj);
	}
	
	public String getString(String path, String def){
		// Absence is taken from a null return. Example: reading locale-desc from a file without it
		// stores the given default and saves, so later reads return that stored text.
		String obj = config.getString(path);
		if (obj == null){
			obj = def;
			config.set(path, obj);
			MCGPLuSUtil.logdebug("writing (String)" + path + " = " + obj);
			save();
		} else {
			MCGPLuSUtil.logdebug("reading (String)" + path + " = " + obj);
		}
		return obj;
	}
	
	public List<?> getList(String path, List<?> def){
		List<?> obj = config.getList(path);
		if (obj == null){
			obj = def;
			config.set(path, obj);
			MCGPLuSUtil.logdebug("writing (List<?>)" + path + " = " + obj);
			save();
		} else {
			MCGPLuSUtil.logdebug("reading (List<?>)" + path + " = " + obj);
		}
		return obj;
	}
	
	public List<String> getListString(String path, List<String> def){
		// A stored list is returned through an unchecked cast to List<String>. A missing one is
		// replaced by def, stored and saved.
		Object obj = config.getList(path);
		if (obj == null){
			obj = def;
			config.set(path, obj);
			MCGPLuSUtil.logdebug("writing (List<String>)" + path + " = " + obj);
			save();
		} else {
			MCGPLuSUtil.logdebug("reading (List<String>)" + path + " = " + obj);
		}
		return (List<String>)obj;
	}
}
