// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.EntityTypes: the mobs by name and id (c name to class,
// d class to name, e id to class, f class to id, g name to id); a() registers Minecraft 1.8's zombie, skeleton
// and spider. The stand-in server makes a mob by its name here.
package net.minecraft.server.v1_8_R2;

import java.util.HashMap;
import java.util.Map;

public class EntityTypes {
	private static final Map<String, Class<? extends Entity>> c = new HashMap<String, Class<? extends Entity>>();
	private static final Map<Class<? extends Entity>, String> d = new HashMap<Class<? extends Entity>, String>();
	private static final Map<Integer, Class<? extends Entity>> e = new HashMap<Integer, Class<? extends Entity>>();
	private static final Map<Class<? extends Entity>, Integer> f = new HashMap<Class<? extends Entity>, Integer>();
	private static final Map<String, Integer> g = new HashMap<String, Integer>();

	static {
		a();
	}

	private static void a() {
		a(EntityZombie.class, "Zombie", 54);
		a(EntitySkeleton.class, "Skeleton", 51);
		a(EntitySpider.class, "Spider", 52);
	}

	private static void a(Class<? extends Entity> type, String name, int id) {
		c.put(name, type);
		d.put(type, name);
		e.put(id, type);
		f.put(type, id);
		g.put(name, id);
	}

	public static Entity createEntityByName(String name, World world) throws ReflectiveOperationException {
		return c.get(name).getConstructor(World.class).newInstance(world);
	}
}
