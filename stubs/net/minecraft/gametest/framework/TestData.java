// Plain stand-in for the game's test data (not the game's code).
package net.minecraft.gametest.framework;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public record TestData(Holder<TestEnvironmentDefinition<?>> environment, Identifier structure, int maxTicks, int setupTicks,
		boolean required) {
}
