// Plain stand-in for the game's pose stack (not the game's code): a stack of recorded transforms.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import com.mojang.math.Axis;

public final class PoseStack {
	private final Deque<List<Object>> poses = new ArrayDeque<>(List.of(new ArrayList<>()));

	public void pushPose() {
		poses.push(new ArrayList<>(poses.peek()));
	}

	public void popPose() {
		if (poses.size() == 1) throw new IllegalStateException("Pose stack underflow");
		poses.pop();
	}

	public void translate(double x, double y, double z) {
		poses.peek().add("translate " + x + " " + y + " " + z);
	}

	public void rotate(Axis.Rotation rotation) {
		poses.peek().add(rotation);
	}

	public void scale(float x, float y, float z) {
		poses.peek().add("scale " + x + " " + y + " " + z);
	}

	/**
	 * Returns the recorded transform entries, unlike the game, whose last() returns a Pose holding
	 * matrices.
	 */
	public List<Object> last() {
		return List.copyOf(poses.peek());
	}

	public int depth() {
		return poses.size();
	}
}
