// Plain stand-in for the loader's config spec (not the loader's code): named boolean options in
// sections, written to and read back from a small TOML file.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ModConfigSpec {
	private final List<BooleanValue> values;

	private ModConfigSpec(List<BooleanValue> values) {
		this.values = values;
	}

	public List<BooleanValue> values() {
		return values;
	}

	/** Writes the file with the defaults when it is absent, then reads every value from it. */
	public void load(Path file) throws IOException {
		if (!Files.exists(file)) {
			StringBuilder text = new StringBuilder();
			String section = null;
			for (BooleanValue value : values) {
				if (!value.section.equals(section)) {
					section = value.section;
					text.append('[').append(section.contains(" ") ? "\"" + section + "\"" : section).append("]\n");
				}
				text.append("\t#").append(value.comment).append('\n')
						.append('\t').append(value.key).append(" = ").append(value.defaultValue).append('\n');
			}
			Files.createDirectories(file.toAbsolutePath().getParent());
			Files.writeString(file, text);
		}
		Map<String, String> read = new LinkedHashMap<>();
		String section = "";
		for (String line : Files.readAllLines(file)) {
			line = line.strip();
			if (line.isEmpty() || line.startsWith("#")) continue;
			if (line.startsWith("[")) {
				section = line.substring(1, line.length() - 1).replace("\"", "");
				continue;
			}
			int equals = line.indexOf('=');
			// A boolean value ends where a trailing # comment starts.
			int comment = line.indexOf('#', equals + 1);
			if (equals > 0) read.put(section + "." + line.substring(0, equals).strip(),
					line.substring(equals + 1, comment < 0 ? line.length() : comment).strip());
		}
		// A value that is missing or not true or false is corrected to the option's default.
		for (BooleanValue value : values) {
			String text = read.get(value.section + "." + value.key);
			value.value = "true".equals(text) || !"false".equals(text) && value.defaultValue;
		}
	}

	public static final class BooleanValue {
		private final String section;
		private final String key;
		private final String comment;
		private final boolean defaultValue;
		private Boolean value;

		private BooleanValue(String section, String key, String comment, boolean defaultValue) {
			this.section = section;
			this.key = key;
			this.comment = comment;
			this.defaultValue = defaultValue;
		}

		public String key() {
			return key;
		}

		/** Like the loader's, a value read before its config has loaded fails. */
		public Boolean get() {
			if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + key);
			return value;
		}

		public void set(boolean value) {
			this.value = value;
		}
	}

	public static final class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<BooleanValue> values = new ArrayList<>();
		private String comment = "";

		public Builder push(String section) {
			path.add(section);
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public BooleanValue define(String key, boolean defaultValue) {
			BooleanValue value = new BooleanValue(String.join(".", path), key, comment, defaultValue);
			comment = "";
			values.add(value);
			return value;
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(List.copyOf(values));
		}
	}
}
