// Plain stand-in for the game's load problem reporter (not the game's code).
package net.minecraft.util;

public interface ProblemReporter {
	ProblemReporter DISCARDING = problem -> { };

	void report(String problem);
}
