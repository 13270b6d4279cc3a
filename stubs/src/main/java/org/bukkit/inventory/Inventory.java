// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

/**
 * A class here; Bukkit's Inventory is an interface.
 */
public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public void setItem(int index, ItemStack item) { items[index] = item; }
	public ItemStack getItem(int index) { return items[index]; }
	public String getTitle() { return title; }
}
