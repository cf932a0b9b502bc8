/*
 * Zombie subclass whose instances take turns between two attribute values and two names. When the
 * block under one corner of its box is wool, it zeroes its own motion. Two static toggles, shared
 * by every instance, flip on each construction and on each initAttributes call.
 * checkBlockCollisions visits every block in the box and turns a failing block callback into a
 * crash report.
 */
package com.zenrerel.plus;

import net.minecraft.server.v1_8_R2.BlockPosition;
import net.minecraft.server.v1_8_R2.CrashReport;
import net.minecraft.server.v1_8_R2.CrashReportSystemDetails;
import net.minecraft.server.v1_8_R2.EntityZombie;
import net.minecraft.server.v1_8_R2.GenericAttributes;
import net.minecraft.server.v1_8_R2.IBlockData;
import net.minecraft.server.v1_8_R2.ReportedException;
import net.minecraft.server.v1_8_R2.World;

public class CustomEntityZombie extends EntityZombie{
	/**
	 * Shared by all instances: true makes the next zombie constructed the fast one, and each
	 * construction flips it.
	 */
	static boolean fast1 = true;
	/**
	 * A separate toggle used only by initAttributes, so its alternation need not line up with
	 * fast1.
	 */
	static boolean fast2 = true;
	public CustomEntityZombie(World world){
		super(world);
		MCGPLuSUtil.logdebug("Creating CustomEntityZombie...");
		// Example: the first zombie built gets 2.0 and the name fastZombie, the second gets 0.1
		// and slowZombie, the third gets 2.0 again. Because this runs after super(world), it
		// replaces whatever value the attribute held when super returned.
		if (fast1){
			MCGPLuSUtil.logdebug("creating custom zombie to fast...");
			this.getAttributeInstance(GenericAttributes.d).setValue(2.0);
			fast1 = false;
			this.setCustomName("fastZombie");
		} else {
			MCGPLuSUtil.logdebug("creating custom zombie to slow...");
			this.getAttributeInstance(GenericAttributes.d).setValue(0.1);
			fast1 = true;
			this.setCustomName("slowZombie");
		}
		this.setCustomNameVisible(true);
	}
	@Override
	protected void initAttributes(){
    	super.initAttributes();
    	if (fast2){
    		MCGPLuSUtil.logdebug("setting custom zombie to fast...");
    		this.getAttributeInstance(GenericAttributes.d).setValue(1.0);
    		fast2 = false;
    	} else {
    		MCGPLuSUtil.logdebug("setting custom zombie to slow...");
    		this.getAttributeInstance(GenericAttributes.d).setValue(0.1);
    		fast2 = true;
    	}
    }
	
    protected void checkBlockCollisions(){
        // The 0.001 inset pulls both corners just inside the box. The loops below visit every
        // position from the first corner to the second, inclusive on each axis.
        BlockPosition blockposition = new BlockPosition(this.getBoundingBox().a + 0.001D, this.getBoundingBox().b + 0.001D, this.getBoundingBox().c + 0.001D);
        BlockPosition blockposition1 = new BlockPosition(this.getBoundingBox().d - 0.001D, this.getBoundingBox().e - 0.001D, this.getBoundingBox().f - 0.001D);
        // Only the block one below the first corner is checked, so wool under another part of a
        // wide box does not stop the zombie.
        IBlockData myiblockdata = this.world.getType(new BlockPosition(blockposition.getX(), blockposition.getY() - 1, blockposition.getZ()));
        // The match is on the block's toString text. On a match, all three motion components are
        // zeroed before the collision pass.
        if (myiblockdata.getBlock().toString().equals("Block{minecraft:wool}")){
            MCGPLuSUtil.logdebug("block: " + myiblockdata.getBlock().toString() + " bp: " + blockposition.getX() + " " + blockposition.getY() + " " + blockposition.getZ() + " bp1: " + blockposition1.getX() + " " + blockposition1.getY() + " " + blockposition1.getZ());
            this.motX = 0;
            this.motY = 0;
            this.motZ = 0;
        }
        // The collision pass runs only when the chunks between the two corners report loaded.
        // Otherwise no block is visited on this call.
        if (this.world.areChunksLoadedBetween(blockposition, blockposition1)){
            // Example: corners (10,64,5) and (10,65,5) give one x, two y and one z value, so two
            // positions are visited.
            for(int i = blockposition.getX(); i <= blockposition1.getX(); ++i){
                for(int j = blockposition.getY(); j <= blockposition1.getY(); ++j){
                    for(int k = blockposition.getZ(); k <= blockposition1.getZ(); ++k){
                        BlockPosition blockposition2 = new BlockPosition(i, j, k);
                        IBlockData iblockdata = this.world.getType(blockposition2);

                        try{
                            iblockdata.getBlock().a(this.world, blockposition2, iblockdata, this);
                        }
                        catch (Throwable throwable){
                            CrashReport crashreport = CrashReport.a(throwable, "Colliding entity with block");
                            CrashReportSystemDetails crashreportsystemdetails = crashreport.a("Block being collided with");
                            CrashReportSystemDetails.a(crashreportsystemdetails, blockposition2, iblockdata);
                            throw new ReportedException(crashreport);
                        }
                    }
                }
            }
        }
    }
}
