/*
 * Contract that each optional plugin feature implements, so MCGPLuS can forward config reloads,
 * unhandled commands, help and ticks to it.
 */
package com.zenrerel.plus;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public interface MCGPLuSFeature extends CommandExecutor, Listener {
	public void onLoadConfig(boolean bReload);
	/**
	 * Returning true claims the command, and MCGPLuS stops asking later features.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args);
	public boolean onInfo(CommandSender sender);
	public boolean onHelp(CommandSender sender);
	public void onTick();
}
