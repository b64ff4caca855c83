// Plain stand-in for the game's function test instance (not the game's code): runs the registered
// test function in a fresh level.
package net.minecraft.gametest.framework;

import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;

public record FunctionGameTestInstance(ResourceKey<Consumer<GameTestHelper>> function, TestData info) {
	/** Throws when the function is missing, an assertion fails, or the test never succeeds. */
	public void run(ServerLevel level) {
		Consumer<GameTestHelper> test = BuiltInRegistries.registry(Registries.TEST_FUNCTION).getValue(function);
		if (test == null) throw new GameTestAssertException("No test function " + function.identifier());
		info.environment().value().setup(level);
		GameTestHelper helper = new GameTestHelper(level);
		test.accept(helper);
		if (!helper.succeeded()) throw new GameTestAssertException("Test did not succeed");
	}
}
