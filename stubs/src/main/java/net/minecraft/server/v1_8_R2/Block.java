// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.Block: a kind of block, named like minecraft:wool.
package net.minecraft.server.v1_8_R2;

public class Block {
	private final String name;

	public Block(String name) {
		this.name = name;
	}

	/** An entity touches this block: no stand-in block does anything then. */
	public void a(World world, BlockPosition position, IBlockData data, Entity entity) {
	}

	@Override
	public String toString() {
		return "Block{" + name + "}";
	}
}
