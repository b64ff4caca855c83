/*
 * A data condition whose test result comes from a supplied boolean, such as a config value, read
 * again on each test.
 */
package dav.mod.craft;

import com.mojang.serialization.MapCodec;

import java.util.function.BooleanSupplier;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.common.conditions.ICondition;

public final class ConfigCondition implements ICondition {
 private final BooleanSupplier value;
 private final MapCodec<ConfigCondition> codec;

 /**
  * The type identifier is accepted but not stored.
  */
 public ConfigCondition(Identifier ignoredType, BooleanSupplier value) {
  this.value = value;
  // A unit codec bound to this exact instance, so decoding yields this object and encoding writes
  // no fields.
  this.codec = MapCodec.unit(this);
 }

 @Override
 public boolean test(IContext context) {
  return value.getAsBoolean();
 }

 @Override
 public MapCodec<ConfigCondition> codec() {
  return codec;
 }
}
