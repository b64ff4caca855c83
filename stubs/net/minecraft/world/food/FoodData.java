// Plain stand-in for the game's hunger bar (not the game's code): food level up to 20, saturation up
// to the food level.
package net.minecraft.world.food;

public final class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;

	/** Eats food of that nutrition; the saturation gained is nutrition x modifier x 2. */
	public void eat(int nutrition, float saturationModifier) {
		add(nutrition, nutrition * saturationModifier * 2.0F);
	}

	public void eat(FoodProperties food) {
		add(food.nutrition(), food.saturation());
	}

	private void add(int nutrition, float saturation) {
		foodLevel = Math.max(0, Math.min(20, foodLevel + nutrition));
		saturationLevel = Math.max(0, Math.min(foodLevel, saturationLevel + saturation));
	}

	public boolean needsFood() {
		return foodLevel < 20;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public float getSaturationLevel() {
		return saturationLevel;
	}

	public void setSaturation(float value) {
		saturationLevel = value;
	}
}
