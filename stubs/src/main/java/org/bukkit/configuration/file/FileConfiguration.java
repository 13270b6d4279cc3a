// Stand-in for Bukkit's FileConfiguration: YAML sections reached by dotted paths.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private Map<String, Object> root = new LinkedHashMap<String, Object>();

	public FileConfiguration(File file) {
		this.file = file;
		if (!file.exists()) return;
		try (Reader in = new FileReader(file)) {
			Map<String, Object> read = new Yaml().load(in);
			if (read != null) root = read;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() { return this; }

	/**
	 * Ignores its argument, and no defaults exist here, so absent paths read as false or unset,
	 * unlike Bukkit's configured defaults.
	 */
	public FileConfiguration copyDefaults(boolean copy) { return this; }

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) section.put(keys[i], new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	public boolean getBoolean(String path) {
		Object value = root;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return Boolean.TRUE.equals(value);
	}

	public void save() {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(root, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
