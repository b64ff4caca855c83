package dav.mod.item;

import dav.mod.item.food.LegacyFoodItem;
import dav.mod.item.food.LegacyFoodSpec;

/**
 * Raw steak meal: meat giving 6 hunger.
 */
public final class TartarSteakItem extends LegacyFoodItem {
 public TartarSteakItem() {
  super(LegacyFoodSpec.meat(6, 0.6F));
 }
}
