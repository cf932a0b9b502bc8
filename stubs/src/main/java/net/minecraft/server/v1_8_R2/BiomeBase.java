// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.BiomeBase: n holds a few biomes; each spawns zombies,
// skeletons and spiders (its list at; au, av and aw, the other kinds of mob, are empty).
package net.minecraft.server.v1_8_R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BiomeBase {
	public static class BiomeMeta {
		public Class<? extends EntityInsentient> b;

		public BiomeMeta(Class<? extends EntityInsentient> b) {
			this.b = b;
		}
	}

	public static final BiomeBase[] n = {new BiomeBase(), new BiomeBase(), new BiomeBase()};

	protected List<BiomeMeta> at = new ArrayList<BiomeMeta>(Arrays.asList(new BiomeMeta(EntityZombie.class),
			new BiomeMeta(EntitySkeleton.class), new BiomeMeta(EntitySpider.class)));
	protected List<BiomeMeta> au = new ArrayList<BiomeMeta>();
	protected List<BiomeMeta> av = new ArrayList<BiomeMeta>();
	protected List<BiomeMeta> aw = new ArrayList<BiomeMeta>();
}
