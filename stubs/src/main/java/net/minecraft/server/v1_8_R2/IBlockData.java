// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.IBlockData: the block at a place.
package net.minecraft.server.v1_8_R2;

public class IBlockData {
	private final Block block;

	public IBlockData(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
