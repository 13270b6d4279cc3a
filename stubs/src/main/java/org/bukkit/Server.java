// Stand-in for Bukkit's Server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	/**
	 * Ignores the holder, unlike Bukkit, which keeps it as the inventory's owner.
	 */
	public Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }
	public PluginManager getPluginManager() { return pluginManager; }
}
