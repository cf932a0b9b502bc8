/*
 * Skeleton subclass that behaves as the base class apart from a debug log line when it is created.
 */
package com.zenrerel.plus;

import net.minecraft.server.v1_8_R2.EntitySkeleton;
import net.minecraft.server.v1_8_R2.World;

public class CustomEntitySkeleton extends EntitySkeleton{
	public CustomEntitySkeleton(World world){
		super(world);
		MCGPLuSUtil.logdebug("Creating CustomEntitySkeleton...");
	}
}
