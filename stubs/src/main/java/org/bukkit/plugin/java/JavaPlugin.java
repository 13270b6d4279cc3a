// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private File dataFolder;
	private FileConfiguration config;

	public void setDataFolder(File dataFolder) { this.dataFolder = dataFolder; }
	public void onEnable() {}

	public FileConfiguration getConfig() {
		// Reads only the file; Bukkit also loads the jar's config.yml as defaults.
		if (config == null) config = new FileConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}

	public void saveConfig() { getConfig().save(); }
}
