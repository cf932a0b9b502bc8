/*
 * Starts the plug-in, then checks through reflection on the server's internals that each custom
 * mob type is registered by name and id and fills every biome's spawn list. It also checks that
 * two summoned zombies get their own names and speeds, and that the one on wool doesn't move over
 * 20 ticks.
 */
package com.zenrerel.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R2.BiomeBase;
import net.minecraft.server.v1_8_R2.EntityTypes;
import net.minecraft.server.v1_8_R2.EntityZombie;
import net.minecraft.server.v1_8_R2.GenericAttributes;

import org.bukkit.craftbukkit.v1_8_R2.CraftWorld;
import org.junit.Test;

public class CustomEntitiesTest extends HostTest {
	/**
	 * Reads a non-public field by reflection; pass null as of for a static field, as with the maps
	 * of EntityTypes.
	 */
	private static Object field(Class<?> type, String name, Object of) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(of);
	}
	
	@Test
	public void enableRegistersTheCustomMobsByNameIdAndBiome() throws Exception {
		start();
		for (CustomEntityType type : CustomEntityType.values()){
			// In the stub registry c maps a mob name to its class and e an id to its class; both
			// must now give the custom class.
			assertEquals(type.getCustomClass(), ((Map<?, ?>)field(EntityTypes.class, "c", null)).get(type.getName()));
			assertEquals(type.getCustomClass(), ((Map<?, ?>)field(EntityTypes.class, "e", null)).get(type.getID()));
		}
		for (BiomeBase biome : BiomeBase.n){
			List<?> spawns = (List<?>)field(BiomeBase.class, "at", biome);
			for (Object meta : spawns){
				// Every entry in every biome's at list must be a com.zenrerel.plus.CustomEntity
				// class, so none of the stub's plain zombie, skeleton or spider entries is left.
				assertTrue(((BiomeBase.BiomeMeta)meta).b.getName().startsWith("com.zenrerel.plus.CustomEntity"));
			}
		}
	}
	
	@Test
	public void zombiesAreFastThenSlowAndStandStillOnWool() throws Exception {
		start();
		// The first zombie lands on the wool set at 0 63 0. The second lands on grass: at x 10 and
		// z 10 the chunk test gives floorMod(3*0+0, 4) = 0, which is not ocean.
		type("setblock 0 63 0 wool", "summon Zombie 0.5 64 0.5", "summon Zombie 10.5 64 10.5");
		List<?> mobs = ((CraftWorld)server.getWorld("world")).getHandle().entities;
		// The world lists entities in the order they were added, so index 0 is the zombie summoned
		// at x 0.5.
		EntityZombie fast = (CustomEntityZombie)mobs.get(0);
		EntityZombie slow = (CustomEntityZombie)mobs.get(1);
		assertEquals("fastZombie", fast.getCustomName());
		assertEquals(2.0, fast.getAttributeInstance(GenericAttributes.d).getValue(), 0);
		assertEquals("slowZombie", slow.getCustomName());
		assertEquals(0.1, slow.getAttributeInstance(GenericAttributes.d).getValue(), 0);
		tick(20);
		// The stub's mob adds its speed to locX on each tick. The fast zombie on wool stays at
		// 0.5, while the slow one walks 20 × 0.1 = 2 blocks to 12.5; the tolerance absorbs the
		// rounding of summing 0.1.
		assertEquals(0.5, fast.locX, 0);
		assertEquals(12.5, slow.locX, 1e-9);
	}
}
