/*
 * Defines an armor material entirely from constructor values. Durability for a slot is a fixed
 * per-slot base times the damage factor. Defense for a slot is read from the given array. The
 * repair ingredient is built from its supplier on first request and cached after that.
 */
package dav.mod.objects.item.armor;

import java.util.function.Supplier;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.LazyLoadBase;
import net.minecraft.util.SoundEvent;

public class ArmorMaterialBuilder implements IArmorMaterial
{
	/**
	 * This is indexed by slot index, in the order feet, legs, chest, head. For example, a factor
	 * of 5 gives chest armor 16 * 5 = 80 durability.
	 */
	private static final int[] MAX_DAMAGE_ARRAY = new int[] {13, 15, 16, 11};
	private final String Name;
	private final int MaxDamageFactor;
	/**
	 * This needs an entry for each of the four slot indices, in the same order as
	 * MAX_DAMAGE_ARRAY.
	 */
	private final int[] DamageReduction;
	private final int Enchantability;
	private final SoundEvent Sound;
	private final float Toughness;
	private final LazyLoadBase<Ingredient> RepairMaterial;
	
	public ArmorMaterialBuilder(String Name, int Damage, int[] DamageReduction, int Enchantability,
			SoundEvent Sound, float Toughness, Supplier<Ingredient> Item)
	{
		this.Name = Name;
		this.MaxDamageFactor = Damage;
		this.DamageReduction = DamageReduction;
		this.Enchantability = Enchantability;
		this.Sound = Sound;
		this.Toughness = Toughness;
		// The supplier is only called the first time the repair ingredient is requested.
		this.RepairMaterial = new LazyLoadBase<>(Item);
	}

	@Override
	public int func_200896_a(EquipmentSlotType SlotIn)
	{
		return MAX_DAMAGE_ARRAY[SlotIn.func_188454_b()] * this.MaxDamageFactor;
	}

	@Override
	public int func_200902_b(EquipmentSlotType SlotIn)
	{
		return this.DamageReduction[SlotIn.func_188454_b()];
	}

	@Override
	public int func_200900_a()
	{
		return this.Enchantability;
	}

	@Override
	public SoundEvent func_200899_b()
	{
		return this.Sound;
	}

	@Override
	public Ingredient func_200898_c()
	{
		return this.RepairMaterial.func_179281_c();
	}

	@Override
	public String func_200897_d()
	{
		return this.Name;
	}

	@Override
	public float func_200901_e()
	{
		return this.Toughness;
	}

}
