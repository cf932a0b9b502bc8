/*
 * Plugin entry point. It loads config and locale, sets up logging, the login listener, the tick
 * clock and the optional features, and handles the mcg and mcgplus commands. Command dispatch,
 * help, ticks and config reloads all pass through to one shared features list. onEnable order
 * matters: MCGPLuSUtil needs its logger before any log call, and the locale file name is only
 * known once config has loaded.
 */
package com.zenrerel.plus;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.mcstats.Metrics;

public class MCGPLuS extends JavaPlugin {
	private MCGPLuSFileConfiguration config = null;
	/**
	 * Filled only in onEnable, according to the enable flags. Changing a flag on reload neither
	 * adds nor removes a feature.
	 */
	private List<MCGPLuSFeature> features = new ArrayList<MCGPLuSFeature>();
	private WorldLock worldlock = null;
	private RandomTeleport rtp = null;
	private Metrics metrics = null;
	private MCGPLuSUtil util = null;
	private MCGPLuSEventClock events = null;
	private MCGPLuSListener mylistener = null;
	
	/**
	 * onLoadConfig writes these defaults into config.yml whenever the matching key is absent.
	 */
	private String locale_file = "locale_en.yml";
	private String loglevel = "ALL";
	private String locale_desc = "No description available.";
	private MCGPLuSFileConfiguration locale = null;
	private boolean enable_randomteleport = true;
	private boolean enable_worldlock = true;
	

	@Override
	public void onEnable(){
		// This must come first, because the constructor stores the static logger that every
		// MCGPLuSUtil log call uses.
		util = new MCGPLuSUtil(getLogger());
		MCGPLuSUtil.loginfo("Enabling ZenreRel-Plus (MCGPLuS)" + this.getDescription());
		
		config = new MCGPLuSFileConfiguration(this, "config.yml");
		// This runs while features is still empty, so the features added below get no onLoadConfig
		// call during enable.
		this.onLoadConfig(true);
		
		// Uses the locale_file value just read from config, and must come before setLocale and the
		// first localString call.
		locale = new MCGPLuSFileConfiguration(this, locale_file);
		locale_desc = locale.getString("locale-desc", locale_desc);
		MCGPLuSUtil.setLocale(locale);
		MCGPLuSUtil.loginfo(String.format(MCGPLuSUtil.localString("log-level"), MCGPLuSUtil.loglevel(loglevel)));
		
		MCGPLuSUtil.loginfo("Instantiating listener...");
		mylistener = new MCGPLuSListener(this, getServer());
		MCGPLuSUtil.loginfo("Done instantiating listener...");
		
		// Schedules onTick on the server thread, first after 100 ticks and then every 100 ticks.
		events = new MCGPLuSEventClock(this);
		
		if (enable_worldlock){
			worldlock = new WorldLock(this);
			features.add(worldlock);
		}
		
		if (enable_randomteleport){
			rtp = new RandomTeleport(this);
			features.add(rtp);
		}
		
		CustomEntities.registerEntities();
		
		try{
			metrics = new Metrics(this);
			metrics.start();
		}
		catch (Exception e){
			// A Metrics failure is logged and enable carries on.
			MCGPLuSUtil.logerror("Unable to connect with MCSTATS");
			if (e.getMessage() != null){
				MCGPLuSUtil.logerror(e.getMessage());
			}
		}
	}
	
	@Override
	public void onDisable(){
		MCGPLuSUtil.loginfo("Disabling ZenreRel-Plus (MCGPLuS)");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args){
		boolean retval = false;
		if (cmd.getName().equalsIgnoreCase("mcg") || cmd.getName().equalsIgnoreCase("mcgplus")){
			// With no arguments, help appears here and again at the end when the sender has the
			// help permission, because feature dispatch still runs with an empty args array.
			if (args.length == 0){
				// No arguments given so do a /mcg help
				if (MCGPLuSUtil.permission(sender, "mcgplus.commands.help")){
					onHelp(sender);
				}
			}
			
			if (args.length >= 1){
				MCGPLuSUtil.logtrace("Processing command " + args[0]);
				// Each check tests the permission first, so a sender who lacks it falls through to
				// feature dispatch and the trailing help. Reload re-reads config.yml but not the
				// locale file.
				if (MCGPLuSUtil.permission(sender, "mcgplus.commands.reload") && args[0].equalsIgnoreCase("reload")){
					config = new MCGPLuSFileConfiguration(this, "config.yml");
					this.onLoadConfig(true);
					return true;
				}
				
				if (MCGPLuSUtil.permission(sender, "mcgplus.commands.info") && args[0].equalsIgnoreCase("info")){
					onInfo(sender);
					return true;
				}
				
				if (MCGPLuSUtil.permission(sender, "mcgplus.commands.help") && (args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("?"))){
					onHelp(sender);
					return true;
				}
				
				if (MCGPLuSUtil.permission(sender, "mcgplus.commands.loglevel") && args[0].equalsIgnoreCase("loglevel")){
					// Example: "loglevel FINE" sets FINE, a bare "loglevel" only reports, and
					// "loglevel FINE x" is rejected. The level in force is then saved to config,
					// and one sample message is logged at each listed level.
					if (args.length > 2){
						// Incorrect number of arguments
						MCGPLuSUtil.replyLocale(sender, "log-level-error");
					} else {
						if (args.length == 2){
							// Either loglevel or loglevel name given
							MCGPLuSUtil.loglevel(args[1]);
						}
						
						// Print current status
						String now = MCGPLuSUtil.loglevel();
						getConfigExt().set("loglevel", now);
						MCGPLuSUtil.replyLocale(sender, "log-level", now);
						String helpmsg = "";
						for (String s : MCGPLuSUtil.logchoices()){
							helpmsg = helpmsg + s + " ";
						}
						MCGPLuSUtil.replyLocale(sender, "log-level-choices", helpmsg);
						for (Level lvl : MCGPLuSUtil.loglevels()){
							MCGPLuSUtil.log(lvl, lvl.getName() + " messages are enabled.");
						}
					}
					
					return true;
				}
			}
			
			// Once a feature returns true, no later feature is asked.
			if (retval == false){
				// Any commands not handled, pass them onto the features
				for (MCGPLuSFeature f : features){
					if (retval == false){
						retval = f.onCommand(sender, cmd, CommandLabel, args);
					}
				}
			}
			
			// Help follows every unhandled subcommand, and also follows one that a feature
			// handled.
			if (MCGPLuSUtil.permission(sender, "mcgplus.commands.help")){
				// Follow up with the help text
				onHelp(sender);
			}
		}
		return retval;
	}
	
	public boolean onHelp(CommandSender sender){
		MCGPLuSUtil.replyLocale(sender, "help-line-1");
		MCGPLuSUtil.replyLocale(sender, "help-line-2");
		MCGPLuSUtil.replyLocale(sender, "help-line-3");
		MCGPLuSUtil.replyLocale(sender, "help-line-4");
		MCGPLuSUtil.replyLocale(sender, "help-line-5");
		for (MCGPLuSFeature feature : features){
			feature.onHelp(sender);
		}
		return true;
	}
	
	/**
	 * MCGPLuSEventClock calls this every 100 ticks, and it forwards to each feature in list order.
	 */
	public void onTick(){
		for (MCGPLuSFeature feature : features){
			feature.onTick();
		}
	}
	
	/**
	 * Each setting is read with its current value as the default, so absent keys are written back
	 * to config.yml. The log level is applied immediately, and bReload is passed to the features
	 * unchanged.
	 */
	public void onLoadConfig(boolean bReload){
		MCGPLuSUtil.loginfo("MCGPLuS loading configuration from MCGPLuS/config.yml...");
		locale_file = getConfigExt().getString("locale-file", locale_file);
		enable_worldlock = getConfigExt().getBoolean("enable-worldlock", enable_worldlock);
		enable_randomteleport = getConfigExt().getBoolean("enable-randomteleport", enable_randomteleport);
		loglevel = getConfigExt().getString("loglevel", loglevel);
		MCGPLuSUtil.loglevel(loglevel);
		
		for (MCGPLuSFeature f : features){
			f.onLoadConfig(bReload);
		}
	}
	
	public boolean onInfo(CommandSender sender){
		MCGPLuSUtil.reply(sender, "----- MCGPLuS Configuration -----");
		MCGPLuSUtil.reply(sender, "locale-file: " + locale_file);
		MCGPLuSUtil.reply(sender, "locale-desc: " + locale_desc);
		MCGPLuSUtil.reply(sender, "loglevel: " + loglevel);
		for (MCGPLuSFeature feature : features){
			feature.onHelp(sender);
		}
		return true;
	}
	
	public MCGPLuSFileConfiguration getConfigExt(){
		return config;
	}
	
	public MCGPLuSFileConfiguration getLocale(){
		return locale;
	}
}
