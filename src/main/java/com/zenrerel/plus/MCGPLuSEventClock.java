package com.zenrerel.plus;

import org.bukkit.Bukkit;

/**
 * Calls the plugin's onTick on the main thread every 100 ticks, first after 100; scheduling starts
 * as soon as this object is constructed.
 */
public class MCGPLuSEventClock implements Runnable {
	private int start = 100;
	private int repeat = 100;
	MCGPLuS plugin = null;
	
	public MCGPLuSEventClock(MCGPLuS owner){
		//record the plugin instance for callbacks
		plugin = owner;
		
		//start timer delayed by 'start' ticks, repeating every 'repeat' ticks
		Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, start, repeat);
	}

	@Override
	public void run(){
		//let the appropriate code know a tick event has happened
		plugin.onTick();
	}
}
