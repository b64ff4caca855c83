// Plain stand-in for the game's rotation axes (not the game's code): a rotation is an axis and an
// angle in degrees.
package com.mojang.math;

public enum Axis {
	XP, YP, ZP;

	public Rotation rotationDegrees(float degrees) {
		return new Rotation(this, degrees);
	}

	public record Rotation(Axis axis, float degrees) {
	}
}
