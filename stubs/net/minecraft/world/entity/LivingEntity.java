// Plain stand-in for the game's living entity (not the game's code): health and damage, effects, equipment.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private float health = 20.0F;
	private float maxHealth = 20.0F;
	private DamageSource lastDamageSource;
	private final List<MobEffectInstance> effects = new ArrayList<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

	protected LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
	}

	public float getHealth() { return health; }
	public float getMaxHealth() { return maxHealth; }
	public void setHealth(float value) { health = Math.max(0, Math.min(maxHealth, value)); }

	public DamageSource getLastDamageSource() { return lastDamageSource; }

	public void heal(float amount) {
		setHealth(health + amount);
	}

	@Override
	public boolean isPickable() {
		return true;
	}

	/** Takes damage and keeps its source; at zero health the entity dies and drops its loot. */
	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// Every hit lands in full, with no armour, resistance or invulnerability time, unlike the
		// game's.
		if (health <= 0) return false;
		lastDamageSource = source;
		setHealth(health - amount);
		if (health <= 0) level().killEntity(this);
		return true;
	}

	/**
	 * Appends even when the effect is already active, where the game merges a repeat into the one
	 * active instance.
	 */
	public boolean addEffect(MobEffectInstance effect) {
		return effects.add(effect);
	}

	public void removeAllEffects() {
		effects.clear();
	}

	public List<MobEffectInstance> getActiveEffects() {
		return effects;
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemInHand(InteractionHand.MAIN_HAND);
	}
}
