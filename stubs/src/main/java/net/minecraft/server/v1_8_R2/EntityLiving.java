// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.EntityLiving: a mob with attributes (only the movement
// speed, GenericAttributes.d) that walks along +x at its speed each tick.
package net.minecraft.server.v1_8_R2;

import java.util.HashMap;
import java.util.Map;

public class EntityLiving extends Entity {
	private final Map<String, AttributeInstance> attributes = new HashMap<String, AttributeInstance>();

	public EntityLiving(World world) {
		super(world);
		initAttributes();
	}

	protected void initAttributes() {
		attributes.put(GenericAttributes.d, new AttributeInstance(0.25));
	}

	public AttributeInstance getAttributeInstance(String attribute) {
		return attributes.get(attribute);
	}

	@Override
	public void tick() {
		motX = getAttributeInstance(GenericAttributes.d).getValue();
		motY = 0;
		motZ = 0;
		checkBlockCollisions();
		setPosition(locX + motX, locY + motY, locZ + motZ);
	}
}
