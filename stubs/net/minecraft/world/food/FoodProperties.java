// Plain stand-in for the game's food component (not the game's code).
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
	public static final class Builder {
		private int nutrition;
		private float saturationModifier;
		private boolean canAlwaysEat;

		public Builder nutrition(int value) {
			nutrition = value;
			return this;
		}

		public Builder saturationModifier(float value) {
			saturationModifier = value;
			return this;
		}

		public Builder alwaysEdible() {
			canAlwaysEat = true;
			return this;
		}

		/** Saturation is nutrition times the modifier times two, as the game counts it. */
		public FoodProperties build() {
			return new FoodProperties(nutrition, nutrition * saturationModifier * 2.0F, canAlwaysEat);
		}
	}
}
