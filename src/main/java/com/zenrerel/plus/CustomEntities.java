/*
 * Registers each custom entity class with the server and then puts it into the biome spawn lists,
 * using reflection for both. The first loop writes every CustomEntityType into four static maps
 * held by EntityTypes. The second loop walks BiomeBase.n and rewrites spawn entries that name a
 * type's NMS class. MCGPLuS calls this once, from onEnable.
 */
package com.zenrerel.plus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R2.BiomeBase;
import net.minecraft.server.v1_8_R2.EntityTypes;

public class CustomEntities{
	public static void registerEntities(){
		// Each type has its own try block, so a reflection failure for one type prints a stack
		// trace and the remaining types still get registered.
		for (CustomEntityType entity : CustomEntityType.values()){
			MCGPLuSUtil.logdebug("registering <" + entity.getName() + ", " + entity.getID() + ", " + entity.getCustomClass().getName() + ">");
			try{
				// The maps in fields c, d, e and f receive name to class, class to name, id to
				// class and class to id. Lookups in either direction then resolve to the custom
				// class.
				Class<?> en = EntityTypes.class;
				Method method = en.getDeclaredMethod("a");
				method.setAccessible(true);
				Field nameToClass = en.getDeclaredField("c");
				nameToClass.setAccessible(true);
				Field classToName = en.getDeclaredField("d");
				classToName.setAccessible(true);
				Field idToClass = en.getDeclaredField("e");
				idToClass.setAccessible(true);
				Field classToId = en.getDeclaredField("f");
				classToId.setAccessible(true);
				Field extraField = en.getDeclaredField("g");
				extraField.setAccessible(true);
				
				((Map)nameToClass.get(null)).put(entity.getName(), entity.getCustomClass());
				((Map)classToName.get(null)).put(entity.getCustomClass(), entity.getName());
				((Map)idToClass.get(null)).put(entity.getID(), entity.getCustomClass());
				((Map)classToId.get(null)).put(entity.getCustomClass(), entity.getID());
	        }
			catch (Exception e){
	            e.printStackTrace();
	        }
		}
		
		// Iteration stops at the first null entry of BiomeBase.n, so no entry after a gap is
		// visited.
		for (BiomeBase biomeBase : BiomeBase.n){
            if (biomeBase == null){
            	break;
            }

            // Each of these fields is read as a list of BiomeMeta. A missing field or a null value
            // throws inside the try, which skips only that field of that biome.
            for (String field : new String[]{"at", "au", "av", "aw"}) {
            	try{
            		Field mobListField = BiomeBase.class.getDeclaredField(field);
                    mobListField.setAccessible(true);
                    Object listValue = mobListField.get(biomeBase);
                    MCGPLuSUtil.logdebug("list.get(biomeBase) is a <" + listValue.getClass().getName() + ">");
                    
                    @SuppressWarnings("unchecked")
					List<BiomeBase.BiomeMeta> mobList = (List<BiomeBase.BiomeMeta>)mobListField.get(biomeBase);
                    for (BiomeBase.BiomeMeta meta : mobList) {
                        for (CustomEntityType entity : CustomEntityType.values()){
                            // The match uses equals on the class. Any meta.b that no
                            // CustomEntityType lists as its NMS class is left as it was.
                            if (entity.getNMSClass().equals(meta.b)){
                            	meta.b = entity.getCustomClass();
                            }
                        }
                    }
                }
            	catch (Exception e){
            		e.printStackTrace();
            	}
            }
        }
	}
}
