/*
 * Handles the rtp subcommand, which moves a player to a random spot inside a square around the
 * world origin. onCommand checks the sender type and permissions, then passes the target player to
 * cmdRandomTeleport. That method rejects worlds outside the allowed list and samples columns until
 * the top two blocks of one are not liquid or the retry budget runs out. It then schedules two
 * delayed tasks: the first teleports the player while flying, and the later one restores their
 * flight setting. onLoadConfig runs from the constructor and on reload, refreshing distances,
 * retries, delays and the world list from the plugin configuration.
 */
package com.zenrerel.plus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RandomTeleport implements MCGPLuSFeature
{
    private MCGPLuS plugin = null;
    
    Random rnd = null;
    /**
     * Half-widths of the sampling square; sampled coordinates fall in [-max, max-1] on each axis.
     */
    private int  max_x_distance = 1000;
    private int  max_z_distance = 1000;
    /**
     * Delays in server ticks from the command to the teleport task and to the restore task; delay2
     * must exceed delay1 or flight is restored before the teleport runs.
     */
    private int  delay1 = 100;
    private int  delay2 = 110;
    /**
     * Number of columns tried before giving up with no-safe-blocks.
     */
    private int  retry_limit = 10;
    Server server = null;
    String no_safe_blocks   = "no-safe-blocks --- undefined default string";
    String teleport_completed = "teleport-complete --- undefined default string";
    List<String> avoid_biomes = new ArrayList<String>();
    List<String> avoid_blocks = new ArrayList<String>();
    /**
     * An empty list lifts the world restriction in cmdRandomTeleport.
     */
    List<String> allowed_worlds = new ArrayList<String>(); 
    
    public RandomTeleport(MCGPLuS mcgplus)
    {        
        plugin = mcgplus;
        server = mcgplus.getServer(); 
        rnd = new Random();
        
        // These defaults are replaced by whatever onLoadConfig reads from
        // randomteleport.avoid-biomes.
        avoid_biomes.add( Biome.BEACH.name() );
        avoid_biomes.add( Biome.OCEAN.name() );
        avoid_biomes.add( Biome.DEEP_OCEAN.name() );
        avoid_biomes.add( Biome.SKY.name() );
        avoid_biomes.add( Biome.RIVER.name() );
        
        avoid_blocks.add(Material.WATER.name());
        avoid_blocks.add(Material.STATIONARY_WATER.name());
        avoid_blocks.add(Material.LAVA.name());
        avoid_blocks.add(Material.STATIONARY_LAVA.name());
        avoid_blocks.add(Material.FIRE.name());
        avoid_blocks.add(Material.EMPTY_MAP.name());

        // Runs after the field initializers, so any configured value overrides the hard-coded
        // defaults above.
        onLoadConfig( false );
    } //public RandomTeleport(MCGPLuS mcgplus)
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arguments)
    {
        // Stays false on permission denial, console misuse or unknown player, and becomes true
        // only when cmdRandomTeleport ran.
        boolean ret = false;
        int args = arguments.length;
        
        if( args >= 1 && (!ret) && ( arguments[0].equalsIgnoreCase("rtp")))
        {
            if( args == 1 && sender instanceof Player )
            {
                if( MCGPLuSUtil.permission(sender, "mcgplus.randomteleport.self"))
                    ret = cmdRandomTeleport( (Player) sender);                
                else
                    MCGPLuSUtil.replyLocale(sender, "not-permitted");
            } //if( args == 1 && sender instanceof Player )
            else if( args == 1 )
            {
                MCGPLuSUtil.replyLocale(sender, "not-from-console");
            } //else if( args == 1 )
            else
            {
                // With two or more arguments the second names the target and any further ones are
                // ignored; this path is also how the console teleports someone.
                Player player = server.getPlayer( arguments[1] );
                if( player == null )
                {
                    MCGPLuSUtil.replyLocale(sender, "player-not-found");
                }
                else 
                {
                    if( MCGPLuSUtil.permission(sender, "mcgplus.randomteleport.other"))
                    {
                        // The target is told before the attempt, so they get this message even
                        // when their world turns out not to be allowed.
                        MCGPLuSUtil.replyLocale(player, "player-teleport-by-console");
                        ret = cmdRandomTeleport(player);
                    }
                    else
                        MCGPLuSUtil.replyLocale(sender, "not-permitted");
                } //else
            } //else
        } //if( args >= 1 && (!ret) && ( arguments[0].equalsIgnoreCase("rtp")))
            
        return ret;
    } //public boolean onCommand(CommandSender sender...)

    @Override
    public void onTick() 
    {
        
    } //public void onTick() 


    @SuppressWarnings("unchecked")
    @Override
    public void onLoadConfig(boolean bReload)
    {
        MCGPLuSUtil.loginfo( "RandomTeleport loading configuration from MCGPLuS/config.yml..." );
        if( bReload )
            plugin.reloadConfig();     
        
        // The current field value is the fallback, so a missing key keeps the previous value, or
        // the initializer's value on first load.
        max_x_distance = plugin.getConfigExt().getInt("randomteleport.max-x-distance", max_x_distance);
        max_z_distance = plugin.getConfigExt().getInt("randomteleport.max-z-distance", max_z_distance);
        retry_limit = plugin.getConfigExt().getInt("randomteleport.retry-limit", retry_limit);
        
        delay1 = plugin.getConfigExt().getInt("randomteleport.debug.delay1", delay1);
        delay2 = plugin.getConfigExt().getInt("randomteleport.debug.delay2", delay2);

        // Replaced outright by the configured list, which may be null when the key is absent.
        avoid_biomes = (List<String>) plugin.getConfig().getList("randomteleport.avoid-biomes");    
        allowed_worlds = (List<String>) plugin.getConfig().getList("randomteleport.allowed-worlds");
        
        if( allowed_worlds != null )        
            for( String s : allowed_worlds )
                 MCGPLuSUtil.logdebug( "valid world = " + s );
        else
        {
            // An empty list makes cmdRandomTeleport apply no world restriction, as the log line
            // warns.
            allowed_worlds = new ArrayList<String>();
            MCGPLuSUtil.loginfo( "Unable to load list of valid worlds - RandomTeleport permited in all worlds!!" );
        } //else
         
        return;
    } //    public void onLoadConfig()


    private boolean cmdRandomTeleport(Player p)
    {
        final Player player = p;
        final Random r = new Random();
        final World w = p.getWorld();
        
        if( !allowed_worlds.isEmpty() && !allowed_worlds.contains( w.getName() ) )
        {
            MCGPLuSUtil.replyLocale( p, "world-not-allowed" );
            // Returns true even on refusal, so onCommand reports the command as handled.
            return true;
        }

        // Counts remaining attempts; with the default of 10, at most 10 columns are sampled.
        int retry = retry_limit; 
        int x; final int finalX;
        int z; final int finalZ;

        MCGPLuSUtil.replyLocale( p, "teleport-begin" );

        /*
         * Find a new location that is on land and not in the water.    
         * 
         * TODO: most likely need to make sure that it's not going to land in a biome 
         * that will cause them to drown/burn immediately upon teleporting. 
         */ 
        do
        {
            MCGPLuSUtil.replyLocale( p, "teleport-wait" );

            // Worked example with max_x_distance 1000: nextInt(2000) gives 0..1999, and
            // subtracting 1000 gives -1000..999. A zero or negative distance makes nextInt throw.
            x = r.nextInt( max_x_distance << 1 ) - max_x_distance ;
            z = r.nextInt( max_z_distance << 1 ) - max_z_distance ;
            
            // The y of 127 only picks the chunk; load(true) generates the chunk if needed so
            // getHighestBlockAt reads real terrain.
            Chunk c = w.getChunkAt( new Location(w, x, 127, z) ); 
            c.load( true );
            
        } while( (w.getHighestBlockAt( x,  z).isLiquid()
                            || w.getHighestBlockAt( x,  z).getRelative(BlockFace.DOWN).isLiquid()) &&
                    (--retry != 0 ) );

        // The loop exits on a column whose top block and the block beneath are not liquid, and the
        // short-circuit then skips the decrement so retry stays above zero. It also exits when the
        // last allowed attempt was still liquid, which drives retry to exactly zero.
        if( retry == 0 )
        {
            MCGPLuSUtil.replyLocale( p, "no-safe-blocks" );
            return true;
        }

        // Captured before it is overwritten so the second task can put the player's own setting
        // back.
        final boolean allow = p.getAllowFlight();
        // Enabled first so that setFlying(true) in the first task is permitted.
        p.setAllowFlight( true );
        
        // Effectively final copies, needed because the anonymous Runnables capture them.
        finalX = x;
        finalZ = z;
        
        /*
         * Let them 'fly' to the safe spot, then restore their flight
         * setting in a later task.
         */
        Bukkit.getScheduler().runTaskLater(plugin, new Runnable()
        {

            @Override
            public void run()
            {
                player.setFlying(true);
                // The highest block is looked up again when the task runs; the target is that
                // block's own location at its corner coordinates.
                player.teleport( 
                            w.getHighestBlockAt(finalX, finalZ).getLocation()
                        );
            } //public void run()
            
        }, delay1);

        
        Bukkit.getScheduler().runTaskLater(plugin, new Runnable()
        {
            @Override
            public void run()
            {
                player.setFlying(false);
                // Restores the flag saved before the command and leaves the player not flying,
                // whatever their state was beforehand.
                player.setAllowFlight(allow);
                MCGPLuSUtil.replyLocale( player, "teleport-done" );
            } //public void run()
            
        }, delay2);
        
        return true;
    } //private boolean cmdRandomTeleport(Player p)


    @Override
    public boolean onInfo(CommandSender sender)
    {
        // Offers no info text, so the caller sees false.
        return false;
    }

    @Override
    public boolean onHelp(CommandSender sender)
    {
        return false;
    }
        
} //public class RandomTeleport implements MCGPLuSFeature
