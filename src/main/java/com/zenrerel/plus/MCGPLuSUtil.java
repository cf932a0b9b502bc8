/*
 * Static logging, locale and permission helpers shared by the whole plugin. The constructor and
 * setLogger fill the static logger that every log method uses, so one of them must run before any
 * logging. Locale strings are read from the file given to setLocale, then served from a cache.
 */
package com.zenrerel.plus;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;

public class MCGPLuSUtil {
	static String pluginName = "MCGPLuSGen";
	/**
	 * Display names in the same order as loglevels.
	 */
	private static final String[] logchoices = {Level.SEVERE.getName(), Level.WARNING.getName(), Level.INFO.getName(), Level.FINE.getName(), Level.FINER.getName(), Level.FINEST.getName(), Level.CONFIG.getName()};
	private static final Level[] loglevels = {Level.SEVERE, Level.WARNING, Level.INFO, Level.FINE, Level.FINER, Level.FINEST, Level.CONFIG};
	private static MCGPLuSFileConfiguration locale = null;
	private static Logger logger = null;
	/**
	 * Resolved strings, never cleared, so a later setLocale does not change keys that were already
	 * read.
	 */
	private static final HashMap<String, String> mapLocale = new HashMap<String, String>();
	
	public MCGPLuSUtil(Logger newLogger){
		logger = newLogger;
	}
	
	public static String localString(String key){
		String ret = mapLocale.get(key);
		MCGPLuSUtil.logtrace("mapLocale of <" + key + " found <" + ret + ">");
		// Example: for a key missing from the locale file, getString writes the key itself as the
		// text and saves, so help-line-1 shows as help-line-1 until edited. With no locale, the
		// key comes back uncached and the error is logged on every call.
		if (ret == null){
			if (locale != null){
				ret = locale.getString(key, key);
				mapLocale.put(key, ret);
			} else {
				MCGPLuSUtil.logerror("No locale file found!");
				ret = key;
			}
		}
		return ret;
	}
	
	public static void log(Level lvl, String text){
		logger.log(lvl, text);
	}
	
	public static void logerror(String text){
		logger.severe(text);
	}
	
	public static void logwarn(String text){
		logger.warning(text);
	}
	
	public static void loginfo(String text){
		logger.info(text);
	}
	
	/**
	 * Debug maps to FINE, debug2 to CONFIG, trace to FINER and verbose to FINEST. CONFIG ranks
	 * above FINE, so debug2 output can appear where debug output does not.
	 */
	public static void logdebug(String text){
		logger.fine(text);
	}
	
	public static void logdebug2(String text){
		logger.config(text);
	}
	
	public static void logtrace(String text){
		logger.finer(text);
	}
	
	public static void logverbose(String text){
		logger.finest(text);
	}
	
	public static String loglevel(){
		return logger.getLevel().getName();
	}
	
	public static String loglevel(String name){
		String was = logger.getLevel().getName();
		try{
			// Level.parse also takes numeric values, such as 800 for INFO. An unknown name logs
			// the parse error and keeps the current level. The return value is the level in force
			// before the call.
			Level now = Level.parse(name.toUpperCase());
			logger.setLevel(now);
		} catch (Exception e){
			MCGPLuSUtil.logerror(e.getMessage());
		}
		return was;
	}
	
	public static Level[] loglevels(){
		return loglevels;
	}
	
	public static String[] logchoices(){
		return logchoices;
	}
	
	public static void reply(CommandSender sender, String msg){
		sender.sendMessage(msg);
	}
	
	public static void replyLocale(CommandSender sender, String key){
		String msg = MCGPLuSUtil.localString(key);
		sender.sendMessage(msg);
	}
	
	/**
	 * The localized text serves as a String.format pattern, with value as its single argument.
	 */
	public static void replyLocale(CommandSender sender, String key, String value){
		String msg = MCGPLuSUtil.localString(key);
		msg = String.format(msg, value);
		sender.sendMessage(msg);
	}
	
	public static boolean permission(CommandSender requester, String permission){
		boolean ret = false;
		MCGPLuSUtil.logdebug("testing permission: " + permission);
		
		// Operators pass every check, and other senders need the named permission.
		if (ret == false){
			ret = requester.isOp();
		}
		
		if (ret == false){
			ret = requester.hasPermission(permission);
		}
	
		return ret;
	}
	
	public static void setLogger(Logger newLogger){
		logger = newLogger;
	}
	
	public static void setLocale(MCGPLuSFileConfiguration newLocale){
		locale = newLocale;
	}
}
