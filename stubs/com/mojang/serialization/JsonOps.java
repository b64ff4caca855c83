// Plain stand-in for the serialization library's JSON format (not the library's code): the codecs
// here read and write Gson trees only.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public final class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();

	private JsonOps() {
	}
}
