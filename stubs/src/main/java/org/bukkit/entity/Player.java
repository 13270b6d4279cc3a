// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player {
	public final List<String> messages = new ArrayList<String>();
	private final ItemStack itemInHand;
	private int level;
	private Inventory openInventory;
	private Block target = new Block(null, 0, 0, 0, Material.AIR);

	public Player(ItemStack itemInHand, int level) {
		this.itemInHand = itemInHand;
		this.level = level;
	}

	public ItemStack getItemInHand() { return itemInHand; }
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public void sendMessage(String message) { messages.add(message); }
	public void openInventory(Inventory inventory) { openInventory = inventory; }
	public void closeInventory() { openInventory = null; }
	public Inventory getOpenInventory() { return openInventory; }
	public void setTarget(Block target) { this.target = target; }
	/**
	 * Ignores both arguments and returns the setTarget block, unlike Bukkit, which traces the
	 * player's sight up to maxDistance.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) { return target; }
}
