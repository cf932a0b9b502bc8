/*
 * Pairs each of three mob kinds (zombie, skeleton, spider) with a name, a numeric id, the server's
 * entity class for that mob and a class from this package for the same mob. The constructor sets
 * the four values once per constant, and the getters only read them back.
 */
package com.zenrerel.plus;

import net.minecraft.server.v1_8_R2.EntityInsentient;
import net.minecraft.server.v1_8_R2.EntitySkeleton;
import net.minecraft.server.v1_8_R2.EntitySpider;
import net.minecraft.server.v1_8_R2.EntityZombie;

public enum CustomEntityType {
	ZOMBIE("Zombie", 54, EntityZombie.class, CustomEntityZombie.class),
	SKELETON("Skeleton", 51, EntitySkeleton.class, CustomEntitySkeleton.class),
	SPIDER("Spider", 52, EntitySpider.class, CustomEntitySpider.class);
	
	private String name;
	private int id;
	private Class<? extends EntityInsentient> nmsClass;
	private Class<? extends EntityInsentient> customClass;
	
	private CustomEntityType(String name, int id, Class<? extends EntityInsentient> nmsClass, Class<? extends EntityInsentient> customClass){
		this.name = name;
		this.id = id;
		this.nmsClass = nmsClass;
		this.customClass = customClass;
	}
	
	public String getName(){
		return name;
	}
	
	public int getID(){
		return id;
	}
	
	public Class<? extends EntityInsentient> getNMSClass(){
		return nmsClass;
	}
	
	public Class<? extends EntityInsentient> getCustomClass(){
		return customClass;
	}
}
