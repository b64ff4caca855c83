// Plain stand-in for the game's hunger bar (not the game's code): food level up to 20, saturation up
// to the food level.
package net.minecraft.world.food;

public final class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;

	public void eat(int nutrition, float saturation) {
		foodLevel = Math.max(0, Math.min(20, foodLevel + nutrition));
		saturationLevel = Math.min(foodLevel, saturationLevel + saturation);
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
