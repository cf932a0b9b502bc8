/*
 * Logs each player login attempt at info level. The constructor registers the listener with the
 * plugin manager itself, so creating it is all the setup needed.
 */
package com.zenrerel.plus;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;

public class MCGPLuSListener implements Listener {
	public MCGPLuSListener(MCGPLuS plugin, Server server){
		PluginManager pm = server.getPluginManager();
		pm.registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onLogin(PlayerLoginEvent event){
		MCGPLuSUtil.loginfo("<PLAYER> " + event.getPlayer().getName() + " is logging in!");
	}
}
