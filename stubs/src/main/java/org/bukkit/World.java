// Stand-in for Bukkit's World: keeps the stacks dropped in it; effects need a game client.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	public final List<ItemStack> dropped = new ArrayList<ItemStack>();

	public void playEffect(Location location, Effect effect, int data, int radius) {}
	public void dropItemNaturally(Location location, ItemStack item) { dropped.add(item); }
}
