/*
 * Spider subclass that only adds a debug log line when it is created.
 */
package com.zenrerel.plus;

import net.minecraft.server.v1_8_R2.EntitySpider;
import net.minecraft.server.v1_8_R2.World;

public class CustomEntitySpider extends EntitySpider{
	public CustomEntitySpider(World world){
		super(world);
		MCGPLuSUtil.logdebug("Creating CustomEntitySpider...");
	}
}
