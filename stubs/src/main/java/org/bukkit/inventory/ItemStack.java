// Stand-in for Bukkit's ItemStack, which keeps a copy of its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private ItemMeta meta;
	private short durability;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(Material type, int amount, short durability) {
		this(type, amount);
		this.durability = durability;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public short getDurability() { return durability; }
	public boolean hasItemMeta() { return meta != null; }
	/**
	 * Gives an empty meta even for AIR, unlike Bukkit, which returns null there.
	 */
	public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta.clone(); }
	public void setItemMeta(ItemMeta meta) { this.meta = meta == null ? null : meta.clone(); }
}
