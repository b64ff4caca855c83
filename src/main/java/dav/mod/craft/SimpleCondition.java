/*
 * Recipe condition that is also its own serializer. Reading any JSON returns this same object and
 * writing emits nothing, so every recipe that names this ID gets the boolean fixed at
 * construction.
 */
package dav.mod.craft;

import com.google.gson.JsonObject;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

public class SimpleCondition implements IConditionSerializer<ICondition>, ICondition
{
	private final ResourceLocation ID;
	
	/**
	 * Captured once as a plain boolean, so test() keeps returning this value even if its source
	 * changes later.
	 */
	private final boolean Value;
	
	public SimpleCondition(ResourceLocation id, boolean value)
	{
		this.ID = id;
		this.Value = value;
	}
	
	@Override
	public void write(JsonObject json, ICondition value){}
	
	@Override
	public ICondition read(JsonObject json) { return this; }
	
	@Override
	public ResourceLocation getID() { return ID; }

	@Override
	public boolean test() { return Value; }
}
