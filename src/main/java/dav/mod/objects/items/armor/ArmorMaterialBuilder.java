/*
 * An armor material whose values are all fixed at construction. Durability for a slot is a shared
 * base table entry times one factor. Protection is read per slot index from the given array. The
 * repair ingredient's supplier is called only when first requested.
 */
package dav.mod.objects.items.armor;

import java.util.function.Supplier;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.LazyLoadBase;
import net.minecraft.util.SoundEvent;

public class ArmorMaterialBuilder implements IArmorMaterial
{
    /**
     * Base durability per slot index, scaled by MaxDamageFactor in func_200896_a.
     */
    private static final int[] MAX_DAMAGE_ARRAY = new int[] {13, 15, 16, 11};
    private final String Name;
    private final int[] DamageReduction;
    private final int Enchantability;
    private final int MaxDamageFactor;
    private final SoundEvent Sound;
    private final float Toughness;
    private final LazyLoadBase<Ingredient> RepairMaterial;
    public ArmorMaterialBuilder(String Name, int Damage, int[] DamageReduction, int Enchantability, SoundEvent Sound, float Toughness, Supplier<Ingredient> Item)
    {
        this.Name = Name;
        this.MaxDamageFactor = Damage;
        this.DamageReduction = DamageReduction;
        this.Enchantability = Enchantability;
        this.Sound = Sound;
        this.Toughness = Toughness;
        // Wrapping the supplier in LazyLoadBase defers calling it until func_200898_c first asks
        // for the ingredient.
        this.RepairMaterial = new LazyLoadBase<>(Item);
    }
    
    @Override
    public int func_200896_a(EntityEquipmentSlot SlotIn)
    {
        // Looks up the base value by the slot's index and multiplies it by the factor, so index 0
        // with a factor of 5 gives 13 * 5 = 65.
        return MAX_DAMAGE_ARRAY[SlotIn.func_188454_b()] * this.MaxDamageFactor;
    }

    @Override
    public int func_200902_b(EntityEquipmentSlot SlotIn)
    {
        // The array must hold an entry for every slot index that is queried, or this throws
        // ArrayIndexOutOfBoundsException.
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
        // Resolves the lazy supplier, which runs on the first call.
        return (Ingredient)this.RepairMaterial.func_179281_c();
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
