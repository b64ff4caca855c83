// Plain stand-in for the game's test environment (not the game's code): setup steps run before a test.
package net.minecraft.gametest.framework;

import java.util.List;

import net.minecraft.server.level.ServerLevel;

public interface TestEnvironmentDefinition<T> {
	void setup(ServerLevel level);

	record AllOf(List<TestEnvironmentDefinition<?>> definitions) implements TestEnvironmentDefinition<Object> {
		@Override
		public void setup(ServerLevel level) {
			definitions.forEach(definition -> definition.setup(level));
		}
	}
}
