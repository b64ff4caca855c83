// Plain stand-in for the loader's game test registration event (not the loader's code).
package net.neoforged.neoforge.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.gametest.framework.FunctionGameTestInstance;
import net.minecraft.gametest.framework.TestEnvironmentDefinition;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * registerEnvironment ignores the id and registers nothing, only wrapping the definition in a
 * direct holder.
 */
public class RegisterGameTestsEvent extends Event implements IModBusEvent {
	private final Map<Identifier, FunctionGameTestInstance> tests = new LinkedHashMap<>();

	public Holder<TestEnvironmentDefinition<?>> registerEnvironment(Identifier id, TestEnvironmentDefinition<?> environment) {
		return Holder.direct(environment);
	}

	public void registerTest(Identifier id, FunctionGameTestInstance test) {
		tests.put(id, test);
	}

	public Map<Identifier, FunctionGameTestInstance> tests() {
		return tests;
	}
}
