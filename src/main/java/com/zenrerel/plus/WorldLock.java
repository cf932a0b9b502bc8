/*
 * Keeps chosen worlds locked to day, night, storm or clear weather, and can align several worlds'
 * clocks. onLoadConfig reads tick windows and world-name lists and sets bRunOnce. The next onTick
 * call therefore applies weather and time sync once, and every onTick afterwards pushes always-day
 * and always-night worlds back to the start of their window when their time leaves it. The
 * instance registers itself for events, and onWeatherChangeEvent cancels weather changes that
 * would break a storm or sunny lock. onCommand serves a world time listing and a test that forces
 * storms in every world.
 */
package com.zenrerel.plus;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.PluginManager;

public class WorldLock implements MCGPLuSFeature
{
    /**
     * Windows in world-time ticks of the 24000-tick day cycle; TickRange treats both ends as
     * inclusive.
     */
    private long night_start = 15000;
    private long night_end   = 21000;
    private long day_start = 3000;
    private long day_end   = 9000;
    
    private Server server = null;
    private List<String> alwaysday = new ArrayList<String>();
    private List<String> alwaysnight = new ArrayList<String>();
    /**
     * The first name is the reference clock that every listed world is set to.
     */
    private List<String> synctime = new ArrayList<String>();
    private List<String> alwaysstorm = new ArrayList<String>();
    private List<String> alwayssunny = new ArrayList<String>();
    
    /**
     * One-shot flag for the weather and time-sync block in onTick, set again by each config load.
     */
    private boolean bRunOnce = true;
    public MCGPLuS plugin = null;
    
    public WorldLock(MCGPLuS mcgplus)
    {
        plugin = mcgplus;
        server = Bukkit.getServer();
        
        // Config is read before registration, so the lists are filled before the first weather
        // event reaches the handler.
        onLoadConfig(false);
        
        PluginManager pm = server.getPluginManager();
        pm.registerEvents(this, plugin);
    } //public WorldLock(MCGPLuS mcgplus)
    
    @Override
    public void onTick() 
    {
        // Stays 0 if the first sync world is not loaded, in which case every listed world is set
        // to time 0.
        long stime = 0;
        if( bRunOnce )
        {
            if( !alwaysstorm.isEmpty() )
            {
                for ( String n1 : alwaysstorm )
                {
                    World w = server.getWorld(n1);
                    if( w != null )
                    {
                        MCGPLuSUtil.logdebug( "Setting storm worlds " + w.getName() );
                        // Weather is set only on the first tick after a load; later attempts to
                        // clear it are left to onWeatherChangeEvent.
                        w.setThundering(true);
                        w.setStorm(true);
                    } //if( w != null )
                } //for ( String n1 : alwaysstorm )
            } 
            
            if( !alwayssunny.isEmpty() )
            {
                for ( String n1 : alwayssunny )
                {
                    World w = server.getWorld(n1);
                    if( w != null )
                    {
                        MCGPLuSUtil.logdebug( "Setting sunny worlds " + w.getName() );
                        w.setThundering(false);
                        w.setStorm(false);
                    } //if( w != null )
                } //for ( String n1 : alwayssunny )
            } 

            if( !synctime.isEmpty() )
            {
                // The first world is read before the loop so that all listed worlds, itself
                // included, get the same value.
                World w = server.getWorld(synctime.get(0));
                if( w != null )
                    stime = w.getTime();
                    
                for ( String n1 : synctime )
                {
                    w = server.getWorld(n1);
                    if( w != null )
                    {
                        MCGPLuSUtil.logdebug( w.getName() + " syncing time to " + stime );
                        w.setTime(stime);                        
                    } //if( w != null)
                }
            } //if( !synctime.isEmpty() )
            
            // Cleared so the weather and sync steps wait for the next config load, while the locks
            // below keep running every tick.
            bRunOnce = false;
        } //if( bRunOnce )
        
        
        /*
         * Day/night locks run after the one-time setup
         */
        for ( String n1 : alwaysday )
        {
            World w = server.getWorld(n1);
            // With the default window 3000..9000, a time of 9500 is reset to 3000 and a time of
            // 5000 is left alone, so the world replays the window repeatedly; unloaded worlds are
            // skipped.
            if( w != null && !TickRange( day_start, day_end, w.getTime() ))
            {
                MCGPLuSUtil.logdebug( w.getName() + " setting to daytime!" );
                w.setTime(day_start);
            }
        } //for ( String n1 : alwaysday )

        for ( String n2 : alwaysnight )
        {
            World w = server.getWorld(n2);
            // Same scheme with the night window: with 15000..21000, a time of 22000 is sent back
            // to 15000.
            if( w != null && !TickRange( night_start, night_end, w.getTime() ))
            {
                MCGPLuSUtil.logdebug( w.getName() + " setting to nighttime!" );
                w.setTime(night_start);
            }
        } //for ( String n2 : alwaysnight )
        
        return;
    } //public void onTick()
    
    
    
    @Override
    public void onLoadConfig(boolean bReload) 
    {
        // The lists are reassigned below, and bRunOnce is set so storm, sunny and sync settings
        // are applied again on the next tick.
        alwaysday = null;
        alwaysnight = null;
        alwaysstorm = null;
        alwayssunny = null;
        synctime = null;
        bRunOnce = true;
        MCGPLuSUtil.loginfo( "WorldLock loading configuration from MCGPLuS/config.yml..." );
        if( bReload )
            plugin.reloadConfig();       
        
        // Current values serve as fallbacks, so a reload without these keys keeps the previous
        // window.
        day_start = plugin.getConfigExt().getLong("worldlock.day-start", day_start);
        day_end = plugin.getConfigExt().getLong("worldlock.day-end", day_end);
        night_start = plugin.getConfigExt().getLong("worldlock.night-start", night_start);
        night_end = plugin.getConfigExt().getLong("worldlock.night-end", night_end);
 
        // A missing key yields an empty list, so the loops in onTick and the contains checks in
        // the event handler never see null after a load.
        synctime = plugin.getConfigExt().getListString("worldlock.sync-time.worlds",
                                                new ArrayList<String>());

        alwaysday = plugin.getConfigExt().getListString("worldlock.always-day",
                                                new ArrayList<String>());
        alwaysnight = plugin.getConfigExt().getListString("worldlock.always-night",
                                                new ArrayList<String>());  
        
        alwaysstorm = plugin.getConfigExt().getListString("worldlock.always-storm",
                new ArrayList<String>());  
        
        alwayssunny = plugin.getConfigExt().getListString("worldlock.always-sunny",
                new ArrayList<String>());     

        return;
    } //public void onLoadConfig(boolean bReload) 

    
    /**
     * HIGHEST priority runs after the lower priorities, so a cancellation by another listener is
     * already visible in isCancelled.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onWeatherChangeEvent(WeatherChangeEvent event)
    {
        MCGPLuSUtil.loginfo( "<WEATHER-CHANGE> " + event.getWorld().getName() );
        
        if( !event.isCancelled() )
        {
            MCGPLuSUtil.loginfo( "<WEATHER-CHANGE> event has not yet been cancelled!" );
            // A false target state is a change to clear weather; this branch guards storm-locked
            // worlds and cancels only while the world currently has a storm.
            if( !event.toWeatherState() )
            {
                MCGPLuSUtil.loginfo( "<WEATHER-CHANGE> toWeatherState() is TRUE" );
                if( alwaysstorm.contains(event.getWorld().getName() )) 
                {
                    if( event.getWorld().hasStorm() )
                    {
                        MCGPLuSUtil.loginfo( "<WEATHER-CHANGE> Cancelling weather event in " + event.getWorld().getName() + " to SUN." );
                        event.setCancelled( true );
                    } //if( event.getWorld().hasStorm() )
                    else // ( !event.getWorld().hasStorm() )
                        MCGPLuSUtil.loginfo( "<WEATHER-CHANGE> Allowing weather event in " + event.getWorld().getName() + " to STORM." );
                } //if( alwaysstorm.contains(event.getWorld().getName() )) 
                
            } //if( event.toWeatherState() )
            else
                MCGPLuSUtil.loginfo( "<WEATHER-CHANGE> toWeatherState() is FALSE" );
            
            // A true target state is a change to rain; this branch guards sunny-locked worlds and
            // cancels only while the world is currently clear.
            if( event.toWeatherState() )
            {
                MCGPLuSUtil.loginfo( "<WEATHER-CHANGE> toWeatherState() is TRUE" );
                if( alwayssunny.contains(event.getWorld().getName() )) 
                {
                    if( !event.getWorld().hasStorm() )
                    {
                        MCGPLuSUtil.loginfo( "<WEATHER-CHANGE> Cancelling weather event in " + event.getWorld().getName() + " to SUN." );
                        event.setCancelled( true );
                    } //if( !event.getWorld().hasStorm() )
                    else // ( event.getWorld().hasStorm() )
                        MCGPLuSUtil.loginfo( "<WEATHER-CHANGE> Allowing weather event in " + event.getWorld().getName() + " to SUN." );
                } //if( alwayssunny.contains(event.getWorld().getName() )) 
                
            } //if( event.toWeatherState() )
            else
                MCGPLuSUtil.loginfo( "<WEATHER-CHANGE> toWeatherState() is FALSE" );
        } //if( !event.isCancelled() )
        else 
            MCGPLuSUtil.loginfo( "<WEATHER-CHANGE> Event has already been cancelled!"  );        
    } //public void onWeatherChangeEvent(WeatherChangeEvent event)
    
    
    /**
     * Ignores its command arguments, lists every loaded world's time and always reports the
     * command as handled.
     */
    private boolean cmdTime(CommandSender sender, Command cmd, String label, String[] arguments)
    {
        MCGPLuSUtil.reply( sender, "The current world times are:");
        for ( World w : server.getWorlds() )
            MCGPLuSUtil.reply( sender, "- " + w.getName() + " = " + w.getTime() );
        
        return true;
    } //private boolean cmdTime(CommandSender sender, Command cmd, String label, String[] arguments)
    
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arguments)
    {
        boolean ret = false;
        // Matches only when "time" is the sole argument.
        if( !ret && arguments.length == 1 && arguments[0].equalsIgnoreCase("time"))
            ret = cmdTime( sender,  cmd,  label,  arguments);
        
        if( !ret && arguments.length == 1 && arguments[0].equalsIgnoreCase("test"))
        {
            for ( World w : server.getWorlds() )
            {
                MCGPLuSUtil.logdebug( w.getName() + " storm = " + w.hasStorm() + ", " + w.getWeatherDuration() +
                                      " / thunder = "  + w.isThundering() + ", " + w.getThunderDuration());
                // Forces rain and thunder in every loaded world for 20000 ticks each, not just the
                // sender's world.
                w.setStorm( true );
                w.setWeatherDuration(20000);
                w.setThundering(true);
                w.setThunderDuration(20000);
                
                // Console senders get the weather change but no lightning strike.
                if( !(sender instanceof Player) )
                    continue;
                final Player p = (Player) sender;
                // The player's eye coordinates, shifted 20 blocks on x and z, are used in every
                // world, not only the one the player is in.
                w.strikeLightning( new Location( w,  p.getEyeLocation().getX() + 20,
                                                                                                p.getEyeLocation().getY(),
                                                                                                p.getEyeLocation().getZ() + 20));
                
                
            } //for ( World w : server.getWorlds() )
            // Returns true once every world has been processed.
            return true;
        } //if( !ret && arguments.length == 1 && arguments[0].equalsIgnoreCase("test"))
        
        
        return ret;
    } //public boolean onCommand(CommandSender sender...)
    
    /**
     * Inclusive on both ends; with start greater than end, for example 21000 and 3000, no time
     * passes both checks, so a window cannot wrap past the end of the day.
     */
    private boolean TickRange(long start, long end, long time)
    {
        boolean retval = true;
        if ( time < start )
            retval = false;
        else if ( time > end )
            retval = false;

        return retval;
    } //private boolean TickRange(long start, long end, long time)
    
    @Override
    public boolean onInfo(CommandSender sender)
    {
        // Offers no info text, so the caller sees false.
        return false;
    } //public boolean onInfo(CommandSender sender)

    @Override
    public boolean onHelp(CommandSender sender)
    {
        // Offers no help text, so the caller sees false.
        return false;
    } //public boolean onHelp(CommandSender sender)

} //public class WorldLock implements MCGPLuSFeature
