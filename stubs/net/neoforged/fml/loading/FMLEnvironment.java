// Plain stand-in for the loader's environment (not the loader's code): production only when the
// "fml.production" system property is true.
package net.neoforged.fml.loading;

public final class FMLEnvironment {
	private FMLEnvironment() {
	}

	public static boolean isProduction() {
		return Boolean.getBoolean("fml.production");
	}
}
